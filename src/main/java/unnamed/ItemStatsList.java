package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Display rectangular area on the stats gui that contained a list of the items
 * collected statistics. It is used in the stats gui as a tab
 */
class ItemStatsList extends SortedStatsList {
	final GuiStats statsGui;

	public ItemStatsList(GuiStats guiStats) {
		super(guiStats);
		this.statsGui = guiStats;
		this.items = new ArrayList();

		// An entry is listed when its own count, or the block or item stat sharing its item id, is
		// above zero; entries at zero in all three are left out.
		for (StatBase stat : (List<StatBase>) StatList.allStats) {
			boolean hasStat = false;
			int id = Item.getIdFromItem(stat.getItem());

			if (guiStats.statsManager.readStat(stat) > 0) {
				hasStat = true;
			} else if (StatList.blockStats[id] != null && guiStats.statsManager.readStat(StatList.blockStats[id]) > 0) {
				hasStat = true;
			} else if (StatList.itemStats[id] != null && guiStats.statsManager.readStat(StatList.itemStats[id]) > 0) {
				hasStat = true;
			}

			if (hasStat) {
				this.items.add(stat);
			}
		}

		this.comparator = new ItemStatsBus(this, guiStats);
	}

	/**
	 * Fired when the header gets drawn for the gui.
	 */
	@Override
	protected void drawHeader(int x, int y, Tessellator tessellator) {
		super.drawHeader(x, y, tessellator);

		// the header of the sorted column is drawn one pixel further down and right
		if (this.sortColumn == 0) {
			// Each header background starts 18 pixels left of the matching column x in drawSlot
			// (115, 165, 215).
			this.statsGui.drawTiledBackground(x + 115 - 18 + 1, y + 1 + 1, 72, 18);
		} else {
			this.statsGui.drawTiledBackground(x + 115 - 18, y + 1, 72, 18);
		}

		if (this.sortColumn == 1) {
			this.statsGui.drawTiledBackground(x + 165 - 18 + 1, y + 1 + 1, 18, 18);
		} else {
			this.statsGui.drawTiledBackground(x + 165 - 18, y + 1, 18, 18);
		}

		if (this.sortColumn == 2) {
			this.statsGui.drawTiledBackground(x + 215 - 18 + 1, y + 1 + 1, 36, 18);
		} else {
			this.statsGui.drawTiledBackground(x + 215 - 18, y + 1, 36, 18);
		}
	}

	/**
	 * Draws the slot to the screen: the item icon and the data for each column
	 */
	@Override
	protected void drawSlot(int slotNumber, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
		StatBase stat = this.getStat(slotNumber);
		Item item = stat.getItem();
		GuiStats.drawItemIcon(this.statsGui, x + 40, y, item);
		int id = Item.getIdFromItem(item);
		// The three columns draw block stat, item stat and the entry's own stat; each gets whether
		// the row index is even.
		this.drawStat(StatList.blockStats[id], x + 115, y, slotNumber % 2 == 0);
		this.drawStat(StatList.itemStats[id], x + 165, y, slotNumber % 2 == 0);
		this.drawStat(stat, x + 215, y, slotNumber % 2 == 0);
	}

	/**
	 * Returns the translation key of the header for the given column.
	 */
	@Override
	protected String getHeader(int headerId) {
		// Any id other than 1 or 2, including 0, yields "stat.depleted".
		return headerId == 1 ? "stat.crafted" : (headerId == 2 ? "stat.used" : "stat.depleted");
	}
}
