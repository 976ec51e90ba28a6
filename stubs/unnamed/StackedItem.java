// Stand-in for the game engine's item stack: an item and a count.
package unnamed;

public class StackedItem {
    private final ItemType item;
    public int stackSize;

    public StackedItem(ItemType item, int count) {
        this.item = item;
        this.stackSize = count;
    }

    public ItemType getItem() {
        return item;
    }
}
