/*
 * Base for a titled, scrollable list backed by a caller-supplied raw list of ResourcePackListEntry
 * objects. The size and per-row lookups read that list on every call, so changing it changes the
 * rows at once.
 */
package unnamed;

import java.util.List;

public abstract class AbstractEntryList
        extends ExtendedSlotList {
    protected final Minecraft game;
    protected List entries;

    public AbstractEntryList(Minecraft minecraft, int width, int height, List entries) {
        // The parent gets the fixed values 32 and 36 and a bound of height - 51; for height 240
        // that bound is 189.
        super(minecraft, width, height, 32, height - 55 + 4, 36);
        this.game = minecraft;
        this.entries = entries;
        this.centerListVertically = false;
        this.setHasListHeader(true, (int)(minecraft.fontRenderer.fontHeight * (1.8148148F * 0.82653064F)));
    }

    @Override
    protected void drawTitle(int x, int y, Tessellator vertexBuffer) {
        String title = ChatColor.UNDERLINE + "" + ChatColor.BOLD + this.getTitle();
        // Centres the title: for width 200 and a 60-pixel title it starts at x + 70, and its y is
        // never more than top + 3.
        this.game.fontRenderer.drawString(title, x + this.width / 2 - this.game.fontRenderer.getStringWidth(title) / 2, Math.min(this.top + 3, y), 16777215);
    }

    protected abstract String getTitle();

    public List getEntries() {
        return this.entries;
    }

    @Override
    protected int getSize() {
        return this.getEntries().size();
    }

    public ResourcePackListEntry getEntry(int index) {
        // Throws ClassCastException if the list holds any other type.
        return (ResourcePackListEntry) this.getEntries().get(index);
    }

    @Override
    public int getListWidth() {
        return this.width;
    }

    @Override
    protected int getScrollbarPosition() {
        return this.right - 6;
    }

    @Override
    public GuiListEntry getListEntry(int index) {
        return this.getEntry(index);
    }
}
