// Stand-in for the game engine's chunk loader: keeps each chunk as a gzip-compressed NBT file
// (chunks/c.X.Z.dat) under the world folder; saving first checks the save's session lock.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ChunkFileLoader implements Interactive {
    private final File dir;
    private final ProfileStore store;

    public ChunkFileLoader(File dir, ProfileStore store) {
        this.dir = dir;
        this.store = store;
        dir.mkdirs();
    }

    private File file(int x, int z) {
        return new File(dir, "c." + x + "." + z + ".dat");
    }

    @Override
    public Chunk loadChunk(World world, int x, int z) throws IOException {
        File file = file(x, z);
        return file.exists() ? Chunk.fromNbt(world, ServerFileIO.decompress(Files.readAllBytes(file.toPath()))) : null;
    }

    @Override
    public void saveChunk(World world, Chunk chunk) throws InteractionException {
        store.checkSessionLock();
        try {
            Files.write(file(chunk.xPosition, chunk.zPosition).toPath(), ServerFileIO.compress(chunk.toNbt()));
        } catch (IOException e) {
            throw new InteractionException("Couldn't write chunk: " + e);
        }
    }

    @Override
    public void saveExtraChunkData(World world, Chunk chunk) {
    }

    @Override
    public void chunkTick() {
    }

    @Override
    public void close() {
    }
}
