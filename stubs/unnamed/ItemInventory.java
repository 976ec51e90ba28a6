// Stand-in for the game engine's inventories (the player's, a chest's, a horse's) and the container
// blocks and carts that hold one (the furnace: a tile entity); a name is all the screens show.
package unnamed;

public class ItemInventory {
    private final String name;
    public final Element[] items = new Element[36];

    public ItemInventory(String name) {
        this.name = name;
    }

    public String getInventoryName() {
        return name;
    }
}

class HopperBlockEntity extends ItemInventory {
    HopperBlockEntity() {
        super("container.hopper");
    }
}

class HopperMinecart extends ItemInventory {
    HopperMinecart() {
        super("container.minecart");
    }
}

class FurnaceBlockEntity extends TileEntityBase {
    FurnaceBlockEntity(int x, int y, int z) {
        super(GameBlocks.furnace, x, y, z, 0);
    }

    public String getInventoryName() {
        return "container.furnace";
    }
}

class BrewingStandBlockEntity extends ItemInventory {
    BrewingStandBlockEntity() {
        super("container.brewing");
    }
}

class DispenserBlockEntity extends ItemInventory {
    DispenserBlockEntity() {
        super("container.dispenser");
    }
}

class Merchant extends ItemInventory {
    Merchant() {
        super("entity.Villager.name");
    }
}

class HorseEntity extends Entity {
    HorseEntity(World world) {
        super(world);
    }
}
