// Stand-in for the game engine's chunk: 16x256x16 block ids and metadata, a height map and the population
// and save flags; stored as an NBT compound by the chunk loader.
package unnamed;

public class Chunk {
    public final World worldObj;
    public final int xPosition, zPosition;
    public static boolean isLit;
    public boolean isTerrainPopulated, isModified, loaded;
    public long lastSaveTime;
    final byte[] blocks = new byte[65536], metas = new byte[65536], biomes = new byte[256];

    public Chunk(World world, int x, int z) {
        this.worldObj = world;
        this.xPosition = x;
        this.zPosition = z;
    }

    private static int index(int x, int y, int z) {
        return (x << 12 | z << 8 | y);
    }

    public Block getBlock(int x, int y, int z) {
        return y < 0 || y > 255 ? GameBlocks.air : Block.byId[blocks[index(x, y, z)] & 255];
    }

    public int getMeta(int x, int y, int z) {
        return y < 0 || y > 255 ? 0 : metas[index(x, y, z)];
    }

    public boolean setBlock(int x, int y, int z, Block block, int meta) {
        if (y < 0 || y > 255) return false;
        blocks[index(x, y, z)] = (byte) block.id;
        metas[index(x, y, z)] = (byte) meta;
        isModified = true;
        return true;
    }

    /** The y just above the highest non-air block of the column. */
    public int getHeightValue(int x, int z) {
        int y = 255;
        while (y >= 0 && blocks[index(x, y, z)] == 0) --y;
        return y + 1;
    }

    public Biome getBiome(int x, int z) {
        return Biome.biomeList[biomes[z << 4 | x] & 255];
    }

    public void onLoad() {
        // Only sets the flag in this stub; the game's chunk also adds its tile entities and
        // entities to the world when it loads.
        loaded = true;
    }

    public void onUnload() {
        loaded = false;
    }

    /** Populates each of this chunk and its three lower neighbours whose +x, +z and +x+z neighbours are loaded. */
    public void init(ChunkProvider provider, ChunkProvider generator, int x, int z) {
        for (int dx = 0; dx <= 1; dx++) {
            for (int dz = 0; dz <= 1; dz++) {
                int cx = x - dx, cz = z - dz;
                if (provider.chunkExists(cx, cz) && provider.chunkExists(cx + 1, cz) && provider.chunkExists(cx, cz + 1)
                        && provider.chunkExists(cx + 1, cz + 1) && !provider.provideChunk(cx, cz).isTerrainPopulated) {
                    provider.populate(generator, cx, cz);
                }
            }
        }
    }

    public void setPopulating() {
        isTerrainPopulated = true;
    }

    public void onPopulated() {
        isModified = true;
    }

    public boolean needsSaving(boolean saveAll) {
        // This stub ignores saveAll and returns only the modified flag, while the game's chunk can
        // also report a chunk that holds entities as needing a save, based on world time.
        return isModified;
    }

    public ProfileValue toNbt() {
        ProfileValue tag = new ProfileValue();
        tag.setInteger("xPos", xPosition);
        tag.setInteger("zPos", zPosition);
        tag.setBoolean("TerrainPopulated", isTerrainPopulated);
        tag.setLong("LastUpdate", lastSaveTime);
        tag.setByteArray("Blocks", blocks);
        tag.setByteArray("Data", metas);
        tag.setByteArray("Biomes", biomes);
        return tag;
    }

    public static Chunk fromNbt(World world, ProfileValue tag) {
        Chunk chunk = new Chunk(world, tag.getInteger("xPos"), tag.getInteger("zPos"));
        chunk.isTerrainPopulated = tag.getBoolean("TerrainPopulated");
        System.arraycopy(tag.getByteArray("Blocks"), 0, chunk.blocks, 0, 65536);
        System.arraycopy(tag.getByteArray("Data"), 0, chunk.metas, 0, 65536);
        System.arraycopy(tag.getByteArray("Biomes"), 0, chunk.biomes, 0, 256);
        return chunk;
    }
}
