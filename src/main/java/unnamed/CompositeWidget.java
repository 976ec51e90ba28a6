/*
 * Groups child widgets and passes refresh, dispose, key and mouse events to each child in list
 * order. Clicks and releases stop at the first child that reports handling the event, and that
 * result goes back to the caller.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompositeWidget<T extends AbstractWidget> extends AbstractWidget {

    /**
     * A copy-on-write list makes each loop iterate over a snapshot, so children added or removed
     * while events are being forwarded do not disturb the loop in progress.
     */
    protected final List<T> children = new CopyOnWriteArrayList<T>();

    public CompositeWidget(List<T> widgets) {
        children.addAll(widgets);
    }

    @Override
    public void updateHover(float mouseX, float mouseY, boolean hover) {
        for (T widget : children) {
            widget.render(mouseX, mouseY, hover);
        }
    }

    @Override
    public void refresh() {
        children.forEach(AbstractWidget::refresh);
    }

    @Override
    public void dispose() {
        children.forEach(AbstractWidget::dispose);
    }

    @Override
    public void keyTyped(char key, int characterValue) {
        children.forEach(child -> child.keyTyped(key, characterValue));
    }

    @Override
    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean visible) {
        boolean fired = false;
        if (!visible) return fired;
        // With no children, or when no child handles the click, the result stays false.
        for (AbstractWidget child : children) {
            if (fired) break;
            fired = child.mouseClicked(mouseX, mouseY, button, visible);
        }
        return fired;
    }

    @Override
    public boolean mouseReleased(float mouseX, float mouseY, int button, boolean visible) {
        boolean fired = false;
        if (!visible) return fired;
        for (AbstractWidget child : children) {
            if (fired) break;
            fired = child.mouseReleased(mouseX, mouseY, button, visible);
        }
        return fired;
    }

    /**
     * Returns the live list, so changes made through it affect later events.
     */
    public List<T> getChildren() {
        return children;
    }
}
