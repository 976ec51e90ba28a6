/*
 * Scrolling list of the flat-world presets held in FlatPresetsScreen.presets. It keeps the
 * selected row in selectedIndex. A click stores the index, asks the owning screen to refresh its
 * buttons and copies the chosen preset's settings string into the preset field. Each row draws its
 * icon in an 18-pixel frame with the preset name beside it.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

class TexturePackSlotList extends GuiSlot
{
    /**
     * -1 marks no selection, so isSelected is false for every row until a click.
     */
    public int selectedIndex = -1;

    final FlatPresetsScreen owner;

    public TexturePackSlotList(FlatPresetsScreen screen)
    {
        // Rows are 24 pixels tall, between the bounds 80 and height - 37.
        super(screen.mc, screen.width, screen.height, 80, screen.height - 37, 24);
        owner = screen;
    }

    private void drawItemIcon(int x, int y, Item item)
    {
        drawFrame(x + 1, y + 1);
        // Rescale-normal and item lighting are switched on only around the item draw and switched
        // off in reverse order afterwards.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        LightingHelper.enableGuiItemLighting();
        FlatPresetsScreen.itemRenderer.renderItemIntoGui(owner.fontRendererObj, owner.mc.getTextureManager(), new Element(item, 1, 0), x + 2, y + 2);
        LightingHelper.disableItemLighting();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
    }

    private void drawFrame(int x, int y)
    {
        drawPanel(x, y, 0, 0);
    }

    /**
     * Draws one 18 by 18 quad at (x, y) from the stats icon sheet, taking the region that starts
     * at (textureX, textureY). The vertices run bottom-left, bottom-right, top-right, top-left.
     */
    private void drawPanel(int x, int y, int textureX, int textureY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        owner.mc.getTextureManager().bindTexture(DrawUtils.STATS_ICONS);
        float scaleU = 0.00390625F * 2.0F;
        float scaleV = 0.009265988F * 0.84313726F;
        int stepU = 1;
        int stepV = 1;
        Tessellator buffer = Tessellator.instance;
        buffer.startDrawingQuads();
        buffer.addVertexWithUV((double)(x + 0), (double)(y + 18), (double)owner.zLevel, (double)((float) (textureX + 0) * scaleU), (double)((float) (textureY + 18) * scaleV));
        buffer.addVertexWithUV((double)(x + 18), (double)(y + 18), (double)owner.zLevel, (double)((float) (textureX + 18) * scaleU), (double)((float) (textureY + 18) * scaleV));
        buffer.addVertexWithUV((double)(x + 18), (double)(y + 0), (double)owner.zLevel, (double)((float) (textureX + 18) * scaleU), (double)((float) (textureY + 0) * scaleV));
        buffer.addVertexWithUV((double)(x + 0), (double)(y + 0), (double)owner.zLevel, (double)((float) (textureX + 0) * scaleU), (double)((float) (textureY + 0) * scaleV));
        buffer.draw();
    }

    @Override
    protected int getSize()
    {
        return FlatPresetsScreen.presets.size();
    }

    @Override
    protected void elementClicked(int index, boolean b, int mouseX, int mouseY)
    {
        // Stored first so the owner calls that follow run with the new selection.
        selectedIndex = index;
        owner.updateButtons();
        owner.presetField.setText(((PresetEntry) FlatPresetsScreen.presets.get(
                owner.presetList.selectedIndex)).settings);
    }

    @Override
    protected boolean isSelected(int index)
    {
        return index == selectedIndex;
    }

    /**
     * Left empty, so no background is drawn behind the rows.
     */
    @Override
    protected void drawBackground()
    {
    }

    @Override
    protected void drawSlot(int index, int x, int y, int width, Tessellator vertexBuffer, int mouseX, int mouseY)
    {
        PresetEntry entry = (PresetEntry) FlatPresetsScreen.presets.get(index);
        drawItemIcon(x, y, entry.icon);
        // The name starts 23 pixels right of the row, past the 18-pixel icon and a 5-pixel gap,
        // and 6 pixels down.
        owner.fontRendererObj.drawString(entry.name, x + 18 + 5, y + 6, 16777215);
    }
}
