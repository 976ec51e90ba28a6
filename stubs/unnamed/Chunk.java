// Stand-in for the game engine's chunk: whether it is loaded, and whether it changed since last drawn.
package unnamed;

public class Chunk {
    public final int x, z;
    public boolean loaded = true;
    public boolean modified;

    public Chunk(int x, int z) {
        this.x = x;
        this.z = z;
    }
}
