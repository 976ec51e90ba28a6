// Stand-in for the game engine's chunk cache of a rebuild: the blocks and tile entities of a box of the world.
package unnamed;

public class ChunkCache {
    private final World world;
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    public ChunkCache(World world, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int padding) {
        this.world = world;
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** True when the box holds nothing but air. */
    public boolean isEmpty() {
        for (int y = minY; y < maxY; y++) {
            for (int x = minX; x < maxX; x++) {
                for (int z = minZ; z < maxZ; z++) {
                    if (getBlock(x, y, z) != GameBlocks.air) return false;
                }
            }
        }
        return true;
    }

    public void beginRender() {
    }

    public void endRender() {
    }

    public Block getBlock(int x, int y, int z) {
        return world.getBlock(x, y, z);
    }

    public TileEntityBase getTileEntity(int x, int y, int z) {
        return world.getTileEntity(x, y, z);
    }
}
