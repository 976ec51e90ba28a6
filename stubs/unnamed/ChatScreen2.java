// Stand-in for the game engine's chat input screen: one line of text; Enter sends it to the server and keeps it
// in the chat HUD's sent history; the wheel scrolls the chat.
package unnamed;

import org.lwjgl.input.Keyboard;

public class ChatScreen2 extends GuiScreen {
    protected String inputField = "";

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            String message = inputField.trim();
            if (!message.isEmpty()) {
                mc.ingameGUI.getChatGUI().addToSentHistory(message);
                mc.getNetHandler().sendPacket(new ChatMessagePacket(message));
            }
            mc.displayGuiScreen(null);
        } else if (keyCode == Keyboard.KEY_BACK) {
            inputField = inputField.isEmpty() ? "" : inputField.substring(0, inputField.length() - 1);
        } else if (typedChar >= ' ' && typedChar != 127) {
            inputField += typedChar;
        } else {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void handleMouseWheel(int delta) {
        mc.ingameGUI.getChatGUI().scroll(Integer.signum(delta));
    }

    @Override
    public void onGuiClosed() {
        mc.ingameGUI.getChatGUI().resetScroll();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(2, height - 14, width - 2, height - 2, 0x80000000);
        mc.fontRenderer.drawString(inputField + "_", 4, height - 12, 0xE0E0E0, true);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
