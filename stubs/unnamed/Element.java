// Stand-in for the game engine's item stack: an item (and its id), a count, a damage value and an NBT tag.
package unnamed;

import java.util.Objects;

public class Element {
    public final int itemId;
    private final Item item;
    public int stackSize;
    public int itemDamage;
    public ProfileValue stackTagCompound;

    public Element(Item item) {
        this(item, 1, 0);
    }

    public Element(Item item, int count, int damage) {
        this(Item.getIdFromItem(item), item, count, damage);
    }

    public Element(int itemId, int count, int damage) {
        this(itemId, Item.getItemById(itemId), count, damage);
    }

    private Element(int itemId, Item item, int count, int damage) {
        this.itemId = itemId;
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
        Element copy = new Element(itemId, item, stackSize, itemDamage);
        // The tag is shared with the copy; the game's copy duplicates the tag.
        copy.stackTagCompound = stackTagCompound;
        return copy;
    }

    public static boolean areItemStacksEqual(Element a, Element b) {
        return Objects.equals(a, b);
    }

    @Override
    public boolean equals(Object o) {
        // The game's stack keeps identity equals; its areItemStacksEqual compares these fields
        // directly.
        return o instanceof Element e && e.itemId == itemId && e.stackSize == stackSize && e.itemDamage == itemDamage
                && Objects.equals(e.stackTagCompound, stackTagCompound);
    }

    public int getMaxDamage() {
        return getItem() == null ? 0 : getItem().maxDamage;
    }

    public boolean hasDurability() {
        return getMaxDamage() > 0;
    }

    @Override
    public int hashCode() {
        return itemId;
    }

    @Override
    public String toString() {
        return stackSize + "x" + (item == null ? "#" + itemId : item.name) + "@" + itemDamage;
    }
}
