// Stand-in for the game engine's client world: flat ground at y 4 and the loaded entities.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<PlayerEntity> playerEntities = new ArrayList<>();
    private long worldTime = 6000L;
    private final Map<Long, Chunk> chunks = new HashMap<>();
    public final List<String> playedSounds = new ArrayList<>();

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

    /**
     * The top of the solid ground: blocks below y 4 are solid.
     */
    public double getGroundLevel() {
        return 4.0D;
    }

    public Block getBlock(int x, int y, int z) {
        return y < getGroundLevel() ? Block.ground : Block.air;
    }

    public Chunk getChunk(int x, int z) {
        return chunks.computeIfAbsent(((long) x << 32) ^ (z & 0xFFFFFFFFL), key -> new Chunk(x, z));
    }

    public void playSound(double x, double y, double z, String name, float volume, float pitch, boolean distanceDelay) {
        playedSounds.add(name);
    }
}
