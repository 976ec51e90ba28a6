// Stand-in for the game engine's world: the loaded entities, the time of day, one biome, and blocks from its
// chunk provider (the integrated server's world) or, on the client, flat ground at y 4. The client's world plays
// sounds through the sound handler.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<PlayerEntity> playerEntities = new ArrayList<>();
    public final List<TileEntityBase> loadedTileEntityList = new ArrayList<>();
    private long worldTime = 6000L;
    private final Map<Long, Chunk> chunks = new HashMap<>();
    public ChunkProvider chunkProvider;
    public boolean isRemote;
    public final WorldProvider provider = new WorldProvider();
    public Biome biome = Biome.plains;

    public void spawnEntityInWorld(Entity entity) {
        loadedEntityList.add(entity);
        if (entity instanceof PlayerEntity) {
            playerEntities.add((PlayerEntity) entity);
        }
    }

    public PlayerEntity getPlayerByUUID(String id) {
        return playerEntities.stream().filter(player -> player.getUniqueID().toString().replace("-", "").equals(id.replace("-", ""))).findFirst().orElse(null);
    }

    public void tick() {
        ++worldTime;
        for (Entity entity : new ArrayList<>(loadedEntityList)) {
            entity.onUpdate();
        }
        loadedTileEntityList.forEach(TileEntityBase::updateEntity);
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
     * The top of the solid ground of the client's flat world: blocks below y 4 are solid.
     */
    public double getGroundLevel() {
        return 4.0D;
    }

    /**
     * The block from the chunk provider (the integrated server's world), or the client's flat ground.
     */
    public Block getBlock(int x, int y, int z) {
        if (chunkProvider == null) {
            return y < getGroundLevel() ? GameBlocks.stone : GameBlocks.air;
        }
        return chunkProvider.provideChunk(x >> 4, z >> 4).getBlock(x & 15, y, z & 15);
    }

    public boolean setBlock(int x, int y, int z, Block block, int meta, int flags) {
        return chunkProvider.provideChunk(x >> 4, z >> 4).setBlock(x & 15, y, z & 15, block, meta);
    }

    public int getHeightValue(int x, int z) {
        return chunkProvider.provideChunk(x >> 4, z >> 4).getHeightValue(x & 15, z & 15);
    }

    public Chunk getChunk(int x, int z) {
        return chunks.computeIfAbsent(((long) x << 32) ^ (z & 0xFFFFFFFFL), key -> {
            Chunk chunk = new Chunk(this, x, z);
            chunk.onLoad();
            chunk.isModified = true;
            return chunk;
        });
    }

    public void addTileEntity(TileEntityBase tile) {
        tile.worldObj = this;
        loadedTileEntityList.add(tile);
    }

    public TileEntityBase getTileEntity(int x, int y, int z) {
        for (TileEntityBase tile : loadedTileEntityList) {
            if (tile.xCoord == x && tile.yCoord == y && tile.zCoord == z) return tile;
        }
        return null;
    }

    /** The chunk that holds the block column (x, z). */
    public Chunk getChunkAt(int x, int z) {
        return getChunk(x >> 4, z >> 4);
    }

    /**
     * The client's world hands the sound to the sound handler, placed where it is made; with distanceDelay it
     * arrives later the farther it is from the listener, travelling 17 blocks a tick.
     */
    public void playSound(double x, double y, double z, String name, float volume, float pitch, boolean distanceDelay) {
        Minecraft mc = Minecraft.getMinecraft();
        if (mc == null || mc.theWorld != this) return;
        ScalableTexture sound = new ScalableTexture(new ResourceLocation(name), volume, pitch, (float) x, (float) y, (float) z);
        double dx = mc.renderViewEntity.posX - x, dy = mc.renderViewEntity.posY - y, dz = mc.renderViewEntity.posZ - z;
        int delay = distanceDelay ? (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) / 17.0) : 0;
        if (delay > 0) {
            mc.getSoundHandler().playDelayedSound(sound, delay);
        } else {
            mc.getSoundHandler().playSound(sound);
        }
    }
}
