// Part of the host stand-in: builds the screen named by --screen, with stand-in arguments.
package unnamed;

public class ScreenFactory {
    public static GuiScreen create(String name, Minecraft mc) {
        switch (name) {
            case "multiplayer":
                return new MultiplayerScreen(null);
            default:
                throw new IllegalArgumentException("Unknown screen " + name);
        }
    }
}
