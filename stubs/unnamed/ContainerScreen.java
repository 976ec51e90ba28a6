// Stand-in for the game engine's container and block screens that the player opens: each is a plain
// screen showing its title.
package unnamed;

public class ContainerScreen extends GuiScreen {
    public final String title;

    public ContainerScreen(String title) {
        this.title = title;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        fontRendererObj.drawString(I18n.format(title), (width - fontRendererObj.getStringWidth(I18n.format(title))) / 2.0F, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}

class ChestScreen extends ContainerScreen {
    ChestScreen(ItemInventory playerInventory, ItemInventory chest) {
        super(chest.getInventoryName());
    }
}

class HopperScreen extends ContainerScreen {
    HopperScreen(ItemInventory playerInventory, ItemInventory hopper) {
        super(hopper.getInventoryName());
    }
}

class HorseInventoryScreen extends ContainerScreen {
    HorseInventoryScreen(ItemInventory playerInventory, ItemInventory horseInventory, HorseEntity horse) {
        super(horseInventory.getInventoryName());
    }
}

class CraftingScreen extends ContainerScreen {
    CraftingScreen(ItemInventory playerInventory, World world, int x, int y, int z) {
        super("container.crafting");
    }
}

class EnchantingScreen extends ContainerScreen {
    EnchantingScreen(ItemInventory playerInventory, World world, int x, int y, int z, String title) {
        super(title == null ? "container.enchant" : title);
    }
}

class AnvilScreen extends ContainerScreen {
    AnvilScreen(ItemInventory playerInventory, World world, int x, int y, int z) {
        super("container.repair");
    }
}

class FurnaceScreen extends ContainerScreen {
    FurnaceScreen(ItemInventory playerInventory, FurnaceBlockEntity furnace) {
        super(furnace.getInventoryName());
    }
}

class BrewingStandScreen extends ContainerScreen {
    BrewingStandScreen(ItemInventory playerInventory, BrewingStandBlockEntity brewingStand) {
        super(brewingStand.getInventoryName());
    }
}

class DispenserScreen extends ContainerScreen {
    DispenserScreen(ItemInventory playerInventory, DispenserBlockEntity dispenser) {
        super(dispenser.getInventoryName());
    }
}

class MerchantScreen extends ContainerScreen {
    MerchantScreen(ItemInventory playerInventory, Merchant merchant, World world, String title) {
        super(title == null ? merchant.getInventoryName() : title);
    }
}

class SignEditScreen extends ContainerScreen {
    SignEditScreen(SignBlockEntity sign) {
        super("sign.edit");
    }
}

class CommandBlockScreen extends ContainerScreen {
    CommandBlockScreen(CommandLogic logic) {
        super("advMode.setCommand");
    }
}
