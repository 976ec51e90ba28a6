// Stand-in for the game engine's item stack: item id, count, damage and an NBT tag.
package unnamed;

import java.util.Objects;

public class Element {
    public int itemId;
    public int stackSize;
    public int itemDamage;
    public ProfileValue stackTagCompound;

    public Element(int itemId, int stackSize, int itemDamage) {
        this.itemId = itemId;
        this.stackSize = stackSize;
        this.itemDamage = itemDamage;
    }

    public Element copy() {
        Element copy = new Element(itemId, stackSize, itemDamage);
        copy.stackTagCompound = stackTagCompound;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Element e && e.itemId == itemId && e.stackSize == stackSize && e.itemDamage == itemDamage
                && Objects.equals(e.stackTagCompound, stackTagCompound);
    }

    public ItemType getItem() {
        return ItemRegistry.byId(itemId);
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
}
