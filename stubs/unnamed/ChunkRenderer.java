// Stand-in for the game engine's chunk section renderer: a 16-block section of a world with its display
// lists (the active pair, one per render pass, and one more for its bounds), its tile entities, and the
// flags a rebuild sets. A section marked dirty is rebuilt before it next draws.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public abstract class ChunkRenderer {
    protected final World chunkView;
    protected final List tileEntities = new ArrayList();
    protected final List worldTileEntities;
    protected final ChunkRenderer chunkRenderState = this;
    protected int chunkX, chunkY, chunkZ, boundsX, boundsY, boundsZ, regionX, regionZ;
    protected int activeListId, rebuildCount, vertexOffset;
    protected Tessellator renderContext;
    protected Renderer renderer;
    public boolean needsUpdate = true, dirty, needsCompile = true, initialized, ready, rebuilding, compiled, lastUpdate;
    public boolean[] renderedPasses = {true, true};

    public ChunkRenderer(World world, List tileEntities, int x, int y, int z, int size) {
        this.chunkView = world;
        this.worldTileEntities = tileEntities;
        this.chunkX = this.boundsX = x;
        this.chunkY = this.boundsY = y;
        this.chunkZ = this.boundsZ = z;
        this.activeListId = Minecraft.getMinecraft().renderGlobal.displayListAllocator.allocate(3);
    }

    public abstract void rebuild();

    public abstract void render();

    public void markDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void finishUpdate() {
        dirty = false;
        rebuild();
    }

    /** Moves the section's lists to its place in the region. */
    protected void translateToRegion() {
        GL11.glTranslatef(chunkX - regionX, chunkY, chunkZ - regionZ);
    }

    /** Draws the passes that hold geometry, offset by (x, y, z). */
    public void renderPass(int x, int y, int z) {
        if (!ready) return;
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, z);
        for (int pass = 0; pass < 2; pass++) {
            if (!renderedPasses[pass]) {
                GL11.glCallList(activeListId + pass);
            }
        }
        GL11.glPopMatrix();
    }

    protected void onSwap() {
        ++rebuildCount;
    }
}
