// Stand-in for the game engine's scrolling list of rows (slots) between top and bottom, 220 wide and centred,
// with an optional header; the wheel scrolls it. Like the engine's list it looks at the left button itself while
// it draws (a press since the last frame, kept by the host): a press on a row selects it (elementClicked), a press
// on the header goes to clickedHeader.
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class GuiSlot {
    protected final Minecraft mc;
    protected final int width, height, top, bottom, slotHeight;
    protected int headerPadding;
    protected boolean hasListHeader;
    protected float amountScrolled;
    private int lastClicked = -1;
    private long lastClickTime;

    public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        this.mc = mc;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
    }

    protected abstract int getSize();

    protected abstract void elementClicked(int index, boolean doubleClick, int mouseX, int mouseY);

    protected abstract boolean isSelected(int index);

    protected abstract void drawBackground();

    protected abstract void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY);

    protected void drawHeader(int x, int y, Tessellator tessellator) {
    }

    protected void clickedHeader(int x, int y) {
    }

    protected void setHasListHeader(boolean hasListHeader, int headerPadding) {
        this.hasListHeader = hasListHeader;
        this.headerPadding = hasListHeader ? headerPadding : 0;
    }

    /**
     * The engine's lists can also scroll by two buttons; these lists scroll by the wheel only.
     */
    public void setSlotPadding(int scrollUpButtonId, int scrollDownButtonId) {
    }

    public void actionPerformed(ButtonWidget2 button) {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        int left = width / 2 - 110, right = width / 2 + 110;
        amountScrolled -= Integer.signum(Mouse.getDWheel()) * slotHeight;
        amountScrolled = Math.max(0, Math.min(amountScrolled, getSize() * slotHeight + headerPadding - (bottom - top - 4)));
        int listTop = top + 4 - (int) amountScrolled;
        if (mc.leftClicked && mouseY >= top && mouseY < bottom && mouseX >= left && mouseX < right) {
            int y = mouseY - listTop - headerPadding, index = Math.floorDiv(y, slotHeight);
            if (y >= 0 && index < getSize()) {
                long now = Minecraft.getSystemTime();
                elementClicked(index, index == lastClicked && now - lastClickTime < 250, mouseX, mouseY);
                lastClicked = index;
                lastClickTime = now;
            } else if (hasListHeader && y < 0) {
                clickedHeader(mouseX - left, mouseY - listTop);
            }
        }
        drawBackground();
        DrawUtils.drawRect(0, top, width, bottom, 0x80000000);
        double scale = (double) mc.displayHeight / height;
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor(0, (int) ((height - bottom) * scale), mc.displayWidth, (int) ((bottom - top) * scale));
        if (hasListHeader) {
            drawHeader(left, listTop, Tessellator.instance);
        }
        for (int i = 0; i < getSize(); i++) {
            int y = listTop + headerPadding + i * slotHeight;
            if (y + slotHeight >= top && y <= bottom) {
                if (isSelected(i)) {
                    DrawUtils.drawRect(left, y - 2, right, y + slotHeight - 2, 0xFF808080);
                    DrawUtils.drawRect(left + 1, y - 1, right - 1, y + slotHeight - 3, 0xFF000000);
                }
                drawSlot(i, left, y, slotHeight - 4, Tessellator.instance, mouseX, mouseY);
            }
        }
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }
}
