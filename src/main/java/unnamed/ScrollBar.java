/*
 * A vertical scroll bar tied to a list widget. It keeps an offset, clamped by the content height,
 * that handleDrag applies as a GL translation before the list draws its content. The offset
 * changes through the mouse wheel in update(), only while the last mouse position handed to
 * handleDrag is over the list, or through dragging the thumb between mouseClicked and
 * mouseReleased. The bar and thumb are drawn only when the content is taller than the bar.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * The scroll bar of a list: the wheel over the list or dragging the thumb moves the content. The
 * offset is zero at the top and negative as the content moves up.
 */
public class ScrollBar extends AbstractWidget {
    private final AbstractWidget list;
    private float contentHeight;
    /**
     * Always within [min(0, height - contentHeight), 0].
     */
    private float scrollOffset;
    /**
     * NaN means no drag. Otherwise it holds the distance from the thumb's top to the point where
     * it was grabbed.
     */
    private float dragStart = Float.NaN;
    /**
     * The mouse position last passed to handleDrag; update() uses it to check the wheel against
     * the list.
     */
    private float mouseX;
    private float mouseY;

    public ScrollBar(AbstractWidget list) {
        this.list = list;
    }

    public void setContentHeight(float contentHeight) {
        this.contentHeight = contentHeight;
        // Clamps the offset again, so it stays in range after the content shrinks.
        scrollTo(scrollOffset);
    }

    public float getScrollOffset() {
        return scrollOffset;
    }

    /**
     * Whether the thumb is held.
     */
    public boolean isDragging() {
        return !Float.isNaN(dragStart) && Mouse.isButtonDown(0);
    }

    public void scrollTo(float offset) {
        // With height 100 and content 300, the range is [-200, 0]: an offset of 50 becomes 0 and
        // -250 becomes -200. When the content fits, both bounds are 0.
        scrollOffset = Math.max(Math.min(0, height - contentHeight), Math.min(0, offset));
    }

    private float thumbHeight() {
        // Height 100 and content 300 give 100*100/300 ≈ 33.3. Content of 2000 would give 5, which
        // is raised to the minimum of 10.
        return contentHeight <= height ? height : Math.max(10, height * height / contentHeight);
    }

    private float thumbY() {
        // With an offset of -100 out of a range of 200 and a thumb of 33.3, the thumb sits at y +
        // 0.5 * 66.7 ≈ y + 33.3.
        return contentHeight <= height ? y : y - scrollOffset / (contentHeight - height) * (height - thumbHeight());
    }

    /**
     * Follows a drag of the thumb, then moves the drawing to the scrolled content; the caller pops
     * the matrix.
     */
    public void handleDrag(float mouseX, float mouseY, boolean focused) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        if (Mouse.isButtonDown(0)) {
            // Follows the mouse only while the left button is held; the drag itself ends in
            // mouseReleased.
            drag(mouseY);
        }
        // The translation stays on the current GL matrix for the list's drawing.
        GL11.glTranslatef(0, scrollOffset, 0);
    }

    private void drag(float mouseY) {
        if (!Float.isNaN(dragStart) && contentHeight > height) {
            // The inverse of thumbY: a thumb top halfway along a 66.7 travel gives -(0.5 * 200) =
            // -100 for content of 300 in a height of 100.
            scrollTo(-(mouseY - dragStart - y) / (height - thumbHeight()) * (contentHeight - height));
        }
    }

    @Override
    public void update() {
        // LWJGL's getDWheel returns the movement since its last call and resets it, so this call
        // uses up the wheel movement even when the mouse is not over the list.
        int wheel = Mouse.getDWheel();
        if (wheel != 0 && list.isMouseOver(mouseX, mouseY)) {
            // Moves a fixed 22 per call whatever the wheel amount. A positive wheel value moves
            // the offset towards 0, which is the top of the content.
            scrollTo(scrollOffset + Math.signum(wheel) * 22);
        }
    }

    @Override
    public void updateHover(float mouseX, float mouseY, boolean focused) {
        if (contentHeight > height) {
            DrawUtils.drawRect(x, y, x + width, y + height, 0x3fffffff);
            DrawUtils.drawRect(x, thumbY(), x + width, thumbY() + thumbHeight(), isMouseOver(mouseX, mouseY) ? 0xcfffffff : 0x8fffffff);
        }
    }

    @Override
    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean focused) {
        if (focused && button == 0 && isMouseOver(mouseX, mouseY) && contentHeight > height) {
            // A grab inside the thumb keeps the thumb where it is. A click elsewhere on the track
            // uses half the thumb's height, which centres the thumb on the mouse.
            dragStart = mouseY >= thumbY() && mouseY <= thumbY() + thumbHeight() ? mouseY - thumbY() : thumbHeight() / 2;
            drag(mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseReleased(float mouseX, float mouseY, int button, boolean focused) {
        // Any release ends the drag, and it returns false so other widgets still get the release.
        dragStart = Float.NaN;
        return false;
    }
}
