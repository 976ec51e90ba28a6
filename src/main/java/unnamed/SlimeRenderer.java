/*
 * Renders slimes in two passes and scales each slime by its size and interpolated squish. Pass 0
 * swaps in the outer layer model with alpha blending, and pass 1 restores the GL state. The
 * overrides taking EntityLiving or Entity cast to SlimeEntity and forward to the typed methods.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SlimeRenderer extends LivingRenderer
{
    private static final ResourceLocation slimeTexture = new ResourceLocation("textures/entity/slime/slime.png");
    private BaseModel outerModel;

    public SlimeRenderer(BaseModel model, BaseModel layerModel, float shadowSize)
    {
        super(model, shadowSize);
        outerModel = layerModel;
    }

    protected int shouldRenderPass(SlimeEntity slime, int pass, float partialTicks)
    {
        // Invisible slimes return 0 before any GL state is touched.
        if (slime.isInvisible())
        {
            return 0;
        }

        if (pass == 0)
        {
            setModel(outerModel);
            GL11.glEnable(GL11.GL_NORMALIZE);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            return 1;
        }
        else
        {
            if (pass == 1)
            {
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            }

            return -1;
        }
    }

    protected void scaleModel(SlimeEntity slime, float partialTicks)
    {
        float size = slime.getSlimeSize();
        // Interpolated squish stretches the model vertically and shrinks it horizontally
        float squishAmount = 1.0F / ((slime.prevSquishFactor + (slime.squishFactor - slime.prevSquishFactor) * partialTicks) / (size * (0.4933333F * 1.0135136F) + 1.0F) + 1.0F);
        // The two factors in the divisor multiply to 0.5. Example: size 1 and squish 1 give
        // squishAmount 1 / (1 / 1.5 + 1) = 0.6, so the scale is (0.6, 1.667, 0.6), while squish 0
        // scales evenly by size.
        GL11.glScalef(squishAmount * size, 1.0F / squishAmount * size, squishAmount * size);
    }

    protected ResourceLocation getEntityTexture(SlimeEntity slime)
    {
        return slimeTexture;
    }

    @Override
    public void preRenderCallback(EntityLiving entity, float partialTicks)
    {
        // The cast throws ClassCastException if a non-slime entity is passed.
        scaleModel((SlimeEntity)entity, partialTicks);
    }

    @Override
    public int shouldRenderPass(EntityLiving entity, int pass, float partialTicks)
    {
        return shouldRenderPass((SlimeEntity)entity, pass, partialTicks);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity)
    {
        return getEntityTexture((SlimeEntity)entity);
    }
}
