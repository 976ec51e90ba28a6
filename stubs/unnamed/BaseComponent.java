// Stand-in for the game engine's base chat component: a style and sibling components.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent extends ChatComponent {
    protected List<ChatComponent> siblings = new ArrayList<>();
    private ChatStyle style = new ChatStyle();

    public List<ChatComponent> getSiblings() {
        return siblings;
    }

    public ChatComponent appendSibling(ChatComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    public ChatStyle getStyle() {
        return style;
    }

    public ChatComponent setStyle(ChatStyle style) {
        this.style = style;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaseComponent && siblings.equals(((BaseComponent) other).siblings);
    }

    @Override
    public int hashCode() {
        return siblings.hashCode();
    }
}
