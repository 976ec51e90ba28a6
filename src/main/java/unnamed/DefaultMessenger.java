/*
 * Messenger that prints text into local chat through the root's text factory, or sends it to the
 * server as a chat packet.
 */
package unnamed;

public class DefaultMessenger extends Messenger {
    private final ClientRoot root;

    public DefaultMessenger(ClientRoot root) {
        this.root = root;
    }

    @Override
    public void showMessage(String message) {
        Minecraft.getMinecraft().ingameGUI.getChatGUI().printChatMessage(root.getTextComponents().create(message));
    }

    @Override
    public void sendMessage(String message) {
        Minecraft.getMinecraft().getNetHandler().sendPacket(new ChatMessagePacket(message));
    }
}
