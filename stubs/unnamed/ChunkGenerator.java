// Stand-in for the game engine's chunk generator: stone terrain shaped by noise and the biome's height,
// the forest biomes (forest, flower forest, birch, roofed forest, hills) in 64-block cells, their top
// blocks, and population through the biome's decorate.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ChunkGenerator implements ChunkProvider {
    static final Biome[] BIOMES = {Biome.forest, Biome.flowerForest, Biome.birchForest, Biome.roofedForest, Biome.extremeHills, Biome.forestHills, Biome.birchForestHills};
    private final World world;
    private final long seed;
    private final NoiseGenerator heightNoise, surfaceNoise;

    public ChunkGenerator(World world, long seed) {
        this.world = world;
        this.seed = seed;
        this.heightNoise = new NoiseGenerator(seed);
        this.surfaceNoise = new NoiseGenerator(seed + 1);
    }

    public Biome getBiome(int x, int z) {
        long h = new Random(seed ^ (long) (x >> 6) * 341873128712L ^ (long) (z >> 6) * 132897987541L).nextLong();
        return BIOMES[(int) Math.floorMod(h, (long) BIOMES.length)];
    }

    @Override
    public Chunk provideChunk(int chunkX, int chunkZ) {
        Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L);
        Chunk chunk = new Chunk(world, chunkX, chunkZ);
        Block[] column = new Block[256];
        byte[] metas = new byte[256];
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = chunkX * 16 + x, wz = chunkZ * 16 + z;
                Biome biome = getBiome(wx, wz);
                int height = 64 + (int) ((biome.rootHeight + biome.heightVariation * heightNoise.noise(wx / 32.0, wz / 32.0)) * 16);
                for (int y = 0; y < 256; y++) {
                    column[y] = y == 0 ? GameBlocks.bedrock : y <= height ? GameBlocks.stone : y < 63 ? GameBlocks.water : GameBlocks.air;
                    metas[y] = 0;
                }
                biome.replaceTopBlocks(world, random, column, metas, wx, wz, surfaceNoise.noise(wx / 8.0, wz / 8.0) * 3 + 0.5);
                for (int y = 0; y < 256; y++) {
                    chunk.setBlock(x, y, z, column[y], metas[y]);
                }
                chunk.biomes[z << 4 | x] = (byte) biome.id;
            }
        }
        chunk.isModified = false;
        return chunk;
    }

    @Override
    public Chunk loadChunk(int chunkX, int chunkZ) {
        return provideChunk(chunkX, chunkZ);
    }

    @Override
    public boolean chunkExists(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public void populate(ChunkProvider provider, int chunkX, int chunkZ) {
        Random random = new Random(seed ^ chunkX * 341873128712L ^ chunkZ * 132897987541L);
        getBiome(chunkX * 16 + 16, chunkZ * 16 + 16).decorate(world, random, chunkX * 16, chunkZ * 16);
    }

    @Override
    public boolean save(boolean saveAll, ProgressListener progressListener) {
        return true;
    }

    @Override
    public boolean tick() {
        return false;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    @Override
    public String makeString() {
        return "RandomLevelSource";
    }

    @Override
    public List getPossibleCreatures(CreatureType creatureType, int x, int y, int z) {
        // This stub gives only the passive creature list, while the game's generator returns the
        // biome's spawn list for whichever creature type is asked.
        return creatureType == CreatureType.CREATURE ? getBiome(x, z).spawnableCreatureList : Collections.emptyList();
    }

    @Override
    public BlockPos getNearestStructure(World worldIn, String structureName, int x, int y, int z) {
        // Always null in this stub, while the game's generator returns the nearest stronghold
        // position when strongholds are generated.
        return null;
    }

    @Override
    public int getLoadedChunkCount() {
        return 0;
    }

    @Override
    public void recreateStructures(int chunkX, int chunkZ) {
    }

    @Override
    public void flush() {
    }
}
