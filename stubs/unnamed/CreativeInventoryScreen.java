// Stand-in for the game engine's creative inventory screen: a row of items to take (a click takes one) above the
// player's inventory; the creative listener (MinecraftEventForwarder) on the container sends each changed slot
// to the server.
package unnamed;

public class CreativeInventoryScreen extends GuiContainer {
    public CreativeInventoryScreen(Minecraft mc, PlayerInventory inventory) {
        super(new CreativeContainer(inventory));
        this.xSize = 180;
        this.ySize = 136;
        inventorySlots.addCraftingToCrafters(new MinecraftEventForwarder(mc));
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        drawRect(guiLeft, guiTop, guiLeft + xSize, guiTop + ySize, 0xFFC6C6C6);
        for (Slot slot : inventorySlots.inventorySlots) {
            drawRect(guiLeft + slot.xDisplayPosition - 1, guiTop + slot.yDisplayPosition - 1, guiLeft + slot.xDisplayPosition + 17, guiTop + slot.yDisplayPosition + 17, 0xFF373737);
            drawRect(guiLeft + slot.xDisplayPosition, guiTop + slot.yDisplayPosition, guiLeft + slot.xDisplayPosition + 16, guiTop + slot.yDisplayPosition + 16, 0xFF8B8B8B);
        }
        for (int i = 0; i < Items.ALL.size() && i < 9; i++) {
            drawRect(guiLeft + 8 + i * 18, guiTop + 7, guiLeft + 26 + i * 18, guiTop + 25, 0xFF8B8B8B);
            itemRender.renderItemIntoGui(fontRendererObj, mc.getTextureManager(), new Element(Items.ALL.get(i)), guiLeft + 9 + i * 18, guiTop + 8);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        int i = (mouseX - guiLeft - 8) / 18;
        if (mouseButton == 0 && mouseX >= guiLeft + 8 && i < 9 && mouseY >= guiTop + 7 && mouseY < guiTop + 25) {
            heldStack = new Element(Items.ALL.get(i));
        } else {
            super.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }
}
