package unnamed;

/**
 * A ChatLine subclass that adds a branded flag. of() copies an existing line's creation counter,
 * component and ID into a new wrapper whose flag starts false.
 */
public class ChatLineWrapper extends ChatLine {

    private boolean branded;

    public ChatLineWrapper(int updateCounterCreated, ChatComponent lineString, int chatLineID) {
        super(updateCounterCreated, lineString, chatLineID);
    }

    public static ChatLineWrapper of(ChatLine chatLine) {
        // The copy starts unbranded, so callers must set the flag themselves.
        return new ChatLineWrapper(chatLine.getCreationCounter(), chatLine.getChatComponent(), chatLine.getLineId());
    }

    public boolean isBranded() {
        return branded;
    }

    public void setBranded(boolean branded) {
        this.branded = branded;
    }
}
