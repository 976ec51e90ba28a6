// Stand-in for the game engine's chat style: a colour and the bold flag.
package unnamed;

public class ChatStyle {
    public ChatColor color;
    public boolean bold;

    public ChatStyle createShallowCopy() {
        ChatStyle copy = new ChatStyle();
        copy.color = color;
        copy.bold = bold;
        return copy;
    }
}
