// Stand-in for the game engine's item texture atlas: a grid of 16 by 16 icons; icon i is the i-th cell.
package unnamed;

public class TextureMaps {
    public static final ResourceLocation itemsTexture = new ResourceLocation("textures/atlas/items.png");

    public TextureObject getSprite(int index) {
        float u = index % 16 / 16.0F, v = index / 16 / 16.0F;
        return new TextureObject(u, u + 1 / 16.0F, v, v + 1 / 16.0F);
    }
}
