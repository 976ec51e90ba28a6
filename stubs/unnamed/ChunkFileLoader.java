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
    public Chunk select(World view, int selectedX, int selectedZ) throws IOException {
        File file = file(selectedX, selectedZ);
        return file.exists() ? Chunk.fromNbt(view, ServerFileIO.decompress(Files.readAllBytes(file.toPath()))) : null;
    }

    @Override
    public void enter(World view, Chunk selected) throws InteractionException {
        store.load();
        try {
            Files.write(file(selected.xPosition, selected.zPosition).toPath(), ServerFileIO.compress(selected.toNbt()));
        } catch (IOException e) {
            throw new InteractionException("Couldn't write chunk: " + e);
        }
    }

    @Override
    public void leave(World view, Chunk selected) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void close() {
    }
}
