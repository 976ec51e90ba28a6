// Stand-in for the game engine's in-game overlay: it holds the player list rows, the chat HUD and the tick
// counter the chat fades by.
package unnamed;

public class GuiIngame {
    public final ChatLog chatLog = new ChatLog();
    private final ChatHud chatHud = new ChatHud(Minecraft.getMinecraft());
    private int updateCounter;

    public ChatHud getChatGUI() {
        return chatHud;
    }

    public int getUpdateCounter() {
        return updateCounter;
    }

    public void updateTick() {
        updateCounter++;
    }
}
