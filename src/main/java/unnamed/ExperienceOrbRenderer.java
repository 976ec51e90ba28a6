/*
 * Draws an experience orb as a camera-facing textured quad whose atlas cell comes from the orb's
 * texture index and whose tint pulses with its age. doRender and getEntityTexture cast the entity
 * to ExperienceOrb and hand off to the typed methods, so another entity type fails with a
 * ClassCastException. All transforms sit between one matrix push and pop.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ExperienceOrbRenderer extends EntityRenderBase {
    private static final ResourceLocation texture;

    static {
        texture = new ResourceLocation("textures/entity/experience_orb.png");
    }

    public ExperienceOrbRenderer() {
        this.shadowSize = 1.0941176f * 0.13709678f;
        this.shadowOpacity = 4.25f * 0.1764706f;
    }

    public void renderOrb(final ExperienceOrb orb, final double x, final double y, final double z, final float yaw, final float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, (float)z);
        this.bindEntityTexture(orb);
        final int i = orb.getTextureIndex();
        // The atlas is a 4-column grid of 16-pixel cells over 64 units; index 5 gives column 1,
        // row 1, so u and v both run from 0.25 to 0.5.
        final float f2 = (i % 4 * 16 + 0) / 64.0f;
        final float f3 = (i % 4 * 16 + 16) / 64.0f;
        final float f4 = (i / 4 * 16 + 0) / 64.0f;
        final float f5 = (i / 4 * 16 + 16) / 64.0f;
        final float f6 = 1.0f;
        final float f7 = 1.6666666f * 0.3f;
        final float f8 = 0.06153846f * 4.0625f;
        final int brightness = orb.getBrightness(partialTicks);
        // The packed light value holds one lightmap coordinate in its low 16 bits and the other
        // above them, split here by modulo and division by 65536.
        final int lightX = brightness % 65536;
        final int lightY = brightness / 65536;
        GlStateManager.setLightmapCoords(GlStateManager.LIGHTMAP_TEXTURE_UNIT, lightX / 1.0f, lightY / 1.0f);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        final float f9 = 255;
        final float f10 = (orb.age + partialTicks) / 2.0f;
        // Packs red into bits 16 and up, a fixed green of 255, and blue in the low byte; red and
        // blue follow sin(...) + 1, which stays in 0..2, so they oscillate with age at different
        // phases.
        final int k2 = (int)((MathHelper.sin(f10 + 0.0f) + 1.0f) * (0.8382353f * 0.5964912f) * f9) << 16 | (int)f9 << 8 | (int)((MathHelper.sin(f10 + 26.529007f * 0.15789473f) + 1.0f) * (1.081081f * 0.09250001f) * f9);
        // Undoing the viewer's yaw and pitch keeps the quad facing the camera.
        GL11.glRotatef(180 - this.renderManager.playerViewY, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(-this.renderManager.playerViewX, 1.0f, 0.0f, 0.0f);
        final float f11 = 0.22588237f * 1.328125f;
        GL11.glScalef(f11, f11, f11);
        final Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.setColor(k2, 128);
        tessellator.setNormal(0.0f, 1.0f, 0.0f);
        tessellator.addVertexWithUV(0.0f - f7, 0.0f - f8, 0.0, f2, f5);
        tessellator.addVertexWithUV(f6 - f7, 0.0f - f8, 0.0, f3, f5);
        tessellator.addVertexWithUV(f6 - f7, 1.0f - f8, 0.0, f3, f4);
        tessellator.addVertexWithUV(0.0f - f7, 1.0f - f8, 0.0, f2, f4);
        tessellator.draw();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
    }

    protected ResourceLocation getEntityTexture(final ExperienceOrb orb) {
        return ExperienceOrbRenderer.texture;
    }

    @Override // unnamed.EntityRenderBase
    public ResourceLocation getEntityTexture(final Entity entity) {
        return this.getEntityTexture((ExperienceOrb)entity);
    }

    @Override // unnamed.EntityRenderBase
    public void doRender(final Entity entity, final double x, final double y, final double z, final float yaw, final float partialTicks) {
        this.renderOrb((ExperienceOrb)entity, x, y, z, yaw, partialTicks);
    }
}
