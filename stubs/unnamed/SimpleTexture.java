// Stand-in for the game engine's plain texture: one image from the resources, read again on every load.
package unnamed;

public class SimpleTexture extends LoadedTexture {
    private final ResourceLocation location;

    public SimpleTexture(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public void loadTexture(TextureManager manager) {
        if (glTextureId < 0) {
            glTextureId = org.lwjgl.opengl.GL11.glGenTextures();
        }
        PackIconImage.upload(glTextureId, TextureManager.readImage(location));
    }
}
