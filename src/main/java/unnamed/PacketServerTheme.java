/*
 * Holds six int colours for the client theme. read takes them in a fixed order (background, text,
 * accent, option hovered, enabled module, disabled module) straight from the wrapped buffer. It
 * pushes each one to the theme manager at once, so the theme changes during decoding. write and
 * handle do nothing. The constructors, getters and setters only hold values on this instance and
 * never reach the theme manager.
 */
package unnamed;

public class PacketServerTheme extends WSPacket {

    private int bgColor;
    private int textColor;
    private int accentColor;
    private int optionHoveredColor;
    private int enabledModuleColor;
    private int disabledModuleColor;

    /**
     * Leaves every colour at 0 until read fills them.
     */
    public PacketServerTheme() {

    }

    public PacketServerTheme(int bgColor, int textColor, int accentColor, int optionHoveredColor, int enabledModuleColor, int disabledModuleColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.optionHoveredColor = optionHoveredColor;
        this.enabledModuleColor = enabledModuleColor;
        this.disabledModuleColor = disabledModuleColor;
    }

    /**
     * Writes no bytes, so an outgoing instance carries none of its colours.
     */
    @Override
    public void write(PacketBuffer writer) {

    }

    @Override
    public void read(PacketBuffer reader) {
        // Each colour is a 4-byte int read in the order listed above; the sender must use that
        // same order or the colours land in the wrong slots.
        this.bgColor = reader.getBuffer().readInt();
        this.textColor = reader.getBuffer().readInt();
        this.accentColor = reader.getBuffer().readInt();
        this.optionHoveredColor = reader.getBuffer().readInt();
        this.enabledModuleColor = reader.getBuffer().readInt();
        this.disabledModuleColor = reader.getBuffer().readInt();

        // The colours are applied here rather than in handle, so they take effect as soon as the
        // packet is decoded.
        CheatBreaker.getInstance().getThemeManager().setBgColor(this.bgColor);
        CheatBreaker.getInstance().getThemeManager().setTextColor(this.textColor);
        CheatBreaker.getInstance().getThemeManager().setAccentColor(this.accentColor);
        CheatBreaker.getInstance().getThemeManager().setOptionHoveredColor(this.optionHoveredColor);
        CheatBreaker.getInstance().getThemeManager().setEnabledModuleColor(this.enabledModuleColor);
        CheatBreaker.getInstance().getThemeManager().setDisabledModuleColor(this.disabledModuleColor);
    }

    @Override
    public void handle(PacketHandler handler) {

    }

    public int getBgColor() {
        return this.bgColor;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getAccentColor() {
        return this.accentColor;
    }

    public int getOptionHoveredColor() {
        return this.optionHoveredColor;
    }

    public int getEnabledModuleColor() {
        return this.enabledModuleColor;
    }

    public int getDisabledModuleColor() {
        return this.disabledModuleColor;
    }

    /**
     * These setters change only this packet's copy; the live theme stays as it was.
     */
    public void setBgColor(int color) {
        this.bgColor = color;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setAccentColor(int color) {
        this.accentColor = color;
    }

    public void setOptionHoveredColor(int color) {
        this.optionHoveredColor = color;
    }

    public void setEnabledModuleColor(int color) {
        this.enabledModuleColor = color;
    }

    public void setDisabledModuleColor(int color) {
        this.disabledModuleColor = color;
    }

}
