// Stand-in for the game engine's item registry: the items atlas whose icon 0 is the fireball.
package unnamed;

public class Items {
    public static final TextureMaps textureAtlas = new TextureMaps();
}
