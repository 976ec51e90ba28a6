// Stand-in for the game engine's chat style: a piece's colour, given as the colour code in front of its text.
package unnamed;

import java.util.Objects;

public class ChatStyle {
    public ChatColor color;

    public String getFormattingCode() {
        return color == null ? "" : color.toString();
    }

    public ChatStyle createShallowCopy() {
        ChatStyle copy = new ChatStyle();
        copy.color = color;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChatStyle that && color == that.color;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(color);
    }
}
