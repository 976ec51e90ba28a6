// Stand-in for the game engine's server world: the integrated server's world, whose chunks the project's
// ServerChunkCache provides from the save (ProfileStore) or the forest-biome generator; it keeps the chunks
// around the player loaded and queues the far ones for unloading.
package unnamed;

import java.util.ArrayList;

public class WorldServer extends World {
    public final ProfileSource provider = new ProfileSource();
    public final ProfileStore saveHandler;
    public final ServerChunkCache theChunkProviderServer;
    public boolean disableSaving;
    private final ProfileOptions worldInfo;

    public WorldServer(ProfileStore saveHandler, long seed) {
        this.saveHandler = saveHandler;
        ProfileOptions info = saveHandler.getOptions();
        this.worldInfo = info != null ? info : new ProfileOptions(seed);
        this.chunkProvider = theChunkProviderServer = new ServerChunkCache(this, saveHandler.lookup(provider), new ChunkGenerator(this, worldInfo.seed));
    }

    public ProfileOptions getWorldInfo() {
        return worldInfo;
    }

    /** Loads the chunks within the radius of the block position and queues the loaded ones beyond it for dropping. */
    public void updateChunksAround(double x, double z, int radius) {
        int cx = (int) Math.floor(x) >> 4, cz = (int) Math.floor(z) >> 4;
        for (Object o : new ArrayList<>(theChunkProviderServer.getLoadedChunks())) {
            Chunk chunk = (Chunk) o;
            if (Math.abs(chunk.xPosition - cx) > radius || Math.abs(chunk.zPosition - cz) > radius) {
                theChunkProviderServer.dropChunk(chunk.xPosition, chunk.zPosition);
            }
        }
        for (int i = -radius; i <= radius; i++) {
            for (int j = -radius; j <= radius; j++) {
                theChunkProviderServer.loadChunk(cx + i, cz + j);
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        worldInfo.worldTime = getWorldTime();
        theChunkProviderServer.tick();
    }

    public void saveAll() {
        saveHandler.write(worldInfo);
        theChunkProviderServer.save(true, null);
        theChunkProviderServer.flush();
    }
}
