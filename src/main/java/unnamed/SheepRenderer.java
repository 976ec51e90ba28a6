/*
 * Renders sheep as a body model plus a fleece layer tinted from the sheep colour table on render
 * pass 0. The Entity overloads cast to SheepEntity and delegate, so any other entity type fails
 * the cast.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SheepRenderer extends LivingRenderer
{
    private static final ResourceLocation FUR_TEXTURE = new ResourceLocation("textures/entity/sheep/sheep_fur.png");
    private static final ResourceLocation SHEEP_TEXTURE = new ResourceLocation("textures/entity/sheep/sheep.png");

    public SheepRenderer(BaseModel model, BaseModel furModel, float shadowSize)
    {
        super(model, shadowSize);
        this.setModel(furModel);
    }

    protected int shouldRenderPass(SheepEntity sheep, int pass, float partialTicks)
    {
        // Sheared sheep and every pass other than 0 return -1, so no fleece is drawn for them.
        if (pass == 0 && !sheep.isSheared())
        {
            this.bindTexture(FUR_TEXTURE);
            int colorIndex;
            float blend;

            // Sheep named "jeb_" cycle smoothly through all fleece colours
            if (sheep.hasCustomName() && "jeb_".equals(sheep.getCustomNameTag()))
            {
                int ticksPerColor = 25;
                // Each colour holds for 25 ticks, and adding the entity id offsets the cycle for
                // each sheep. For example, 60 ticks and id 3 give index 5, fading from colour 5
                // toward colour 6 (both wrapped by the table length) with blend (10 +
                // partialTicks) / 25.
                colorIndex = sheep.ticksExisted / ticksPerColor + sheep.getEntityId();
                int fromColor = colorIndex % SheepEntity.SHEEP_COLORS.length;
                int toColor = (colorIndex + 1) % SheepEntity.SHEEP_COLORS.length;
                blend = ((float) (sheep.ticksExisted % ticksPerColor) + partialTicks) / ticksPerColor;
                GL11.glColor3f(SheepEntity.SHEEP_COLORS[fromColor][0] * (1.0F - blend) + SheepEntity.SHEEP_COLORS[toColor][0] * blend, SheepEntity.SHEEP_COLORS[fromColor][1] * (1.0F - blend) + SheepEntity.SHEEP_COLORS[toColor][1] * blend, SheepEntity.SHEEP_COLORS[fromColor][2] * (1.0F - blend) + SheepEntity.SHEEP_COLORS[toColor][2] * blend);
            } else
            {
                // The stored fleece colour is used directly as a row index into the colour table.
                colorIndex = sheep.getFleeceColor();
                GL11.glColor3f(SheepEntity.SHEEP_COLORS[colorIndex][0], SheepEntity.SHEEP_COLORS[colorIndex][1], SheepEntity.SHEEP_COLORS[colorIndex][2]);
            }

            return 1;
        } else
        {
            return -1;
        }
    }

    protected ResourceLocation getEntityTexture(SheepEntity sheep)
    {
        return SHEEP_TEXTURE;
    }

    @Override
    public int shouldRenderPass(EntityLiving entity, int pass, float partialTicks)
    {
        return this.shouldRenderPass((SheepEntity) entity, pass, partialTicks);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity)
    {
        return this.getEntityTexture((SheepEntity) entity);
    }
}
