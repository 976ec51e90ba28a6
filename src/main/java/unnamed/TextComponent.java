/*
 * Chat component that carries a fixed string. copy builds a new component with the same text, a
 * shallow copy of the style and a copy of each sibling made by that sibling's own createCopy, so
 * the sibling tree is duplicated recursively. Equality needs equal text and the base class's
 * equality. The branded flag is not copied, compared or printed.
 */
package unnamed;

import java.util.Iterator;

public class TextComponent
        extends BaseComponent {
    private final String text;

    private boolean branded;

    public TextComponent(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public String getUnformattedText() {
        return this.text;
    }

    @Override
    public ChatComponent createCopy() {
        return this.copy();
    }

    public TextComponent copy() {
        TextComponent copy = new TextComponent(this.text);
        copy.setStyle(this.getStyle().createShallowCopy());
        Iterator iterator = this.getSiblings().iterator();

        while (iterator.hasNext()) {
            ChatComponent sibling = (ChatComponent) iterator.next();
            copy.appendSibling(sibling.createCopy());
        }

        return copy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextComponent)) {
            return false;
        } else {
            TextComponent that = (TextComponent) other;
            // The base check runs only when the texts already match.
            return this.text.equals(that.getText()) && super.equals(other);
        }
    }

    @Override
    public String toString() {
        return "TextComponent{text='" + this.text + '\'' + ", siblings=" + this.siblings + ", style=" + this.getStyle() + '}';
    }

    public boolean isBranded() {
        return this.branded;
    }

    public void setBranded(boolean branded) {
        this.branded = branded;
    }
}
