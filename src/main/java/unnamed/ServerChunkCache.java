/*
 * Caches chunks by packed x/z key for one server world, loading each missing chunk from a storage
 * loader, falling back to a generator and finally to a shared empty chunk. loadChunk and
 * provideChunk fill the long-keyed map and the loaded list together, and tick empties both.
 * dropChunk only queues keys in a concurrent set; tick later unloads, saves and evicts up to 100
 * of them per call. save walks a copy of the loaded list and writes chunks that need it, in
 * batches of 24 unless every chunk is forced.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerChunkCache implements ChunkProvider
{
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Packed coordinate keys waiting to be unloaded. dropChunk adds them, loadChunk removes a key
     * when its chunk is requested again, and tick drains them.
     */
    private Set chunksToDrop = Collections.newSetFromMap(new ConcurrentHashMap());
    /**
     * Shared placeholder built at chunk 0,0. It is returned when nothing else can supply a chunk,
     * or when provideChunk is told not to load.
     */
    private Chunk emptyChunk;
    private ChunkProvider chunkGenerator;
    private Interactive chunkLoader;
    /**
     * When false on a non-remote world, provideChunk returns the empty chunk for uncached
     * coordinates instead of loading them.
     */
    public boolean keepChunksLoaded = true;
    /**
     * Key-to-chunk index kept in step with loadedChunks. Both are added to in loadChunk and
     * removed from in tick.
     */
    private LongHashMap chunkMap = new LongHashMap();
    private List loadedChunks = new ArrayList();
    private WorldServer world;

    public ServerChunkCache(WorldServer worldIn, Interactive loader, ChunkProvider generator)
    {
        this.emptyChunk = new EmptyChunk(worldIn, 0, 0);
        this.world = worldIn;
        this.chunkLoader = loader;
        this.chunkGenerator = generator;
    }

    /**
     * Checks to see if a chunk exists at x, z
     */
    @Override
    public boolean chunkExists(int chunkX, int chunkZ)
    {
        return this.chunkMap.containsItem(ChunkPos.toLong(chunkX, chunkZ));
    }

    public List getLoadedChunks()
    {
        return this.loadedChunks;
    }

    /**
     * Queues the chunk for dropping; when the provider allows dropping, chunks
     * within 128 blocks of the spawn point are kept.
     */
    public void dropChunk(int chunkX, int chunkZ)
    {
        // When the provider allows dropping, only chunks whose centre lies more than 128 blocks
        // from spawn on either axis are queued. Otherwise every chunk is queued. For example, with
        // spawnX 0, chunkX 8 gives 8*16+8 = 136 and is queued, while chunkX 7 gives 120 and is
        // kept if Z is also within range.
        if (this.world.provider.canDropChunk())
        {
            ProfileOptions worldinfo = this.world.getWorldInfo();
            int offsetX = chunkX * 16 + 8 - worldinfo.spawnX;
            int offsetZ = chunkZ * 16 + 8 - worldinfo.spawnZ;
            short short1 = 128;
            if (offsetX < -short1 || offsetX > short1 || offsetZ < -short1 || offsetZ > short1)
            {
                this.chunksToDrop.add(ChunkPos.toLong(chunkX, chunkZ));
            }
        }
        else
        {
            this.chunksToDrop.add(ChunkPos.toLong(chunkX, chunkZ));
        }
    }

    /**
     * Only queues keys through dropChunk; nothing is unloaded until tick runs.
     */
    public void dropAllChunks()
    {
        Iterator iterator = this.loadedChunks.iterator();

        while (iterator.hasNext())
        {
            Chunk chunk = (Chunk) iterator.next();
            this.dropChunk(chunk.xPosition, chunk.zPosition);
        }
    }

    @Override
    public Chunk loadChunk(int chunkX, int chunkZ)
    {
        long i = ChunkPos.toLong(chunkX, chunkZ);
        // Cancels any pending drop first, so a chunk requested again is not unloaded by the next
        // tick.
        this.chunksToDrop.remove(Long.valueOf(i));
        Chunk chunk = (Chunk) this.chunkMap.getValueByKey(i);

        // Fallback order on a cache miss: the storage loader, then the generator, then the empty
        // chunk when there is no generator.
        if (chunk == null)
        {
            chunk = this.loadFromChunkLoader(chunkX, chunkZ);

            if (chunk == null)
            {
                if (this.chunkGenerator == null)
                {
                    chunk = this.emptyChunk;
                }
                else
                {
                    try
                    {
                        chunk = this.chunkGenerator.provideChunk(chunkX, chunkZ);
                    }
                    catch (Throwable throwable)
                    {
                        CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Exception generating new chunk");
                        CrashReportCategory crashreportcategory = crashreport.makeCategory("Chunk to be generated");
                        crashreportcategory.addCrashSection("Location", String.format("%d,%d", new Object[] {Integer.valueOf(chunkX), Integer.valueOf(chunkZ)}));
                        crashreportcategory.addCrashSection("Position hash", Long.valueOf(i));
                        crashreportcategory.addCrashSection("Generator", this.chunkGenerator.makeString());
                        throw new ReportedException(crashreport);
                    }
                }
            }

            // The chunk is registered in the map and list before onLoad and init run. Any lookup
            // of these coordinates during those calls therefore hits the cache instead of loading
            // again.
            this.chunkMap.add(i, chunk);
            this.loadedChunks.add(chunk);
            chunk.onLoad();
            chunk.init(this, this, chunkX, chunkZ);
        }

        return chunk;
    }

    /**
     * Returns the cached chunk. If it is not cached, the empty chunk is returned
     * when the world is not remote and chunks are not kept loaded; otherwise the
     * chunk is loaded or generated.
     */
    @Override
    public Chunk provideChunk(int chunkX, int chunkZ)
    {
        Chunk chunk = (Chunk) this.chunkMap.getValueByKey(ChunkPos.toLong(chunkX, chunkZ));
        // Unlike loadChunk, a cache hit here leaves any pending drop of this key in place.
        return chunk == null ? (!this.world.isRemote && !this.keepChunksLoaded ? this.emptyChunk : this.loadChunk(chunkX, chunkZ)) : chunk;
    }

    /**
     * Returns null when there is no loader, when the loader finds nothing, or when loading throws;
     * the exception is logged. Each of these makes loadChunk fall through to generation.
     */
    private Chunk loadFromChunkLoader(int chunkX, int chunkZ)
    {
        if (this.chunkLoader == null)
        {
            return null;
        }
        else
        {
            try
            {
                Chunk chunk = this.chunkLoader.loadChunk(this.world, chunkX, chunkZ);

                if (chunk != null)
                {
                    // A chunk read from storage is stamped with the current world time as its last
                    // save time. Structures are then rebuilt by the generator for its coordinates.
                    chunk.lastSaveTime = this.world.getWorldTime();

                    if (this.chunkGenerator != null)
                    {
                        this.chunkGenerator.recreateStructures(chunkX, chunkZ);
                    }
                }

                return chunk;
            }
            catch (Exception exception)
            {
                LOGGER.error("Couldn't load chunk", exception);
                return null;
            }
        }
    }

    /**
     * Write failures are only logged, so a save pass or an unload continues with the remaining
     * chunks.
     */
    private void saveExtraData(Chunk chunk)
    {
        if (this.chunkLoader != null)
        {
            try
            {
                this.chunkLoader.saveExtraChunkData(this.world, chunk);
            }
            catch (Exception exception)
            {
                LOGGER.error("Couldn't save entities", exception);
            }
        }
    }

    private void saveChunk(Chunk chunk)
    {
        if (this.chunkLoader != null)
        {
            try
            {
                if (false)
                {
                    throw (IOException) null;
                }
                // The save time is stamped before the write. A failed write logs its error but
                // keeps the new time.
                chunk.lastSaveTime = this.world.getWorldTime();
                this.chunkLoader.saveChunk(this.world, chunk);
            }
            catch (IOException ioexception)
            {
                LOGGER.error("Couldn't save chunk", ioexception);
            }
            catch (InteractionException interactionexception)
            {
                LOGGER.error("Couldn\'t save chunk; already in use by another instance of Minecraft?", interactionexception);
            }
        }
    }

    @Override
    public void populate(ChunkProvider provider, int chunkX, int chunkZ)
    {
        Chunk chunk = this.provideChunk(chunkX, chunkZ);

        // setPopulating is called before the generator runs. onPopulated is called only when a
        // generator exists, so without one the chunk stays unpopulated.
        if (!chunk.isTerrainPopulated)
        {
            chunk.setPopulating();

            if (this.chunkGenerator != null)
            {
                this.chunkGenerator.populate(provider, chunkX, chunkZ);
                chunk.onPopulated();
            }
        }
    }

    @Override
    public boolean save(boolean saveAll, ProgressListener progressListener)
    {
        int i = 0;
        // Iterates a snapshot, so changes to the live list during the pass do not affect it. With
        // saveAll the extra data is written for every chunk.
        ArrayList arraylist = Lists.newArrayList(this.loadedChunks);

        for (int j = 0; j < arraylist.size(); ++j)
        {
            Chunk chunk = (Chunk) arraylist.get(j);

            if (saveAll)
            {
                this.saveExtraData(chunk);
            }

            if (chunk.needsSaving(saveAll))
            {
                this.saveChunk(chunk);
                chunk.isModified = false;
                ++i;

                // An incremental save stops after the 24th written chunk and returns false to
                // signal unfinished work. With saveAll the count never stops the pass, and the
                // method returns true.
                if (i == 24 && !saveAll)
                {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void flush()
    {
        if (this.chunkLoader != null)
        {
            this.chunkLoader.close();
        }
    }

    @Override
    public boolean tick()
    {
        if (!this.world.disableSaving)
        {
            // Runs 100 iterations per tick regardless of queue size, unloading at most 100 chunks.
            // Keys are taken in whatever order the concurrent set iterates.
            for (int i = 0; i < 100; ++i)
            {
                if (!this.chunksToDrop.isEmpty())
                {
                    Long olong = (Long) this.chunksToDrop.iterator().next();
                    Chunk chunk = (Chunk) this.chunkMap.getValueByKey(olong.longValue());

                    // The chunk is unloaded, then saved, then its extra data is written, then it
                    // is removed from the list. A queued key with no cached chunk is simply
                    // removed from both structures.
                    if (chunk != null)
                    {
                        chunk.onUnload();
                        this.saveChunk(chunk);
                        this.saveExtraData(chunk);
                        this.loadedChunks.remove(chunk);
                    }

                    this.chunksToDrop.remove(olong);
                    this.chunkMap.remove(olong.longValue());
                }
            }

            if (this.chunkLoader != null)
            {
                this.chunkLoader.chunkTick();
            }
        }

        return this.chunkGenerator.tick();
    }

    @Override
    public boolean canSave()
    {
        // Saving and tick-driven unloading are both disabled by the world's disableSaving flag.
        return !this.world.disableSaving;
    }

    @Override
    public String makeString()
    {
        return "ServerChunkCache: " + this.chunkMap.getNumHashElements() + " Drop: " + this.chunksToDrop.size();
    }

    @Override
    public List getPossibleCreatures(CreatureType creatureType, int x, int y, int z)
    {
        return this.chunkGenerator.getPossibleCreatures(creatureType, x, y, z);
    }

    @Override
    public BlockPos getNearestStructure(World worldIn, String structureName, int x, int y, int z)
    {
        return this.chunkGenerator.getNearestStructure(worldIn, structureName, x, y, z);
    }

    @Override
    public int getLoadedChunkCount()
    {
        // Counts map entries, not list entries.
        return this.chunkMap.getNumHashElements();
    }

    @Override
    public void recreateStructures(int chunkX, int chunkZ)
    {
    }
}
