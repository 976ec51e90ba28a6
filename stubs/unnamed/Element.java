// Stand-in for the game engine's item stack: an item, a count and a damage value.
package unnamed;

public class Element {
    private final Item item;
    public int stackSize;
    private final int itemDamage;

    public Element(Item item) {
        this(item, 1, 0);
    }

    public Element(Item item, int count, int damage) {
        this.item = item;
        this.stackSize = count;
        this.itemDamage = damage;
    }

    public Item getItem() {
        return item;
    }

    public int getItemDamage() {
        return itemDamage;
    }

    public Element copy() {
        return new Element(item, stackSize, itemDamage);
    }

    public static boolean areItemStacksEqual(Element a, Element b) {
        return a == null ? b == null : b != null && a.item == b.item && a.stackSize == b.stackSize && a.itemDamage == b.itemDamage;
    }

    @Override
    public String toString() {
        return stackSize + "x" + item.name + "@" + itemDamage;
    }
}
