/*
 * Draws Blaze entities with a BlazeModel and a fixed texture. Every doRender overload and
 * getEntityTexture casts its argument to EntityBlaze and forwards it, so any other entity type
 * causes a ClassCastException. renderBlaze rebuilds the model when its reported size differs from
 * the cached one, then hands drawing to the superclass.
 */
package unnamed;

public class BlazeRenderer extends LivingRenderer
{
    private static final ResourceLocation blazeTexture = new ResourceLocation("textures/entity/blaze.png");
    /**
     * Field initializers run after the superclass constructor, so this reads the model that
     * constructor stored; the cast fails if it is not a BlazeModel.
     */
    private int lastSize = ((BlazeModel)this.mainModel).getSize();

    public BlazeRenderer()
    {
        super(new BlazeModel(), 0.9054054F * 0.5522388F);
    }
    
    public void renderBlaze(EntityBlaze blaze, double x, double y, double z, float yaw, float partialTicks)
    {
        int size = ((BlazeModel)this.mainModel).getSize();
        if (size != this.lastSize)
        {
            this.lastSize = size;
            this.mainModel = new BlazeModel();
        }
        
        // Calls the superclass implementation directly, not the overrides below, so rendering does
        // not loop back into renderBlaze.
        super.doRender(blaze, x, y, z, yaw, partialTicks);
    }
    
    protected ResourceLocation getBlazeTexture(EntityBlaze blaze)
    {
        return this.blazeTexture;
    }
    
    @Override
    public void doRender(EntityLivingBase livingBase, double x, double y, double z, float yaw, float partialTicks)
    {
        this.renderBlaze((EntityBlaze)livingBase, x, y, z, yaw, partialTicks);
    }
    
    @Override
    public void doRender(EntityLiving living, double x, double y, double z, float yaw, float partialTicks)
    {
        this.renderBlaze((EntityBlaze)living, x, y, z, yaw, partialTicks);
    }
    
    @Override
    public ResourceLocation getEntityTexture(Entity entity)
    {
        return this.getBlazeTexture((EntityBlaze)entity);
    }
    
    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.renderBlaze((EntityBlaze)entity, x, y, z, yaw, partialTicks);
    }
}
