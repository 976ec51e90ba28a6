/*
 * A one-line text field that keeps its own focus flag. mouseClicked sets the flag from each click,
 * keyTyped edits the text only while the flag is set, and updateHover draws the box and its text.
 * The box uses the focused colour while focused, and the text gets a trailing underscore as a
 * cursor.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * A one-line text box: a click focuses it, a right click empties it, typed characters go in while
 * it has focus. It shows the placeholder while empty.
 */
public class SearchField extends AbstractWidget {
    private final TrueTypeFont font;
    private final String placeholder;
    private final int color;
    private final int focusedColor;
    private String text = "";
    private boolean focused;

    public SearchField(TrueTypeFont font, String placeholder, int color, int focusedColor) {
        this.font = font;
        this.placeholder = placeholder;
        this.color = color;
        this.focusedColor = focusedColor;
    }

    @Override
    public void updateHover(float mouseX, float mouseY, boolean windowFocused) {
        DrawUtils.drawRect(x, y, x + width, y + height, focused ? focusedColor : color);
        boolean empty = text.isEmpty();
        // The placeholder shows only while the field is empty and unfocused, drawn in translucent
        // white; all other text is opaque white.
        font.drawString(empty && !focused ? placeholder : text + (focused ? "_" : ""), x + 3, y + 2, empty && !focused ? 0x8fffffff : 0xffffffff);
    }

    @Override
    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean windowFocused) {
        // A click outside the field, or any click while the window is not focused, takes the focus
        // away.
        focused = windowFocused && isMouseOver(mouseX, mouseY);
        // A right click on the field empties it and keeps the focus.
        if (focused && button == 1) {
            text = "";
        }
        return focused;
    }

    @Override
    public void keyTyped(char key, int keyCode) {
        if (!focused) {
            return;
        }
        if (keyCode == Keyboard.KEY_BACK) {
            // Backspace on empty text changes nothing.
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        } else if (key >= ' ' && key != 127) {
            text += key;
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isFocused() {
        return focused;
    }
}
