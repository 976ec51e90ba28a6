/*
 * Text factory that wraps each string in a plain TextComponent; the root argument is unused.
 */
package unnamed;

public class DefaultTextComponentFactory extends TextComponentFactory {
    public DefaultTextComponentFactory(ClientRoot root) {
    }

    @Override
    public ChatComponent create(String text) {
        return new TextComponent(text);
    }
}
