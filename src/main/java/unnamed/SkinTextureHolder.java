package unnamed;

public class SkinTextureHolder {

    private int offsetX = 0;
    private int offsetY = 0;
    private int width;
    private int height;

    private Chunk texture;
    private boolean loaded = false;

    public SkinTextureHolder(int skinU, int skinV) {

        this.offsetX = skinU;
        this.offsetY = skinV;
        this.texture = Minecraft.getMinecraft().theWorld.getChunk(skinU, skinV);
        this.loaded = texture.loaded;
    }

    public void applyTo(RenderCallback callback, boolean runnable) {
        // Runs the callback when the chunk's loaded state just flipped, or, with runnable set,
        // when a loaded chunk is marked modified.
        if (refreshLoaded() || (runnable && isReady())) {
            callback.render(texture);
            // Clearing the flag only on runnable calls means the next runnable call fires again
            // only after another modification.
            if (runnable) texture.isModified = false;
        }
    }

    // Returns true when the loaded state of the chunk has changed since the last check.
    private boolean refreshLoaded() {
        boolean changes = false;
        if (!loaded) {
            // Refetched on every check while unloaded; once loaded, the same reference is kept.
            texture = Minecraft.getMinecraft().theWorld.getChunk(offsetX, offsetY);
            if (texture.loaded) {
                this.loaded = true;
                changes = true;
            }
        } else if (loaded && !texture.loaded) {
            this.loaded = false;
            changes = true;
        }
        return changes;
    }

    private boolean isReady() {
        boolean ready = false;
        if (texture.loaded) {
            if (texture.isModified) {
                ready = true;
            }
        }
        return ready;
    }
}
