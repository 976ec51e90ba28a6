/*
 * Draws its text centered on a filled rectangle each time hover is updated. It never handles
 * clicks.
 */
package unnamed;

public class TextLabel extends AbstractWidget {
    private String text;

    public TextLabel(String text) {
        this.text = text;
    }

    @Override
    public void updateHover(float mouseX, float mouseY, boolean parentVisible) {
        this.drawLabel(this.text, mouseX, mouseY, parentVisible);
    }

    public void drawLabel(String text, float mouseX, float mouseY, boolean visible) {
        // The rectangle gets the highlight color only when the parent is visible and the mouse is
        // over it.
        DrawUtils.drawRect(x, this.y, this.x + width, this.y + height, visible && this.isMouseOver(mouseX, mouseY) ? -16747106 : -13158601);
        // The text is centered horizontally, and the 5-unit shift moves it up to sit near the
        // vertical middle.
        CheatBreaker.getInstance().widgetFont.drawCenteredString(text, this.x + this.width / 2.0f, this.y + this.height / 2.0f - 5.0f, -1);
    }

    @Override
    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean doubleClick) {
        // Both branches return false, so clicks always pass through to other handlers.
        if (!doubleClick) {
            return false;
        }

        return false;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
