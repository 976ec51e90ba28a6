// Stand-in for the game engine's client world: flat ground at y 4 of one biome, the time of day and the loaded
// entities.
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
    public final WorldProvider provider = new WorldProvider();
    public Biome biome = Biome.plains;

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
     * The sun's place in the day from 0 to 1: 0 at noon (time 6000), 0.5 at midnight.
     */
    public float getCelestialAngle(float partialTicks) {
        float angle = ((worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
        return angle < 0.0F ? angle + 1.0F : angle;
    }

    public Biome getBiomeGenForCoords(int x, int z) {
        return biome;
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
