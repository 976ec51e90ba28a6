// Stand-in for the game engine's entity renderer base: the one render hook (doRender), the entity's
// texture and its binding (the one place entity textures are bound), and the round shadow under the entity.
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class EntityRenderBase {
    protected RenderManager renderManager;
    protected float shadowSize;
    protected float shadowOpacity = 1.0F;

    public abstract void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    public abstract ResourceLocation getEntityTexture(Entity entity);

    /**
     * Binds the entity's texture, or the random skin variant that the resource packs' rules choose for it.
     */
    protected void bindEntityTexture(Entity entity) {
        ResourceLocation texture = getEntityTexture(entity);
        if (texture != null) {
            bindTexture(RandomMobs.getTextureLocation(entity, texture));
        }
    }

    protected void bindTexture(ResourceLocation texture) {
        renderManager.textureManager.bindTexture(texture);
    }

    public FontRenderer getFontRenderer() {
        return renderManager.fontRenderer;
    }

    /** A dark disc on the ground under the entity, fading with its height above the ground. */
    public void doRenderShadow(Entity entity, double x, double y, double z) {
        double ground = entity.worldObj.getGroundLevel() - entity.posY;
        float alpha = shadowOpacity * 0.5F * (float) (1.0 + ground / 4.0);
        if (shadowSize <= 0 || alpha <= 0) return;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDepthMask(false);
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(GL11.GL_TRIANGLE_FAN);
        tessellator.setColorRGBA_F(0, 0, 0, alpha);
        tessellator.addVertex(x, y + ground + 0.01, z);
        for (int i = 0; i <= 16; i++) {
            double angle = -i * Math.PI / 8;
            tessellator.addVertex(x + Math.cos(angle) * shadowSize, y + ground + 0.01, z + Math.sin(angle) * shadowSize);
        }
        tessellator.draw();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LIGHTING);
    }
}
