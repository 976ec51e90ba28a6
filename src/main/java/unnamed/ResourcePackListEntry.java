/*
 * Abstract row of the resource pack screen that draws a pack icon, its name and two lines of
 * description, and lets the user move the row by clicking arrows drawn over the icon. Subclasses
 * supply the name, the description and the icon binding, and may override the movement checks or
 * `isInteractive`. All moves work on lists owned by `parentScreen`. `getEntryList(this)` gives the
 * row's current list, and `getTopEntries`/`getBottomEntries` give the lists it can jump to.
 * `isEdgeEntry` decides whether the row offers the "to top" arrow or the "to bottom", up and down
 * arrows, and both drawing and clicking follow that same order of checks.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public abstract class ResourcePackListEntry implements GuiListEntry
{
    /**
     * Arrow sprite sheet; the arrow draws below pass 256 as the texture size, so each arrow is a
     * 32x32 cell picked by its u/v offset.
     */
    private static final ResourceLocation resourcePacksTexture = new ResourceLocation("textures/gui/resource_packs.png");
    protected final Minecraft minecraft;
    protected final ResourcePackGui parentScreen;

    public ResourcePackListEntry(ResourcePackGui parentScreenIn)
    {
        this.parentScreen = parentScreenIn;
        this.minecraft = Minecraft.getMinecraft();
    }

    /**
     * Draws this entry: the pack icon, the move arrows when hovered or selected, the name trimmed to fit and up to
     * two lines of the description.
     */
    @Override
    public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, Tessellator tessellator, int mouseX, int mouseY, boolean isSelected)
    {
        // The icon is drawn 32x32 from a 32x32 texture size, so the whole bound icon image fills
        // the cell.
        int iconWidth = 32;
        int iconHeight = 32;
        this.bindIcon();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        DrawUtils.drawTexturedModalRect(x, y, 0.0F, 0.0F, iconWidth, iconHeight, 32.0F, 32.0F);
        // Arrows appear only for interactive rows, and only while the row is selected or the
        // touchscreen setting is on.
        if ((this.minecraft.gameSettings.touchscreen || isSelected) && this.isInteractive())
        {
            this.minecraft.getTextureManager().bindTexture(resourcePacksTexture);
            // Fills the icon area with a flat colour so the arrows drawn next stand out over the
            // icon.
            DrawUtils.drawRect(x, y, x + 32, y + 32, -1601138544);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Mouse position relative to the row's top-left; each arrow uses the v = 32 row of the
            // sheet when hovered and v = 0 otherwise.
            int relativeX = mouseX - x;
            int relativeY = mouseY - y;

            // A row showing the "to top" arrow shows no other arrow; hovering anywhere in its 32
            // px icon highlights it.
            if (this.canMoveToTop())
            {
                if (relativeX < 32)
                {
                	DrawUtils.drawTexturedModalRect(x, y, 0.0F, 32.0F, iconWidth, iconHeight, 256.0F, 256.0F);
                }
                else
                {
                	DrawUtils.drawTexturedModalRect(x, y, 0.0F, 0.0F, iconWidth, iconHeight, 256.0F, 256.0F);
                }
            }
            else
            {
                if (this.canMoveToBottom())
                {
                    // The "to bottom" arrow is highlighted over the left half of the icon
                    // (relativeX 0 to 15).
                    if (relativeX < 16)
                    {
                    	DrawUtils.drawTexturedModalRect(x, y, 32.0F, 32.0F, iconWidth, iconHeight, 256.0F, 256.0F);
                    }
                    else
                    {
                    	DrawUtils.drawTexturedModalRect(x, y, 32.0F, 0.0F, iconWidth, iconHeight, 256.0F, 256.0F);
                    }
                }

                if (this.canMoveUp())
                {
                    // Up is highlighted in the upper-right quarter, e.g. relativeX 20 and
                    // relativeY 5.
                    if (relativeX < 32 && relativeX > 16 && relativeY < 16)
                    {
                    	DrawUtils.drawTexturedModalRect(x, y, 96.0F, 32.0F, iconWidth, iconHeight, 256.0F, 256.0F);
                    }
                    else
                    {
                    	DrawUtils.drawTexturedModalRect(x, y, 96.0F, 0.0F, iconWidth, iconHeight, 256.0F, 256.0F);
                    }
                }

                if (this.canMoveDown())
                {
                    // Down uses the lower-right quarter, so relativeX 20 and relativeY 25
                    // highlights this arrow and not up.
                    if (relativeX < 32 && relativeX > 16 && relativeY > 16)
                    {
                    	DrawUtils.drawTexturedModalRect(x, y, 64.0F, 32.0F, iconWidth, iconHeight, 256.0F, 256.0F);
                    }
                    else
                    {
                    	DrawUtils.drawTexturedModalRect(x, y, 64.0F, 0.0F, iconWidth, iconHeight, 256.0F, 256.0F);
                    }
                }
            }
        }

        String name = this.getName();
        int nameWidth = this.minecraft.fontRenderer.getStringWidth(name);

        // Names wider than 157 px are cut to 157 px minus the width of "...", and then "..." is
        // appended so the total still fits in 157 px.
        if (nameWidth > 157)
        {
            name = this.minecraft.fontRenderer.trimStringToWidth(name, 157 - this.minecraft.fontRenderer.getStringWidth("...")) + "...";
        }

        this.minecraft.fontRenderer.drawString(name, x + 32 + 2, y + 1, 16777215);
        // The description is wrapped to the same 157 px, and only the first two lines are drawn,
        // 10 px apart starting at y + 12.
        List<String> description = this.minecraft.fontRenderer.listFormattedStringToWidth(this.getDescription(), 157);

        for (int i = 0; i < 2 && i < description.size(); ++i)
        {
            this.minecraft.fontRenderer.drawString(description.get(i), x + 32 + 2, y + 12 + 10 * i, 8421504);
        }
    }

    protected abstract String getDescription();

    protected abstract String getName();

    protected abstract void bindIcon();

    /**
     * A row returning false shows no arrows and ignores clicks, and `canMoveUp`/`canMoveDown` of
     * its neighbours refuse to move past it.
     */
    protected boolean isInteractive()
    {
        return true;
    }

    protected boolean canMoveToTop()
    {
        return !this.parentScreen.isEdgeEntry(this);
    }

    protected boolean canMoveToBottom()
    {
        return this.parentScreen.isEdgeEntry(this);
    }

    protected boolean canMoveUp()
    {
        // `indexOf` gives -1 when the row is not in its list, and then `i > 0` yields false.
        List<ResourcePackListEntry> list = this.parentScreen.getEntryList(this);
        int i = list.indexOf(this);
        return i > 0 && list.get(i - 1).isInteractive();
    }

    protected boolean canMoveDown()
    {
        // `i >= 0` rejects a row that is missing from its list, and `i < size - 1` rejects the
        // last row.
        List<ResourcePackListEntry> list = this.parentScreen.getEntryList(this);
        int i = list.indexOf(this);
        return i >= 0 && i < list.size() - 1 && list.get(i + 1).isInteractive();
    }

    /**
     * Moves this entry when its icon is clicked. Returns true if the entry was moved.
     */
    @Override
    public boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY)
    {
        // Only clicks in the 32 px icon column count, tested in the same order as the arrows are
        // drawn: to top, to bottom in the left half, up in the upper right, down in the lower
        // right.
        if (this.isInteractive() && relativeX <= 32)
        {
            if (this.canMoveToTop())
            {
                // The row is removed from its current list before it is inserted at the head of
                // the other list, so it never sits in both lists.
                this.parentScreen.getEntryList(this).remove(this);
                this.parentScreen.getTopEntries().add(0, this);
                return true;
            }
            else if (relativeX < 16 && this.canMoveToBottom())
            {
                this.parentScreen.getEntryList(this).remove(this);
                this.parentScreen.getBottomEntries().add(0, this);
                return true;
            }
            else if (relativeX > 16 && relativeY < 16 && this.canMoveUp())
            {
                List<ResourcePackListEntry> list1 = this.parentScreen.getEntryList(this);
                // The index is read before removal, so for [A, B, C] with B at 1, removing gives
                // [A, C] and add(0, B) gives [B, A, C].
                int k = list1.indexOf(this);
                list1.remove(this);
                list1.add(k - 1, this);
                return true;
            }
            else if (relativeX > 16 && relativeY > 16 && this.canMoveDown())
            {
                List<ResourcePackListEntry> list = this.parentScreen.getEntryList(this);
                // For [A, B, C] with B at 1, removing gives [A, C] and add(2, B) gives [A, C, B];
                // `canMoveDown` has already ensured that i + 1 is within range.
                int i = list.indexOf(this);
                list.remove(this);
                list.add(i + 1, this);
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Called when a mouse button is released.
     */
    @Override
    public void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
    {
    }
}
