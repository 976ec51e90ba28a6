/*
 * Moves a widget with the mouse: startDrag records the cursor's offset from the widget's origin,
 * and mouseDragged keeps that offset while button 0 stays held; releasing it or calling stopDrag
 * ends the drag.
 */
package unnamed;

import com.sun.javafx.geom.Vec2d;

import java.util.concurrent.atomic.AtomicBoolean;

import org.lwjgl.input.Mouse;

public abstract class DraggableWidget extends AbstractWidget {
    // Offset between the cursor and the widget's origin when the drag started
    private Vec2d dragOffset = new Vec2d();
    private AtomicBoolean dragging = new AtomicBoolean();

    protected void mouseDragged(float x, float y) {
        if (dragging.get()) {
            // Checking the button here ends the drag even when stopDrag is never called.
            if (!Mouse.isButtonDown(0)) {
                dragging.set(false);
                return;
            }

            setBounds((float) (x - dragOffset.x), (float) (y - dragOffset.y), width, height);
        }
    }

    protected void startDrag(float x, float y) {
        dragOffset.set(x - this.x, y - this.y);
        dragging.set(true);
    }

    protected void stopDrag() {
        if (dragging.get()) {
            dragging.set(false);
        }
    }
}
