// Stand-in for the game engine's chat line: a message, the HUD tick it was added at, and its id (0 for none).
package unnamed;

public class ChatLine {
    private final int creationCounter;
    private final ChatComponent chatComponent;
    private final int lineId;

    public ChatLine(int creationCounter, ChatComponent chatComponent, int lineId) {
        this.creationCounter = creationCounter;
        this.chatComponent = chatComponent;
        this.lineId = lineId;
    }

    public int getCreationCounter() {
        return creationCounter;
    }

    public ChatComponent getChatComponent() {
        return chatComponent;
    }

    public int getLineId() {
        return lineId;
    }
}
