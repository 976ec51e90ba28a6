// Stand-in for the game engine's biped mob renderer: a living renderer that places held items with
// applyTranslation (this world's mobs hold none).
package unnamed;

public abstract class MobRenderer extends LivingRenderer {
    public MobRenderer(BaseModel model, float shadowSize) {
        super(model, shadowSize);
    }

    protected abstract void applyTranslation();

    protected ResourceLocation getEntityTexture(EntityLiving entity) {
        return getEntityTexture((Entity) entity);
    }
}
