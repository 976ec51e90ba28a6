/*
 * Holds a module's state and its shared HUD settings, and places the module on screen. The
 * constructor makes fourteen common settings with the module as their owner, before any subclass
 * code runs. Screen position comes from the anchor's column and row, the scaled screen size, the
 * module's width and height, and its x, y offset. setSize must therefore run before getScreenX,
 * getScreenY or applyPosition can give the right corner. Event handlers are passed to the client's
 * single event bus.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.lwjgl.opengl.GL11;

/**
 * A client module: a name and description, an enabled state, its settings, and for HUD modules a
 * position measured from an anchor, a size, and the preview shown in the mod menu.
 */
public class Module {
    private final String name;
    private String description = "";
    private String credits;
    private boolean enabled = true;
    private boolean draggable = true;
    /**
     * getSettings hands out this list itself, not a copy, so callers change the module's own list.
     */
    private final List<Setting> settings = new ArrayList<>();
    /**
     * Also handed out directly by getValueChanges, so callers share this list.
     */
    private final List<Object> valueChanges = new ArrayList<>();
    private AnchorPosition anchor = AnchorPosition.LEFT_TOP;
    /**
     * Offset from the anchor, in scaled pixels.
     */
    public float x;
    /**
     * Vertical offset from the anchor, in scaled pixels, matching x.
     */
    public float y;
    /**
     * Extra vertical offset of the drawn content inside the module box.
     */
    protected float yOffset;
    /**
     * Set through setSize by the module's own rendering. getScreenX and getScreenY subtract these
     * values, so an anchored module lines up its own edge or centre with the screen's.
     */
    public float width;
    public float height;
    private String previewText;
    private float previewScale = 1.0F;
    private ResourceLocation icon;
    private int iconWidth;
    private int iconHeight;

    /**
     * Common settings that every module gets in the constructor, whether or not that module draws
     * with them.
     */
    public Setting<Integer> backgroundWidth;
    public Setting<Integer> backgroundHeight;
    public Setting<Integer> backgroundColor;
    public Setting<Integer> backgroundCornerRadius;
    public Setting<Boolean> showBackground;
    public Setting<Integer> textColor;
    public Setting<Integer> outerFormatColor;
    public Setting<Boolean> textShadow;
    public Setting<String> bracketStyle;
    public Setting<Boolean> showIndicator;
    public Setting<Boolean> timeFormatHour;
    public Setting<Boolean> showRightClickCPS;
    public Setting<Boolean> showPackIcon;
    public Setting<Boolean> hideExtension;

    /**
     * These settings exist before a subclass constructor body runs, so a subclass can already read
     * them there.
     */
    @SuppressWarnings("unchecked")
    public Module(String name) {
        this.name = name;
        backgroundWidth = new Setting(this, "Background Width").setValue(56).setRange(20, 150);
        backgroundHeight = new Setting(this, "Background Height").setValue(18).setRange(8, 40);
        // Colours take the full int range because they are packed ARGB values; 0x6F000000 is a
        // translucent black.
        backgroundColor = new Setting(this, "Background Color").setValue(0x6F000000).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
        backgroundCornerRadius = new Setting(this, "Background Corner Radius").setValue(0).setRange(0, 10);
        showBackground = new Setting(this, "Show Background").setValue(true);
        textColor = new Setting(this, "Text Color").setValue(-1).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
        outerFormatColor = new Setting(this, "Outer Format Color").setValue(0xFFAAAAAA).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
        textShadow = new Setting(this, "Text Shadow").setValue(true);
        bracketStyle = new Setting(this, "Bracket Style").setValue("Brackets").setValues("Brackets", "Parentheses", "Braces", "None");
        showIndicator = new Setting(this, "Show Indicator").setValue(true);
        timeFormatHour = new Setting(this, "24 Hour Time").setValue(false);
        showRightClickCPS = new Setting(this, "Show Right Click CPS").setValue(false);
        showPackIcon = new Setting(this, "Show Pack Icon").setValue(true);
        hideExtension = new Setting(this, "Hide Extension").setValue(true);
    }

    public <T extends Event> void registerEvent(Class<T> type, Consumer<T> handler) {
        // Passes the handler straight to the client-wide event bus; the module keeps no record of
        // it.
        CheatBreaker.getInstance().getEventBus().registerEvent(type, handler);
    }

    /**
     * Moves the GL origin to the module's top-left corner on screen.
     */
    public void applyPosition(ScaledResolution resolution) {
        GL11.glTranslatef(getScreenX(resolution), getScreenY(resolution), 0.0F);
    }

    public float getScreenX(ScaledResolution resolution) {
        // If column is 0, 1 or 2, a module 68 wide on a 320-wide screen starts at x, 126 + x or
        // 252 + x. That places it at the left, in the centre, or flush right, before the offset is
        // added.
        return anchor.column * (resolution.getScaledWidth() - width) / 2.0F + x;
    }

    public float getScreenY(ScaledResolution resolution) {
        // Works the same way as getScreenX on the vertical axis, using row, the scaled height and
        // height.
        return anchor.row * (resolution.getScaledHeight() - height) / 2.0F + y;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public List<Setting> getSettings() {
        return settings;
    }

    public List<Object> getValueChanges() {
        return valueChanges;
    }

    public AnchorPosition getAnchor() {
        return anchor;
    }

    public void setAnchor(AnchorPosition anchor) {
        this.anchor = anchor;
    }

    /**
     * x and y are offsets from the anchored spot, not absolute screen coordinates.
     */
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public String getPreviewText() {
        return previewText;
    }

    public float getPreviewScale() {
        return previewScale;
    }

    public void setPreview(String text, float scale) {
        this.previewText = text;
        this.previewScale = scale;
    }

    public ResourceLocation getIcon() {
        return icon;
    }

    public void setIcon(ResourceLocation icon, int width, int height) {
        this.icon = icon;
        this.iconWidth = width;
        this.iconHeight = height;
    }
}
