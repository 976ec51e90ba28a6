package unnamed;

/**
 * A module's on/off button in the mod menu. Bounds are unscaled and multiplied by scale, as in
 * ScaledRegion. The button is drawn highlighted while isHighlighted says so and calls onClick when
 * clicked; by default both follow the module's enabled state.
 */
public class ButtonBase {
    public final int id;
    public float scale;
    public int x;
    public int y;
    public int width;
    public int height;

    public ButtonBase(int id, float scale, int x, int y, int width, int height) {
        this.id = id;
        this.scale = scale;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isHighlighted(Module module) {
        return module.isEnabled();
    }

    public void onClick(Module module) {
        module.setEnabled(!module.isEnabled());
    }

    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= this.x * this.scale && mouseX < (this.x + this.width) * this.scale
                && mouseY >= this.y * this.scale && mouseY < (this.y + this.height) * this.scale;
    }

    public void drawButton(Module module, int mouseX, int mouseY) {
        ThemeManager theme = CheatBreaker.getInstance().getThemeManager();
        DrawUtils.drawRect(this.x * this.scale, this.y * this.scale, (this.x + this.width) * this.scale, (this.y + this.height) * this.scale,
                this.isHighlighted(module) ? theme.getEnabledModuleColor() : theme.getDisabledModuleColor());
        String label = module.isEnabled() ? "ON" : "OFF";
        TrueTypeFont font = CheatBreaker.getInstance().fontRenderer;
        font.drawString(label, (this.x + this.width / 2.0F) * this.scale - font.getStringWidth(label) / 2.0F, (this.y + 1) * this.scale,
                this.isMouseOver(mouseX, mouseY) ? theme.getHoveredTextColor() : theme.getTextColor());
    }

    /**
     * Calls onClick and returns true when the left button is pressed over the button.
     */
    public boolean mouseClicked(Module module, int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0 || !this.isMouseOver(mouseX, mouseY)) {
            return false;
        }
        this.onClick(module);
        return true;
    }
}
