// Stand-in for the game engine's chat text component.
package unnamed;

public class ChatComponent {
    private final String text;

    public ChatComponent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
