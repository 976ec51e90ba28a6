// Stand-in for the game engine's world provider (the dimension): the surface, whose chunks may be dropped.
package unnamed;

public class ProfileSource {
    public boolean canDropChunk() {
        return true;
    }
}
