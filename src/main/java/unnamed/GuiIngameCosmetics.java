/*
 * Shows the player's cosmetics as a paged list of buttons beside a live player preview, with a
 * back label and left and right arrows. The constructor builds one CosmeticButton per cosmetic;
 * drawScreen lays them out from pageNumber, and mouseClicked uses the same pageNumber to page,
 * route clicks to visible buttons, and then apply the active cape and wings to the player's entity
 * in the world.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.lwjgl.opengl.GL11;

public class GuiIngameCosmetics extends AccountScreen {

    /**
     * Filled once in the constructor and never refreshed, so the list reflects the cosmetics known
     * when the screen was created.
     */
    private final List<CosmeticButton> cosmetics = new ArrayList<>();

    private ResourceLocation leftIcon = new ResourceLocation("client/icons/left.png");
    private ResourceLocation rightIcon = new ResourceLocation("client/icons/right.png");

    private final TextLabel backButton = new TextLabel("BACK");

    /**
     * Counts columns of five, so the first visible index is pageNumber * 5.
     */
    private int pageNumber = 0;

    public GuiIngameCosmetics() {

        for (Cosmetic o : CheatBreaker.getInstance().getCosmetics()) {
            cosmetics.add(new CosmeticButton(o, 1.0F));
        }

    }

    @Override
    public void drawScreen(float mouseX, float mouseY) {
        super.drawScreen(mouseX, mouseY);

        float panelInset = 85.0F;

        // Two translucent panels: the left one holds the list and arrows, the right one the player
        // preview.
        DrawUtils.drawCosmeticsMenu(getScreenWidth() / 2.0 - 250.0, getScreenHeight() / 2.0F - 95.0F, getScreenWidth() / 2.0F + panelInset, getScreenHeight() / 2.0F + 110.0F, 0x50000000);
        DrawUtils.drawCosmeticsMenu(getScreenWidth() / 2.0 + 95.0F, getScreenHeight() / 2.0F - 95.0F, getScreenWidth() / 2.0F + 250.0F, getScreenHeight() / 2.0F + 110.0F, 0x50000000);

        CosmeticRenderer.drawRoundedRect(getScreenWidth() / 2.0 - 235.0F, getScreenHeight() / 2.0F + 75.0F, getScreenWidth() / 2.0F + 70.0F, getScreenHeight() / 2.0F + 76.0F, 2d, 0x50F5F5F5);

        PlayerPreviewRenderer.renderFakePlayer((int) (getScreenWidth() / 2.0F + 170.0F), (int) (getScreenHeight() / 2.0F + 10.0F), 75, -882.0F, -25.0F, Minecraft.getMinecraft().thePlayer.getLocationSkin());

        CheatBreaker.getInstance().cosmeticsPreviewNotAvailable.drawCenteredString("Cosmetic Preview", getScreenWidth() / 2.0F + 170.0F, getScreenHeight() / 2.0F + 90.0F, 0x8FFFFFFF);

        backButton.setBounds(getScreenWidth() / 2.0F - 30.0F, getScreenHeight() / 2.0F + 125.0F, 60.0F, 12.0F);
        backButton.render(mouseX, mouseY, true);

        // The connection check comes first, so while disconnected the list stays hidden even when
        // cosmetics exist.
        if (!CheatBreaker.getInstance().getConnection().isConnected()) {
            CheatBreaker.getInstance().connectingText.drawString("Connecting...", getScreenWidth() / 2.0F - 75.0F, getScreenHeight() / 2.0F - 10.0F, -1);
        } else if (cosmetics.isEmpty()) {
            CheatBreaker.getInstance().connectingText.drawString("No cosmetics owned.", getScreenWidth() / 2.0F - 75.0F, getScreenHeight() / 2.0F - 10.0F, -1);
        } else {
            int index = 0;
            float yOffset = 0.0F;

            // Each page shows two columns of five; pageNumber advances by two per page
            for (CosmeticButton button : cosmetics) {
                index++;
                // The outer test picks the first column, indices pageNumber*5 to pageNumber*5+4,
                // drawn at x = width/2 - 235 from y = height/2 - 80. The inner test then keeps the
                // next five as the second column at x = width/2 - 75.
                if (!(((index - 1) >= pageNumber * 5) && ((index - 1) < (pageNumber + 1) * 5))) {
                    if (!(((index - 1) >= pageNumber * 5) && ((index - 1) < (pageNumber + 2) * 5))) {
                        continue;
                    }
                    // yOffset is not reset between columns, so the -230 base offsets the first
                    // column's accumulated heights: with buttons 30 high, five add 150 and -230 +
                    // 150 puts the second column's top at height/2 - 80, level with the first.
                    button.setBounds((int) getScreenWidth() / 2 - 75, (int) (getScreenHeight() / 2.0F - 230.0F + yOffset), 152, button.getHeight());
                    button.drawAt((int) mouseX, (int) mouseY, 1.0F);
                    yOffset += button.getHeight();
                    continue;
                }
                button.setBounds((int) getScreenWidth() / 2 - 235, (int) (getScreenHeight() / 2.0F - 80.0F + yOffset), 152, button.getHeight());
                button.drawAt((int) mouseX, (int) mouseY, 1.0F);
                yOffset += button.getHeight();
            }

            // Arrows appear only when there are more than five cosmetics.
            if (cosmetics.size() > 5) {

                float fixZ = 15;
                float fixY = 87;

                // The left hit box spans x from width/2 - 40 to width/2 - 1 and y from height/2 +
                // 80 to height/2 + 100; hovering raises the icon alpha from 0.5 to 0.75.
                boolean hoverButtonLeft = mouseX > getScreenWidth() / 2.0F - 40.0F && mouseX < getScreenWidth() / 2.0F - 1.0F && mouseY > getScreenHeight() / 2.0F + 80.0F && mouseY < getScreenHeight() / 2.0F + 100.0F;
                GL11.glColor4f(1.0F, 1.0F, 1.0F, hoverButtonLeft ? 0.75F : 0.5F);
                CosmeticRenderer.drawIcon(leftIcon, 4.0F, getScreenWidth() / 2.0F - fixZ, getScreenHeight() / 2.0F + fixY);

                boolean hoverButtonRight = mouseX > getScreenWidth() / 2.0F + 1.0F && mouseX < getScreenWidth() / 2.0F + 40.0F && mouseY > getScreenHeight() / 2.0F + 80.0F && mouseY < getScreenHeight() / 2.0F + 100.0F;
                GL11.glColor4f(1.0F, 1.0F, 1.0F, hoverButtonRight ? 0.75F : 0.5F);
                CosmeticRenderer.drawIcon(rightIcon, 4.0F, getScreenWidth() / 2.0F + fixZ - 5.0F, getScreenHeight() / 2.0F + fixY);
            }
        }
    }

    @Override
    public void mouseClicked(float mouseX, float mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);

        if (backButton.isMouseOver(mouseX, mouseY)) {
            // A back click leaves the screen at once, so the paging and cosmetic handling below
            // are skipped.
            Minecraft.getMinecraft().getSoundHandler().playSound(ScalableTexture.createScaled(new ResourceLocation("gui.button.press"), 1.0F));
            Minecraft.getMinecraft().displayGuiScreen(new ChatClickableScreen());
        } else {
            if (cosmetics.size() > 5) {

                boolean hoverButtonLeft = mouseX > getScreenWidth() / 2.0F - 40.0F && mouseX < getScreenWidth() / 2.0F - 1.0F && mouseY > getScreenHeight() / 2.0F + 80.0F && mouseY < getScreenHeight() / 2.0F + 100.0F;
                boolean hoverButtonRight = mouseX > getScreenWidth() / 2.0F + 1.0F && mouseX < getScreenWidth() / 2.0F + 40.0F && mouseY > getScreenHeight() / 2.0F + 80.0F && mouseY < getScreenHeight() / 2.0F + 100.0F;

                // Paging right is allowed while pageNumber + 2 < size / 5. With 12 cosmetics, 0 +
                // 2 < 2.4 moves to page 2 showing indices 10 and 11, and then 4 < 2.4 stops it;
                // with exactly 10, 2 < 2.0 fails, since both columns already show all ten.
                if (pageNumber > 0 && hoverButtonLeft) {
                    pageNumber -= 2;
                    Minecraft.getMinecraft().getSoundHandler().playSound(ScalableTexture.createScaled(new ResourceLocation("gui.button.press"), 1.0F));
                } else if (hoverButtonRight && pageNumber + 2 < (float) cosmetics.size() / 5.0F) {
                    pageNumber += 2;
                    Minecraft.getMinecraft().getSoundHandler().playSound(ScalableTexture.createScaled(new ResourceLocation("gui.button.press"), 1.0F));
                }

            }

            int index = 0;

            for (CosmeticButton button : cosmetics) {
                index++;
                // Only buttons in the visible range, the same one drawScreen uses, receive the
                // click.
                if (((index - 1) >= pageNumber * 5) && ((index - 1) < (pageNumber + 2) * 5)) {

                    button.mouseClicked((int) mouseX, (int) mouseY, mouseButton);
                }
            }

            // After every other click, the active cape and wings for the session's profile are
            // re-read and applied to the player's entity; any exception, such as having no world
            // loaded, is printed instead of propagated.
            try {
                UUID uuid = Minecraft.getMinecraft().getSession().getGameProfile().getId();

                Cosmetic cosmeticCape = CheatBreaker.getInstance().getActiveCape(uuid);
                Cosmetic cosmeticWings = CheatBreaker.getInstance().getActiveWings(uuid);

                PlayerEntity thePlayer = Minecraft.getMinecraft().theWorld.getPlayerByUUID(uuid.toString());

                if (thePlayer != null) {
                    // Each cosmetic is applied only when non-null, so a null leaves the player's
                    // current one in place.
                    if (cosmeticWings != null) {
                        ((AbstractClientPlayer) thePlayer).setActiveWings(cosmeticWings);
                    }

                    // The cape is set only on an AbstractClientPlayer, as every player of the world is.
                    if (cosmeticCape != null && thePlayer instanceof AbstractClientPlayer) {
                        ((AbstractClientPlayer) thePlayer).setCosmeticCape(cosmeticCape.getCapeLocation());
                        ((AbstractClientPlayer) thePlayer).setActiveCape(cosmeticCape);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
