/*
 * Base for renderers that draw a TileEntityBase at a position and partial tick; subclasses
 * implement render and reach textures and fonts through the injected dispatcher.
 */
package unnamed;

public abstract class AbstractRenderer {

    protected RendererDispatcher renderManager;

    public abstract void render(TileEntityBase tile, double x, double y, double z, float partialTicks);

    protected void bindTexture(final ResourceLocation location) {
        final TextureManager manager = this.renderManager.textureManager;

        // A null texture manager turns binding into a silent no-op.
        if (manager != null) {
            manager.bindTexture(location);
        }
    }

    /**
     * Must be called before bindTexture or getFontRenderer, which both dereference renderManager.
     */
    public void setRenderManager(final RendererDispatcher manager) {
        this.renderManager = manager;
    }

    public void onEvent(final World view) {

    }

    public FontRenderer getFontRenderer() {
        return this.renderManager.getFontRenderer();
    }
}
