// Stand-in for the game engine's translated chat message: a translation key and its arguments.
package unnamed;

public class TranslatedComponent extends BaseComponent {
    private final String key;
    private final Object[] args;

    public TranslatedComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getUnformattedText() {
        return I18n.format(key, args);
    }

    @Override
    public ChatComponent createCopy() {
        return new TranslatedComponent(key, args);
    }

    @Override
    public String toString() {
        return getUnformattedText();
    }
}
