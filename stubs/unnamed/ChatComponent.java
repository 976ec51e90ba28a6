// Stand-in for the game engine's chat message interface: a piece of text with a style and child pieces;
// iterating yields the piece itself and then every child piece, depth first.
package unnamed;

public interface ChatComponent extends Iterable<ChatComponent> {
    ChatStyle getStyle();

    /**
     * This piece's own text, without codes.
     */
    String getUnformattedText();

    /**
     * Every piece's text, each behind its style's codes and followed by a reset.
     */
    String getFormattedText();

    ChatComponent createCopy();
}
