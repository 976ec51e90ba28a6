// Stand-in for the game engine's texture object that the texture manager registers under a location
// and loads itself.
package unnamed;

public abstract class LoadedTexture {
    protected int glTextureId = -1;

    public abstract void loadTexture(TextureManager manager);

    public int getGlTextureId() {
        return glTextureId;
    }
}
