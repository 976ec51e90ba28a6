/*
 * Lets the player pick beacon effects and send the choice to the server. initGui adds only the
 * confirm and cancel buttons and sets buttonsNeedInit. The next updateScreen that sees getLevels()
 * at zero or above then builds the effect rows: tiers 0 to 2 for the primary effect, and tier 3
 * for the secondary effect plus one extra button that repeats the primary effect. Each PowerButton
 * id packs its tier above bit 8 and its effect id in the low byte. actionPerformed unpacks that
 * id, writes the effect to the tile entity and rebuilds every button, while confirm sends both
 * effect ids on the "MC|Beacon" channel.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class BeaconGui extends GuiContainer
{
    private static final Logger logger = LogManager.getLogger();
    static final ResourceLocation beaconTexture = new ResourceLocation("textures/gui/container/beacon.png");
    private TileEntityBeacon tileBeacon;
    private ConfirmButton confirmButton;
    /**
     * Set by initGui and cleared in updateScreen once the effect buttons are added, so the rows
     * are built once per initGui and not on every tick.
     */
    private boolean buttonsNeedInit;

    public BeaconGui(PlayerInventory playerInventory, TileEntityBeacon beacon)
    {
        super(new ContainerBeacon(playerInventory, beacon));
        this.tileBeacon = beacon;
        // drawGuiContainerBackgroundLayer also reads these sizes to centre the texture.
        this.xSize = 230;
        this.ySize = 219;
    }

    @Override
    public void initGui()
    {
        super.initGui();
        // The negative ids -1 and -2 are checked in actionPerformed before the PowerButton branch,
        // which is how confirm and cancel are told apart from effect buttons.
        this.buttonList.add(this.confirmButton = new ConfirmButton(this, -1, this.guiLeft + 164, this.guiTop + 107));
        this.buttonList.add(new CancelButton(this, -2, this.guiLeft + 190, this.guiTop + 107));
        this.buttonsNeedInit = true;
        // Starts disabled; updateScreen recomputes it at the end of every call.
        this.confirmButton.enabled = false;
    }

    @Override
    public void updateScreen()
    {
        super.updateScreen();

        // Until getLevels() is zero or more, no effect buttons are built and the flag stays set,
        // so the check runs again on the next tick.
        if (this.buttonsNeedInit && this.tileBeacon.getLevels() >= 0)
        {
            this.buttonsNeedInit = false;

            // Tiers 0, 1 and 2 each get one row, placed 25 pixels lower per tier at guiTop + 22 +
            // i * 25.
            for (int i = 0; i <= 2; ++i)
            {
                int effectCount = TileEntityBeacon.effectsList[i].length;
                // Full row width: effectCount buttons 22 wide with 2-pixel gaps, so effectCount = 2 gives 46.
                // Subtracting rowWidth / 2 centres the row, and the step of 24 is one button plus one
                // gap.
                int rowWidth = effectCount * 22 + (effectCount - 1) * 2;

                for (int index = 0; index < effectCount; ++index)
                {
                    int beaconEffect = TileEntityBeacon.effectsList[i][index].id;
                    // The id is tier << 8 | effect, so tier 1 with effect id 3 gives 256 | 3 =
                    // 259, and actionPerformed gets 259 & 255 = 3 and 259 >> 8 = 1 back out of it.
                    PowerButton beaconEffectButton = new PowerButton(this, i << 8 | beaconEffect, this.guiLeft + 76 + index * 24 - rowWidth / 2, this.guiTop + 22 + i * 25, beaconEffect, i);
                    this.buttonList.add(beaconEffectButton);

                    // A tier is usable only below the beacon's level count, so with 2 levels tiers
                    // 0 and 1 are enabled and tier 2 is disabled. An enabled button is marked
                    // selected when it matches the current primary effect.
                    if (i >= this.tileBeacon.getLevels())
                    {
                        beaconEffectButton.enabled = false;
                    }
                    else if (beaconEffect == this.tileBeacon.getPrimaryEffect())
                    {
                        beaconEffectButton.setSelected(true);
                    }
                }
            }

            // Tier 3 is the secondary row. slotCount reserves one more slot than the list holds,
            // for the repeat-primary button, so with one listed effect slotCount is 2 and rowWidth
            // is 46, centred on guiLeft + 167.
            int tier = 3;
            int slotCount = TileEntityBeacon.effectsList[tier].length + 1;
            int rowWidth = slotCount * 22 + (slotCount - 1) * 2;

            for (int index = 0; index < slotCount - 1; ++index)
            {
                int effect = TileEntityBeacon.effectsList[tier][index].id;
                PowerButton beaconPowerButton1 = new PowerButton(this, tier << 8 | effect, this.guiLeft + 167 + index * 24 - rowWidth / 2, this.guiTop + 47, effect, tier);
                this.buttonList.add(beaconPowerButton1);

                if (tier >= this.tileBeacon.getLevels())
                {
                    beaconPowerButton1.enabled = false;
                }
                else if (effect == this.tileBeacon.getSecondaryEffect())
                {
                    beaconPowerButton1.setSelected(true);
                }
            }

            // The extra button takes the last slot and carries the primary effect id under tier 3,
            // so clicking it sets the secondary effect equal to the primary. It appears only when
            // a primary effect above 0 is set.
            if (this.tileBeacon.getPrimaryEffect() > 0)
            {
                PowerButton beaconpowerbutton = new PowerButton(this, tier << 8 | this.tileBeacon.getPrimaryEffect(), this.guiLeft + 167 + (slotCount - 1) * 24 - rowWidth / 2, this.guiTop + 47, this.tileBeacon.getPrimaryEffect(), tier);
                this.buttonList.add(beaconpowerbutton);

                if (tier >= this.tileBeacon.getLevels())
                {
                    beaconpowerbutton.enabled = false;
                }
                else if (this.tileBeacon.getPrimaryEffect() == this.tileBeacon.getSecondaryEffect())
                {
                    beaconpowerbutton.setSelected(true);
                }
            }
        }

        // Confirm is enabled only while slot 0 holds a stack and a primary effect above 0 is
        // chosen.
        this.confirmButton.enabled = this.tileBeacon.getStackInSlot(0) != null && this.tileBeacon.getPrimaryEffect() > 0;
    }

    /**
     * Fired when a control is clicked. This is the equivalent of GuiScreen.actionPerformed(GuiButton).
     */
    @Override
    protected void actionPerformed(ButtonWidget2 button)
    {
        // Cancel closes the screen and sends nothing.
        if (button.id == -2)
        {
            this.mc.displayGuiScreen(null);
        }
        else if (button.id == -1)
        {
            // The payload is two ints, primary then secondary, which makes 8 bytes.
            String channel = "MC|Beacon";
            ByteBuf buffer = Unpooled.buffer();

            try
            {
                buffer.writeInt(this.tileBeacon.getPrimaryEffect());
                buffer.writeInt(this.tileBeacon.getSecondaryEffect());
                this.mc.getNetHandler().sendPacket(new C17PacketCustomPayload(channel, buffer));
            }
            catch (Exception exception)
            {
                logger.error("Couldn\'t send beacon info", exception);
            }
            finally
            {
                // The finally block releases the buffer whether sendPacket returns or throws.
                buffer.release();
            }

            // The exception is caught above, so the screen closes even if the send failed.
            this.mc.displayGuiScreen(null);
        }
        else if (button instanceof PowerButton)
        {
            // Clicking the button that is already selected returns at once, with no effect change
            // and no rebuild.
            if (((PowerButton)button).isSelected())
            {
                return;
            }

            int buttonId = button.id;
            int effect = buttonId & 255;
            int tier = buttonId >> 8;

            // Tiers 0 to 2 set the primary effect. Tier 3, which includes the repeat-primary
            // button, sets the secondary effect.
            if (tier < 3)
            {
                this.tileBeacon.setPrimaryEffect(effect);
            }
            else
            {
                this.tileBeacon.setSecondaryEffect(effect);
            }

            // Clearing first stops initGui from adding duplicates. initGui sets buttonsNeedInit
            // again, so the direct updateScreen call rebuilds the rows at once with the new
            // selection and enabled states.
            this.buttonList.clear();
            this.initGui();
            this.updateScreen();
        }
    }

    /**
     * Draws the foreground layer: the effect labels and the overlay of the first hovered button.
     */
    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
    {
        GlStateManager.pushMatrix();
        this.drawString(fontRendererObj, I18n.format("tile.beacon.primary"), 62, 10, 14737632);
        this.drawString(fontRendererObj, I18n.format("tile.beacon.secondary"), 169, 10, 14737632);

        // Only the first hovered button gets updateHover. The mouse is shifted by guiLeft and
        // guiTop into the same origin the label positions use.
        for (ButtonWidget2 guibutton : this.buttonList)
        {
            if (guibutton.isHovered())
            {
                guibutton.updateHover(mouseX - this.guiLeft, mouseY - this.guiTop);
                break;
            }
        }

        GlStateManager.popMatrix();
    }

    /**
     * Draws the background of the GUI (gray area and slot boxes)
     */
    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().bindTexture(beaconTexture);
        // Centres the panel: with a screen width of 430, (430 - 230) / 2 gives 100.
        int i = (this.width - this.xSize) / 2;
        int j = (this.height - this.ySize) / 2;
        this.drawTexturedRect(i, j, 0, 0, this.xSize, this.ySize);
        // zLevel is raised to 100 only while the four payment items are drawn 22 pixels apart,
        // then reset to 0 so later drawing is not lifted.
        itemRender.zLevel = 100.0F;
        itemRender.renderItemIntoGui(this.fontRendererObj, this.mc.getTextureManager(), new Element(Items.emerald), i + 42, j + 109);
        itemRender.renderItemIntoGui(this.fontRendererObj, this.mc.getTextureManager(), new Element(Items.diamond), i + 42 + 22, j + 109);
        itemRender.renderItemIntoGui(this.fontRendererObj, this.mc.getTextureManager(), new Element(Items.gold_ingot), i + 42 + 44, j + 109);
        itemRender.renderItemIntoGui(this.fontRendererObj, this.mc.getTextureManager(), new Element(Items.iron_ingot), i + 42 + 66, j + 109);
        itemRender.zLevel = 0.0F;
    }
}
