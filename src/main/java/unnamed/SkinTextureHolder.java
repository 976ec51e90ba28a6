package unnamed;

public class SkinTextureHolder {

    private int chunkX = 0;
    private int chunkZ = 0;
    private int width;
    private int height;

    private Chunk chunk;
    private boolean loaded = false;

    public SkinTextureHolder(int chunkX, int chunkZ) {

        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.chunk = Minecraft.getMinecraft().theWorld.getChunk(chunkX, chunkZ);
        this.loaded = chunk.loaded;
    }

    public void applyTo(RenderCallback callback, boolean checkModified) {
        // Runs the callback when the chunk's loaded state just flipped, or, with checkModified set,
        // when a loaded chunk is marked modified.
        if (refreshLoaded() || (checkModified && isReady())) {
            callback.render(chunk);
            // Clearing the flag only on checkModified calls means the next checkModified call fires again
            // only after another modification.
            if (checkModified) chunk.isModified = false;
        }
    }

    // Returns true when the loaded state of the chunk has changed since the last check.
    private boolean refreshLoaded() {
        boolean changes = false;
        if (!loaded) {
            // Refetched on every check while unloaded; once loaded, the same reference is kept.
            chunk = Minecraft.getMinecraft().theWorld.getChunk(chunkX, chunkZ);
            if (chunk.loaded) {
                this.loaded = true;
                changes = true;
            }
        } else if (loaded && !chunk.loaded) {
            this.loaded = false;
            changes = true;
        }
        return changes;
    }

    private boolean isReady() {
        boolean ready = false;
        if (chunk.loaded) {
            if (chunk.isModified) {
                ready = true;
            }
        }
        return ready;
    }
}
