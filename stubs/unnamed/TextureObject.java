// Stand-in for the game engine's icon: a sprite of a texture atlas.
package unnamed;

public interface TextureObject {
}
