// Stand-in for the game engine's chat message base: the style and the list of child pieces.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseComponent implements ChatComponent {
    protected List<ChatComponent> siblings = new ArrayList<>();
    private ChatStyle style;

    /**
     * Unlike the game engine's version, this neither makes this component's style the parent of
     * the sibling's style nor returns this component.
     */
    public void appendSibling(ChatComponent component) {
        siblings.add(component);
    }

    public List<ChatComponent> getSiblings() {
        return siblings;
    }

    @Override
    public ChatStyle getStyle() {
        if (style == null) {
            style = new ChatStyle();
        }
        return style;
    }

    public void setStyle(ChatStyle style) {
        this.style = style;
    }

    @Override
    public String getFormattedText() {
        StringBuilder text = new StringBuilder();
        for (ChatComponent component : this) {
            text.append(component.getStyle().getFormattingCode()).append(component.getUnformattedText()).append(ChatColor.RESET);
        }
        return text.toString();
    }

    @Override
    public Iterator<ChatComponent> iterator() {
        List<ChatComponent> all = new ArrayList<>();
        all.add(this);
        siblings.forEach(sibling -> sibling.forEach(all::add));
        return all.iterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaseComponent that && siblings.equals(that.siblings) && getStyle().equals(that.getStyle());
    }

    @Override
    public int hashCode() {
        return 31 * getStyle().hashCode() + siblings.hashCode();
    }
}
