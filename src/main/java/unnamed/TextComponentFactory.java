package unnamed;

/**
 * Makes chat components from plain text.
 */
public abstract class TextComponentFactory {
    public abstract ChatComponent create(String text);
}
