// Stand-in for the game engine's container screen base: a panel of xSize by ySize centred on the screen, the
// container's slots with their items and the stack held by the mouse; a click on a slot swaps its stack with the
// held one and lets the container report the change to its listeners.
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class GuiContainer extends GuiScreen {
    protected int xSize = 176;
    protected int ySize = 166;
    protected int guiLeft;
    protected int guiTop;
    public final Container inventorySlots;
    protected Element heldStack;

    public GuiContainer(Container container) {
        this.inventorySlots = container;
    }

    @Override
    public void initGui() {
        guiLeft = (width - xSize) / 2;
        guiTop = (height - ySize) / 2;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
        super.drawScreen(mouseX, mouseY, partialTicks);
        GL11.glPushMatrix();
        GL11.glTranslatef(guiLeft, guiTop, 0.0F);
        for (Slot slot : inventorySlots.inventorySlots) {
            itemRender.renderItemIntoGui(fontRendererObj, mc.getTextureManager(), slot.getStack(), slot.xDisplayPosition, slot.yDisplayPosition);
        }
        drawGuiContainerForegroundLayer(mouseX, mouseY);
        GL11.glPopMatrix();
        itemRender.renderItemIntoGui(fontRendererObj, mc.getTextureManager(), heldStack, mouseX - 8, mouseY - 8);
    }

    protected abstract void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY);

    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        for (Slot slot : inventorySlots.inventorySlots) {
            int x = mouseX - guiLeft - slot.xDisplayPosition, y = mouseY - guiTop - slot.yDisplayPosition;
            if (mouseButton == 0 && x >= -1 && y >= -1 && x < 17 && y < 17) {
                Element stack = slot.getStack();
                slot.putStack(heldStack);
                heldStack = stack;
                inventorySlots.detectAndSendChanges();
            }
        }
    }
}
