// Stand-in for the game engine's in-game overlay: it holds the player list rows and the chat lines.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GuiIngame {
    public final ChatLog chatLog = new ChatLog();
    public final List<ChatComponent> chatLines = new ArrayList<>();

    public GuiIngame getChatGUI() {
        return this;
    }

    public void printChatMessage(ChatComponent message) {
        chatLines.add(message);
        System.out.println("[CHAT] " + message.getText());
    }
}
