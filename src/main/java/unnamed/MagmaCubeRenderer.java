/*
 * Draws the magma cube mob with a fixed texture. Before the model is drawn, it scales the model by
 * the slime's size and stretches it vertically as the squish factor changes.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class MagmaCubeRenderer extends LivingRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/slime/magmacube.png");

    public MagmaCubeRenderer() {
        // The shadow size is the product of the two constants, about 0.25.
        super(new ModelMagmaCube(), 1.2405063F * 0.20153062F);
    }

    protected ResourceLocation getMagmaTexture(SlimeEntity entity) {
        return TEXTURE;
    }

    protected void applyScale(SlimeEntity entity, float partialTicks) {
        int size = entity.getSlimeSize();
        // The two constants multiply to about 0.5. Example: size 2 with an interpolated squish of
        // 0.5 gives 0.5 / 2 + 1 = 1.25, so squish is 0.8. X and z are then scaled by 1.6 and y by
        // 2.5. An interpolated squish of 0 scales all axes evenly by the size.
        float squish = 1.0F / ((entity.prevSquishFactor + (entity.squishFactor - entity.prevSquishFactor) * partialTicks) / ((float) size * (0.65384614F * 0.7647059F) + 1.0F) + 1.0F);
        float scale = size;
        GL11.glScalef(squish * scale, 1.0F / squish * scale, squish * scale);
    }

    @Override
    public void preRenderCallback(EntityLiving entity, float partialTicks) {
        this.applyScale((SlimeEntity) entity, partialTicks);
    }

    @Override
    //getEntityTexture
    public ResourceLocation getEntityTexture(Entity entity) {
        return this.getMagmaTexture((SlimeEntity) entity);
    }
}
