// Stand-in for the game engine's scrolling list of entries: draws the rows between top and bottom, passes
// clicks to the row under the mouse with coordinates relative to the row and releases to every row, scrolls
// with the wheel.
package unnamed;

import java.util.List;

public abstract class ExtendedSlotList {
    protected final Minecraft mc;
    public int width;
    public int height;
    public int top;
    public int bottom;
    public int left;
    public int right;
    protected final int slotHeight;
    protected boolean centerListVertically = true;
    private int headerPadding;
    private boolean hasListHeader;
    private int amountScrolled;

    public ExtendedSlotList(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        this.mc = mc;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.right = width;
    }

    public void setSlotXBoundsFromLeft(int left) {
        this.left = left;
        this.right = left + width;
    }

    protected void setHasListHeader(boolean hasHeader, int padding) {
        this.hasListHeader = hasHeader;
        this.headerPadding = hasHeader ? padding : 0;
    }

    protected abstract int getSize();

    public abstract GuiListEntry getListEntry(int index);

    public int getListWidth() {
        return 220;
    }

    protected int getScrollbarPosition() {
        return width / 2 + 124;
    }

    protected void drawTitle(int x, int y, Tessellator tessellator) {
    }

    private int rowLeft() {
        return left + width / 2 - getListWidth() / 2 + 2;
    }

    private int rowTop(int index) {
        return top + 4 - amountScrolled + headerPadding + index * slotHeight;
    }

    public int getSlotIndexFromScreenCoords(int mouseX, int mouseY) {
        int index = Math.floorDiv(mouseY - rowTop(0), slotHeight);
        boolean inside = mouseX >= rowLeft() - 2 && mouseX < rowLeft() - 2 + getListWidth() && mouseY >= top && mouseY <= bottom;
        return inside && index >= 0 && index < getSize() ? index : -1;
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        amountScrolled = Math.max(0, Math.min(amountScrolled, getSize() * slotHeight + headerPadding + 4 - (bottom - top)));
        DrawUtils.drawRect(left, top, right, bottom, 0x80000000);
        if (hasListHeader) {
            drawTitle(rowLeft(), top + 4 - amountScrolled, Tessellator.instance);
        }
        int hovered = getSlotIndexFromScreenCoords(mouseX, mouseY);
        for (int i = 0; i < getSize(); i++) {
            int y = rowTop(i);
            if (y >= top && y + slotHeight - 4 <= bottom) {
                getListEntry(i).drawEntry(i, rowLeft(), y, getListWidth(), slotHeight - 4, Tessellator.instance, mouseX, mouseY, hovered == i);
            }
        }
        int contentHeight = getSize() * slotHeight + headerPadding + 4;
        if (contentHeight > bottom - top) {
            int barHeight = (bottom - top) * (bottom - top) / contentHeight;
            int barTop = top + amountScrolled * (bottom - top - barHeight) / (contentHeight - (bottom - top));
            DrawUtils.drawRect(getScrollbarPosition(), barTop, getScrollbarPosition() + 6, barTop + barHeight, 0xFFC0C0C0);
        }
    }

    public boolean mouseClicked(int mouseX, int mouseY, int button) {
        int index = getSlotIndexFromScreenCoords(mouseX, mouseY);
        return index >= 0 && getListEntry(index).mousePressed(index, mouseX, mouseY, button, mouseX - rowLeft(), mouseY - rowTop(index));
    }

    public void mouseReleased(int mouseX, int mouseY, int button) {
        for (int i = 0; i < getSize(); i++) {
            getListEntry(i).mouseReleased(i, mouseX, mouseY, button, mouseX - rowLeft(), mouseY - rowTop(i));
        }
    }

    public void scrollBy(int amount) {
        amountScrolled += amount;
    }

    /** A list of the given rows, 310 wide, with its scrollbar right of them. */
    public static ExtendedSlotList of(List<? extends GuiListEntry> rows, Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        return new ExtendedSlotList(mc, width, height, top, bottom, slotHeight) {
            @Override
            protected int getSize() {
                return rows.size();
            }

            @Override
            public GuiListEntry getListEntry(int index) {
                return rows.get(index);
            }

            @Override
            public int getListWidth() {
                return 310;
            }

            @Override
            protected int getScrollbarPosition() {
                return width / 2 + 160;
            }
        };
    }
}
