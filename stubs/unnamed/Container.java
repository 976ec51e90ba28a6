// Stand-in for the game engine's container (the slots of an open inventory screen) and its listeners: each
// detectAndSendChanges reports the slots whose stack changed since the last call. Also the slot, the player's
// inventory with its hotbar slot, and the beacon's and the creative screen's containers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Container {
    public final List<Slot> inventorySlots = new ArrayList<>();
    private final List<Element> inventoryItemStacks = new ArrayList<>();
    private final List<ContainerListener> crafters = new ArrayList<>();

    protected void addSlot(Element[] inventory, int index, int x, int y) {
        inventorySlots.add(new Slot(inventory, index, x, y));
        inventoryItemStacks.add(null);
    }

    public List<Element> getInventory() {
        List<Element> list = new ArrayList<>();
        for (Slot slot : inventorySlots) {
            list.add(slot.getStack());
        }
        return list;
    }

    public void addCraftingToCrafters(ContainerListener listener) {
        crafters.add(listener);
        listener.onListChanged(this, getInventory());
        detectAndSendChanges();
    }

    public void detectAndSendChanges() {
        for (int i = 0; i < inventorySlots.size(); i++) {
            Element stack = inventorySlots.get(i).getStack();
            if (!Element.areItemStacksEqual(inventoryItemStacks.get(i), stack)) {
                Element copy = stack == null ? null : stack.copy();
                inventoryItemStacks.set(i, copy);
                for (ContainerListener listener : crafters) {
                    listener.onSlotUpdate(this, i, copy);
                }
            }
        }
    }
}

interface ContainerListener {
    void onListChanged(Container container, List inventory);

    void onSlotUpdate(Container container, int slot, Element stack);

    void onSlotCountChanged(Container container, int type, int data);
}

class Slot {
    private final Element[] inventory;
    private final int slotIndex;
    public final int xDisplayPosition, yDisplayPosition;

    Slot(Element[] inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xDisplayPosition = x;
        this.yDisplayPosition = y;
    }

    public Element getStack() {
        return inventory[slotIndex];
    }

    public void putStack(Element stack) {
        inventory[slotIndex] = stack;
    }
}

class PlayerInventory extends ItemInventory {
    public int currentItem;

    PlayerInventory() {
        super("container.inventory");
    }

    /** The stack in the hotbar slot the player holds (the number keys pick it). */
    public Element getCurrentItem() {
        return items[currentItem];
    }
}

class ContainerBeacon extends Container {
    ContainerBeacon(PlayerInventory inventory, TileEntityBeacon beacon) {
        addSlot(beacon.inventory, 0, 136, 110);
        for (int i = 0; i < 36; i++) {
            addSlot(inventory.items, i, 36 + i % 9 * 18, i < 9 ? 195 : 119 + i / 9 * 18);
        }
    }
}

/**
 * The player's main inventory (three rows) and hotbar, as the creative screen shows them.
 */
class CreativeContainer extends Container {
    CreativeContainer(PlayerInventory inventory) {
        for (int i = 0; i < 36; i++) {
            addSlot(inventory.items, i, 9 + i % 9 * 18, i < 9 ? 112 : 32 + i / 9 * 18);
        }
    }
}
