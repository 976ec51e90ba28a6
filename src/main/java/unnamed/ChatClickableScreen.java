package unnamed;

/**
 * The client's mod menu and HUD editor.
 */
public class ChatClickableScreen extends GuiScreen {
}
