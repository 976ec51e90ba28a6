// Stand-in for the game engine's chunk coordinate pair: packs a chunk position into one long key.
package unnamed;

public class ChunkPos {
    public static long toLong(int x, int z) {
        return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
    }
}
