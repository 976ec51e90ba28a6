package unnamed;

/**
 * Shows messages in the chat and sends chat messages to the server.
 */
public abstract class Messenger {
    public abstract void showMessage(String message);

    public abstract void sendMessage(String message);
}
