package unnamed;

/**
 * The client's mod menu and HUD editor.
 */
public class ChatClickableScreen extends GuiScreen {
    /**
     * The area the chat HUD is not drawn under while the mouse is in it; empty until the menu lays it out.
     */
    public final ChatBox chatBox = new ChatBox();

    public static class ChatBox {
        public int x, y, width, height;

        public boolean isMouseInside(int mouseX, int mouseY) {
            return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        }
    }
}
