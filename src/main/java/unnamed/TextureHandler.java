package unnamed;

/**
 * Binds the minimap's textures through the game's texture manager.
 */
public class TextureHandler {
    public void bind(ResourceLocation location) {
        Minecraft.getMinecraft().getTextureManager().bindTexture(location);
    }
}
