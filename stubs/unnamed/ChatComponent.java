// Stand-in for the game engine's chat component; constructed with a translation key and its arguments it is
// the translated message (the text components extend it through BaseComponent).
package unnamed;

public class ChatComponent {
    private final String key;
    private final Object[] args;

    public ChatComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    protected ChatComponent() {
        this(null);
    }

    public String getUnformattedText() {
        return I18n.format(key, args);
    }

    public ChatComponent createCopy() {
        return new ChatComponent(key, args);
    }

    @Override
    public String toString() {
        return getUnformattedText();
    }
}
