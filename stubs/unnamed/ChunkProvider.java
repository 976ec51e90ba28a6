// Stand-in for the game engine's chunk provider interface (the chunk cache and the chunk generator).
package unnamed;

import java.util.List;

public interface ChunkProvider {
    boolean chunkExists(int chunkX, int chunkZ);

    Chunk provideChunk(int chunkX, int chunkZ);

    Chunk loadChunk(int chunkX, int chunkZ);

    void populate(ChunkProvider provider, int chunkX, int chunkZ);

    boolean save(boolean saveAll, ProgressListener progressListener);

    boolean tick();

    boolean canSave();

    String makeString();

    List getPossibleCreatures(CreatureType creatureType, int x, int y, int z);

    BlockPos getNearestStructure(World worldIn, String structureName, int x, int y, int z);

    int getLoadedChunkCount();

    void recreateStructures(int chunkX, int chunkZ);

    void flush();
}
