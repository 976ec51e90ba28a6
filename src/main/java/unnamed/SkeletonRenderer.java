/*
 * Renders skeletons, choosing the texture and scale from the skeleton type, where type 1 gets the
 * wither texture and a larger body. Both texture lookups and the pre-render hook cast their
 * argument to SkeletonEntity, so they must only be given skeletons.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SkeletonRenderer
extends MobRenderer {
    private static final ResourceLocation normalTexture = new ResourceLocation("textures/entity/skeleton/skeleton.png");
    private static final ResourceLocation witherTexture = new ResourceLocation("textures/entity/skeleton/wither_skeleton.png");

    public SkeletonRenderer() {
        super(new SkeletonModel(), 2.3939395f * 0.20886075f);
    }

    protected void scaleSkeleton(SkeletonEntity entitylivingbaseIn, float partialTickTime) {
        // type 1 is the wither skeleton, drawn larger
        if (entitylivingbaseIn.getSkeletonType() == 1) {
            // Other types are drawn at their model scale, with no call here.
            GL11.glScalef(1.4153848f * 0.84782606f, 0.77260274f * 1.5531915f, 1.2f);
        }
    }

    @Override
    protected void applyTranslation() {
        // This offset is applied for every skeleton type.
        GL11.glTranslatef(0.28448275f * 0.32954547f, 0.8484849f * 0.22098213f, 0.0f);
    }

    protected ResourceLocation getSkeletonTexture(SkeletonEntity skeleton) {
        return skeleton.getSkeletonType() == 1 ? witherTexture : normalTexture;
    }

    @Override
    protected ResourceLocation getEntityTexture(EntityLiving entity) {
        return this.getSkeletonTexture((SkeletonEntity) entity);
    }

    @Override
    public void preRenderCallback(EntityLiving entitylivingbaseIn, float partialTickTime) {
        this.scaleSkeleton((SkeletonEntity) entitylivingbaseIn, partialTickTime);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return this.getSkeletonTexture((SkeletonEntity) entity);
    }
}
