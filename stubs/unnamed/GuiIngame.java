// Stand-in for the game engine's in-game overlay: it holds the player list rows.
package unnamed;

public class GuiIngame {
    public final ChatLog chatLog = new ChatLog();
}
