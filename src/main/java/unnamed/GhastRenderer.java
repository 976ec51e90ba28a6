/*
 * Renders a ghast with a texture chosen by whether it is attacking, and stretches the model each
 * frame from its interpolated attack counter.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GhastRenderer
        extends LivingRenderer {
    private static final ResourceLocation normalTexture = new ResourceLocation("textures/entity/ghast/ghast.png");
    private static final ResourceLocation shootingTexture = new ResourceLocation("textures/entity/ghast/ghast_shooting.png");

    public GhastRenderer() {
        super(new GhastModel(), 0.9787234F * 0.51086956F);
    }

    protected ResourceLocation getGhastTexture(GhastEntity ghast) {
        return ghast.isAttacking() ? shootingTexture : normalTexture;
    }

    protected void scaleGhast(GhastEntity entityGhast, float partialTicks) {
        // Blends the previous and current counter by partialTicks and divides by 20, so a counter
        // of 20 gives 1.
        float swell = (float)(entityGhast.prevAttackCounter + (entityGhast.attackCounter - entityGhast.prevAttackCounter) * partialTicks) / 20.0F;

        if (swell < 0.0F) {
            swell = 0.0F;
        }

        // A counter of 0 gives swell 1 and a scale of 4.5 on every axis. A counter of 20 gives
        // swell 1/3, so Y becomes about 4.17 and X and Z become 5.5, flattening and widening the
        // body.
        swell = 1.0F / (swell * swell * swell * swell * swell * 2.0F + 1.0F);
        float scaleY = (8 + swell) / 2.0F;
        float scaleXZ = (8 + 1.0F / swell) / 2.0F;
        GL11.glScalef(scaleXZ, scaleY, scaleXZ);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void preRenderCallback(EntityLiving entity, float partialTicks) {
        this.scaleGhast((GhastEntity) entity, partialTicks);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return this.getGhastTexture((GhastEntity) entity);
    }
}
