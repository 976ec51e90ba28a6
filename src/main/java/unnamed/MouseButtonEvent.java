/*
 * An event carrying a mouse button number; building one also reports that button to the
 * ProfileHelper instance.
 */
package unnamed;

public class MouseButtonEvent extends Event {
    private final int button;

    public int getButton() {
        return this.button;
    }

    public MouseButtonEvent(int button) {
        this.button = button;
        ProfileHelper.getInstance().onMouseButton(button);
    }
}
