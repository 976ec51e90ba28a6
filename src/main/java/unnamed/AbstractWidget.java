package unnamed;

/**
 * A rectangle of the client's own panels that draws itself and takes the mouse and keys.
 * Coordinates are scaled screen units; `focused` tells whether the widget's window takes input.
 */
public abstract class AbstractWidget {
    protected float x;
    protected float y;
    protected float width;
    protected float height;

    public void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void render(float mouseX, float mouseY, boolean focused) {
        updateHover(mouseX, mouseY, focused);
    }

    /**
     * Draws the widget for the current mouse position.
     */
    public abstract void updateHover(float mouseX, float mouseY, boolean focused);

    public boolean isMouseOver(float mouseX, float mouseY) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    /**
     * Runs once a tick.
     */
    public void update() {
    }

    public void refresh() {
    }

    public void dispose() {
    }

    public void keyTyped(char key, int keyCode) {
    }

    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean focused) {
        return false;
    }

    public boolean mouseReleased(float mouseX, float mouseY, int button, boolean focused) {
        return false;
    }
}
