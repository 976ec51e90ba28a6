package unnamed;

/**
 * Prints a client-side line into local chat, marked branded and prefixed with six spaces. Nothing
 * is printed while the game, the HUD or the chat view is missing.
 */
public class ChatHandler {

    public static void sendBrandedChatMessage(String content) {
        Minecraft mc = Minecraft.getMinecraft();
        if (mc == null)
            return;

        if (mc.ingameGUI == null)
            return;

        // Each null check comes before the dereference that would fail on it.
        if (mc.ingameGUI.getChatGUI() == null)
            return;

        TextComponent textComponent = new TextComponent("      " + content);
        textComponent.setBranded(true);


        mc.ingameGUI.getChatGUI().printChatMessage(textComponent);
    }

}
