/*
 * Draws a player model with GL calls from one shared ModelBiped. renderFakePlayer sets up a
 * screen-space transform for the local player and hands off to renderPlayer. renderPlayer poses
 * the model and applies the running emote. It then draws the skin, followed by the cape and the
 * wings when the player has them. Both methods push and pop the matrix, so the caller's transform
 * is left as it was.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws a player as a biped with its skin, its cape and its wings; the local player also shows the
 * running emote.
 */
public class PlayerPreviewRenderer {
    /**
     * One model shared by every call; renderPlayer poses it again on each call.
     */
    private static final ModelBiped model = new ModelBiped();

    /**
     * The local player on a screen, centred on (x, y), turned by yaw and tilted by pitch.
     */
    public static void renderFakePlayer(int x, int y, int scale, float yaw, float pitch, ResourceLocation skin) {
        AbstractClientPlayer player = (AbstractClientPlayer) Minecraft.getMinecraft().thePlayer;
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        // Clears depth so that whatever was drawn earlier in the frame cannot hide the preview.
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glTranslatef(x, y + scale * 0.9F, 500.0F);
        GL11.glScalef(scale, scale, -scale);
        GL11.glRotatef(180.0F, 0, 0, 1);
        GL11.glRotatef(pitch, 1, 0, 0);
        GL11.glRotatef(yaw, 0, 1, 0);
        renderPlayer(player, skin, 0, 0, player.ticksExisted, Minecraft.getMinecraft().partialTicks);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();
    }

    /**
     * Draws the player standing on the origin, facing -Z, one unit a block.
     */
    public static void renderPlayer(AbstractClientPlayer player, ResourceLocation skin, float limbSwing, float limbSwingAmount, float age, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glColor4f(1, 1, 1, 1);
        // Shrinks the model to 15/16 and flips its x and y axes.
        GL11.glScalef(-0.9375F, -0.9375F, 0.9375F);
        GL11.glTranslatef(0, -1.5F, 0);
        // 0.0625 is one sixteenth, since model units are pixels, sixteen to a block. Posing comes
        // first so the emote's changes are applied on top of it and are not overwritten.
        model.setRotationAngles(limbSwing, limbSwingAmount, age, 0, 0, 0.0625F, player);
        CheatBreaker.getInstance().getEmoteHandler().apply(player, model, partialTicks);
        TextureManager textures = Minecraft.getMinecraft().getTextureManager();
        textures.bindTexture(skin);
        model.render(0.0625F);
        ResourceLocation cape = player.getLocationCape();
        if (cape != null) {
            textures.bindTexture(cape);
            GL11.glPushMatrix();
            GL11.glTranslatef(0, 0, 0.125F);
            GL11.glRotatef(6.0F, 1, 0, 0);
            GL11.glRotatef(180.0F, 0, 1, 0);
            model.cloak.render(0.0625F);
            GL11.glPopMatrix();
        }
        Cosmetic wings = CheatBreaker.getInstance().getActiveWings(player.getUniqueID());
        if (wings != null) {
            textures.bindTexture(wings.getCapeLocation());
            // The wing angle swings between 5 and 35 degrees as age rises, one full cycle every
            // 10π (about 31.4) age units.
            float flap = 20.0F + 15.0F * MathHelper.sin(age * 0.2F);
            // Runs twice, with side -1 and then 1, mirroring the offset, the turn and the quad's
            // width for the two wings.
            for (int side = -1; side <= 1; side += 2) {
                GL11.glPushMatrix();
                GL11.glTranslatef(side * 0.125F, 0.25F, 0.15F);
                GL11.glRotatef(side * flap, 0, 1, 0);
                GL11.glBegin(GL11.GL_QUADS);
                // Each wing is a square quad of side scale × 4, centred vertically on its hinge
                // and reaching outward along x.
                float size = wings.getScale() * 4.0F;
                GL11.glTexCoord2f(0, 0);
                GL11.glVertex3f(0, -size / 2, 0);
                GL11.glTexCoord2f(1, 0);
                GL11.glVertex3f(side * size, -size / 2, 0);
                GL11.glTexCoord2f(1, 1);
                GL11.glVertex3f(side * size, size / 2, 0);
                GL11.glTexCoord2f(0, 1);
                GL11.glVertex3f(0, size / 2, 0);
                GL11.glEnd();
                GL11.glPopMatrix();
            }
        }
        GL11.glPopMatrix();
    }
}
