// Stand-in for the game engine's icon: a sprite of a texture atlas, with its texture coordinates there.
package unnamed;

public interface TextureObject {
    float getMinU();

    float getMaxU();

    float getMinV();

    float getMaxV();
}
