// Stand-in for the game engine's stats lists: the general and mob tabs (name and count per row), and the base of
// the block and item tabs with three sortable columns: a click on a column header sorts by it, highest first,
// then lowest first, then back to item order (with the list's comparator). Also the block tab and the comparator.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

abstract class SortedStatsList extends GuiSlot {
    private final GuiStats stats;
    protected List<StatBase> items;
    protected Comparator<StatBase> comparator;
    protected int sortColumn = -1;
    protected int sortOrder;

    SortedStatsList(GuiStats stats) {
        super(stats.mc, stats.width, stats.height, 32, stats.height - 64, 20);
        this.stats = stats;
        setHasListHeader(true, 20);
    }

    protected abstract String getHeader(int column);

    @Override
    protected int getSize() {
        return items.size();
    }

    @Override
    protected void elementClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
    }

    @Override
    protected boolean isSelected(int index) {
        return false;
    }

    @Override
    protected void drawBackground() {
        stats.drawDefaultBackground();
    }

    /**
     * The stat shown in a column of a row: as the item tab has it, the mine, craft and the row's own (use) stat.
     */
    protected StatBase columnStat(StatBase row, int column) {
        return column == 0 ? StatList.blockStats[row.getItem().id] : column == 1 ? StatList.itemStats[row.getItem().id] : row;
    }

    protected StatBase getStat(int index) {
        return items.get(index);
    }

    @Override
    protected void drawHeader(int x, int y, Tessellator tessellator) {
        if (sortColumn >= 0) {
            stats.mc.fontRenderer.drawString(sortOrder < 0 ? "v" : "^", x + 115 + sortColumn * 50 - 24, y + 6, 0xFFFF60, true);
        }
    }

    @Override
    protected void clickedHeader(int x, int y) {
        int column = x < 65 ? -1 : (x - 65) / 50;
        if (column >= 0 && column < 3) {
            if (column != sortColumn) {
                sortColumn = column;
                sortOrder = -1;
            } else if (sortOrder == -1) {
                sortOrder = 1;
            } else {
                sortColumn = -1;
                sortOrder = 0;
            }
            items.sort(comparator);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        int column = (mouseX - width / 2 + 110 - 65) / 50, y = mouseY - top - 4 + (int) amountScrolled;
        if (mouseX - width / 2 + 110 >= 65 && column < 3 && y >= 0 && y < headerPadding && mouseY >= top) {
            String text = I18n.format(getHeader(column));
            DrawUtils.drawRect(mouseX + 9, mouseY - 15, mouseX + 15 + mc.fontRenderer.getStringWidth(text), mouseY - 3, 0xF0100010);
            mc.fontRenderer.drawString(text, mouseX + 12, mouseY - 13, 0xFFFFFF, true);
        }
    }

    protected void drawStat(StatBase stat, int x, int y, boolean even) {
        String text = stat == null ? "-" : stat.format(stats.statsManager.readStat(stat));
        mc.fontRenderer.drawString(text, x - mc.fontRenderer.getStringWidth(text), y + 5, even ? 0xFFFFFF : 0x909090, true);
    }
}

class BlockStatsList extends SortedStatsList {
    private final GuiStats statsGui;

    BlockStatsList(GuiStats guiStats) {
        super(guiStats);
        this.statsGui = guiStats;
        this.items = new ArrayList<>();
        for (StatBase stat : StatList.blockStats) {
            if (stat != null && (readStat(stat, 0) > 0 || readStat(stat, 1) > 0 || readStat(stat, 2) > 0)) {
                this.items.add(stat);
            }
        }
        this.comparator = new ItemStatsBus(this, guiStats);
    }

    private int readStat(StatBase row, int column) {
        return statsGui.statsManager.readStat(columnStat(row, column));
    }

    @Override
    protected StatBase columnStat(StatBase row, int column) {
        return column == 0 ? StatList.itemStats[row.getItem().id] : column == 1 ? StatList.allStats.get(Items.ALL.indexOf(row.getItem())) : row;
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
        StatBase stat = getStat(index);
        GuiStats.drawItemIcon(statsGui, x + 40, y, stat.getItem());
        for (int column = 0; column < 3; column++) {
            drawStat(columnStat(stat, column), x + 115 + column * 50, y, index % 2 == 0);
        }
    }

    @Override
    protected void drawHeader(int x, int y, Tessellator tessellator) {
        super.drawHeader(x, y, tessellator);
        for (int column = 0; column < 3; column++) {
            statsGui.drawTiledBackground(x + 97 + column * 50, y + 1, new int[] {18, 36, 72}[column], 18);
        }
    }

    @Override
    protected String getHeader(int column) {
        return column == 0 ? "stat.crafted" : column == 1 ? "stat.used" : "stat.mined";
    }
}

/**
 * Orders the rows of the block and item tabs by the sorted column's count, then by item id.
 */
class ItemStatsBus implements Comparator<StatBase> {
    private final SortedStatsList list;
    private final GuiStats stats;

    ItemStatsBus(SortedStatsList list, GuiStats stats) {
        this.list = list;
        this.stats = stats;
    }

    @Override
    public int compare(StatBase a, StatBase b) {
        if (list.sortColumn >= 0) {
            int byCount = Integer.compare(count(a), count(b)) * list.sortOrder;
            if (byCount != 0) return byCount;
        }
        return Integer.compare(a.getItem().id, b.getItem().id);
    }

    private int count(StatBase row) {
        StatBase stat = list.columnStat(row, list.sortColumn);
        return stat == null ? -1 : stats.statsManager.readStat(stat);
    }
}

/**
 * A list of name and count rows: the general stats, or the mob stats with a count above zero.
 */
class GeneralStatsList extends GuiSlot {
    private final GuiStats stats;
    private final List<StatBase> rows = new ArrayList<>();

    GeneralStatsList(GuiStats stats) {
        this(stats, StatList.generalStats, false);
    }

    GeneralStatsList(GuiStats stats, List<StatBase> all, boolean countedOnly) {
        super(stats.mc, stats.width, stats.height, 32, stats.height - 64, 10);
        this.stats = stats;
        for (StatBase stat : all) {
            if (!countedOnly || stats.statsManager.readStat(stat) > 0) rows.add(stat);
        }
    }

    @Override
    protected int getSize() {
        return rows.size();
    }

    @Override
    protected void elementClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
    }

    @Override
    protected boolean isSelected(int index) {
        return false;
    }

    @Override
    protected void drawBackground() {
        stats.drawDefaultBackground();
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
        StatBase stat = rows.get(index);
        int color = index % 2 == 0 ? 0xFFFFFF : 0x909090;
        String value = stat.format(stats.statsManager.readStat(stat));
        mc.fontRenderer.drawString(I18n.format(stat.id), x + 2, y + 1, color, true);
        mc.fontRenderer.drawString(value, x + 215 - mc.fontRenderer.getStringWidth(value), y + 1, color, true);
    }
}

/**
 * Here each kill or killed-by stat is its own name-and-count row, unlike the game's mob tab, which
 * gives each mob one taller row with both counts.
 */
class MobStatsList extends GeneralStatsList {
    MobStatsList(GuiStats stats) {
        super(stats, StatList.mobStats, true);
    }
}
