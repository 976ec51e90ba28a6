/*
 * Renders cows through LivingRenderer, which gets the model and shadow size, and supplies one
 * fixed cow texture.
 */
package unnamed;

public class CowRenderer extends LivingRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cow/cow.png");

    public CowRenderer(BaseModel context, float shadowSize) {
        super(context, shadowSize);
    }

    protected ResourceLocation getTexture(final EntityCow cow) {
        // Every cow shares the same texture, so the argument is not read.
        return TEXTURE;
    }

    // Generic entity entry point; delegates to the cow-specific overload.
    @Override
    public ResourceLocation getEntityTexture(final Entity entity) {
        // The cast throws ClassCastException for any entity that is not an EntityCow.
        return getTexture((EntityCow) entity);
    }
}
