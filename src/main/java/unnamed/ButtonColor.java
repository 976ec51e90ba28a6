package unnamed;

import java.awt.Color;

/**
 * A widget colour that changes when the mouse is over the widget.
 */
public class ButtonColor {
    private final Color color;
    private final Color hoverColor;

    public ButtonColor(int color, int hoverColor) {
        this.color = new Color(color, true);
        this.hoverColor = new Color(hoverColor, true);
    }

    public Color getColor(boolean hovered) {
        return hovered ? hoverColor : color;
    }
}
