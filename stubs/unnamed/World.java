// Stand-in for the game engine's client world: flat ground at y 4 and the loaded entities.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<PlayerEntity> playerEntities = new ArrayList<>();
    private long worldTime = 6000L;
    public ChunkProvider chunkProvider;
    public boolean isRemote;

    public void spawnEntityInWorld(Entity entity) {
        loadedEntityList.add(entity);
        if (entity instanceof PlayerEntity) {
            playerEntities.add((PlayerEntity) entity);
        }
    }

    public void tick() {
        ++worldTime;
        for (Entity entity : new ArrayList<>(loadedEntityList)) {
            entity.onUpdate();
        }
    }

    public long getWorldTime() {
        return worldTime;
    }

    public BlockType getBlock(int x, int y, int z) {
        return chunkProvider.provideChunk(x >> 4, z >> 4).getBlock(x & 15, y, z & 15);
    }

    public boolean setBlock(int x, int y, int z, BlockType block, int meta, int flags) {
        return chunkProvider.provideChunk(x >> 4, z >> 4).setBlock(x & 15, y, z & 15, block, meta);
    }

    public int getHeightValue(int x, int z) {
        return chunkProvider.provideChunk(x >> 4, z >> 4).getHeightValue(x & 15, z & 15);
    }
}
