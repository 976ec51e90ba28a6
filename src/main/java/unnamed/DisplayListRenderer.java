/*
 * Builds one chunk section's geometry into OpenGL display lists, one list per render pass, and
 * then puts the new lists into use. compile walks a 16-block cube through a ChunkCache padded by
 * one block. For each pass it opens a list at the first qualifying block, renders the blocks of
 * that pass, and closes the list with finishList; it also recomputes the tile-entity set.
 * swapLists then exchanges the recorded list block with the active one and updates the pass flags.
 * rebuild runs the two steps back to back, and renderPass first finishes a pending update when the
 * section is dirty.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class DisplayListRenderer extends ChunkRenderer {
    /**
     * Start of the two consecutive ids that compile records into; swapLists trades it with
     * activeListId, so recording and drawing alternate between two blocks.
     */
    private int baseListId;
    private int compiledListId;
    /**
     * One flag per pass: compile sets every flag to true, then clears a pass's flag only if at
     * least one renderBlock call in that pass returned true.
     */
    public boolean[] dirtyPasses = new boolean[2];
    /**
     * Transform captured in finishList for pass 1; swapLists hands it to renderer.
     */
    public Renderer pendingRenderer;
    private Tessellator tessellator = null;

    public DisplayListRenderer(World chunkView, List list, int x, int y, int z, int size) {
        super(chunkView, list, x, y, z, size);
        // Two ids are reserved so that pass 0 and pass 1 are addressed as baseListId + pass.
        baseListId = Minecraft.getMinecraft().renderGlobal.displayListAllocator.allocate(2);
        // This is the only list that render() calls.
        compiledListId = activeListId + 2;
    }

    @Override
    public void renderPass(int x, int y, int z) {
        if (dirty) {
            chunkRenderState.finishUpdate();
        }

        super.renderPass(x, y, z);
    }

    public void rebuild() {
        if (chunkView != null) {
            // A null listener means no per-layer callbacks, and swapLists activates the result at
            // once.
            compile(null);
            swapLists();
        }
    }

    public void compile(UpdateListener listener) {
        if (chunkView != null) {
            needsUpdate = false;
            int minX = chunkX;
            int minY = chunkY;
            int minZ = chunkZ;
            // Bounds are half-open because the loops stop before max, giving 16 blocks per axis.
            int maxX = chunkX + 16;
            int maxY = chunkY + 16;
            int maxZ = chunkZ + 16;

            for (int i = 0; i < dirtyPasses.length; ++i) {
                dirtyPasses[i] = true;
            }

            // Reset here and read back into lastUpdate at the end, so lastUpdate holds only what
            // this compile's rendering set.
            Chunk.isLit = false;
            // Snapshot of the previous set, used by the diff after the pass loop.
            HashSet oldTileEntities = new HashSet();
            oldTileEntities.addAll(tileEntities);
            tileEntities.clear();
            Entity entity = Minecraft.getMinecraft().renderViewEntity;
            int entityX = MathHelper.floor(entity.posX);
            int entityY = MathHelper.floor(entity.posY);
            int entityZ = MathHelper.floor(entity.posZ);
            // With chunkX = 32 the cache spans x from 31 to 49 instead of 32 to 48.
            int padding = 1;
            ChunkCache chunkCache = new ChunkCache(chunkView, minX - padding, minY - padding, minZ - padding, maxX + padding, maxY + padding, maxZ + padding, padding);
            // An empty cache skips all rendering, but the diff below still runs; since
            // tileEntities was cleared, all old tile entities are then removed from
            // worldTileEntities.
            if (!chunkCache.isEmpty()) {
                ++rebuildCount;
                chunkCache.beginRender();
                BlockRenderer renderBlocks = new BlockRenderer(chunkCache);
                vertexOffset = 0;
                pendingRenderer = null;
                renderContext = Tessellator.instance;
                PassBuilder passBuilder = new PassBuilder();

                // The loop breaks after pass 0 when no block reported a later pass, so the pass 1
                // list is then not recorded at all.
                for (int pass = 0; pass < 2; ++pass) {
                    passBuilder.beginPass(pass);
                    boolean rendered = false;
                    boolean hasNextPass = false;
                    boolean started = false;

                    for (int y = minY; y < maxY; ++y) {
                        // From the second layer onward, once something has rendered, the listener
                        // gets the builder before each layer, and renderContext is set back to the
                        // shared Tessellator.
                        if (rendered && listener != null) {
                            listener.render(passBuilder);
                            renderContext = Tessellator.instance;
                        }

                        for (int z = minZ; z < maxZ; ++z) {
                            for (int x = minX; x < maxX; ++x) {
                                Block blockState = chunkCache.getBlock(x, y, z);
                                // Blocks whose modifier is NONE are skipped entirely: they neither
                                // open a list nor set hasNextPass.
                                if (blockState.getModifier() != EntityModifier.NONE) {
                                    // The list opens lazily, so a pass with no qualifying block
                                    // never calls glNewList or finishList.
                                    if (!started) {
                                        started = true;
                                        beginList(pass);
                                    }

                                    boolean hasTileEntity = blockState.hasTileEntity();
                                    // Tile entities are collected only in pass 0, so a block
                                    // visited again in pass 1 is not added twice.
                                    if (pass == 0 && hasTileEntity) {
                                        TileEntityBase tileEntity = chunkCache.getTileEntity(x, y, z);
                                        if (RendererDispatcher.instance.hasRenderer(tileEntity)) {
                                            tileEntities.add(tileEntity);
                                        }
                                    }

                                    int blockPass = blockState.getRenderPass();
                                    if (blockPass > pass) {
                                        hasNextPass = true;
                                    }

                                    if (blockPass == pass) {
                                        // rendered becomes true once any renderBlock call for this
                                        // pass returns true.
                                        rendered |= renderBlocks.renderBlock(blockState, x, y, z);
                                        // the block the viewer stands in is also drawn from the inside
                                        if (blockState.getRenderType() == 0 && x == entityX && y == entityY && z == entityZ) {
                                            renderBlocks.setRenderFromInside(true);
                                            renderBlocks.setRenderAllFaces(true);
                                            renderBlocks.renderBlock(blockState, x, y, z);
                                            renderBlocks.setRenderFromInside(false);
                                            renderBlocks.setRenderAllFaces(false);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (rendered) {
                        dirtyPasses[pass] = false;
                    }

                    // Because started is true only when beginList ran, every glNewList is matched
                    // by exactly one glEndList in finishList.
                    if (started) {
                        if (listener != null) {
                            listener.render(passBuilder);
                        }

                        renderContext = Tessellator.instance;
                        finishList(pass, RenderManager.viewEntity);
                    }

                    if (!hasNextPass) {
                        break;
                    }
                }

                chunkCache.endRender();
            }

            // For example, with old {A,B} and new {B,C}, C is added to worldTileEntities and A
            // is taken out of it.
            HashSet addedTileEntities = new HashSet();
            addedTileEntities.addAll(tileEntities);
            addedTileEntities.removeAll(oldTileEntities);
            worldTileEntities.addAll(addedTileEntities);
            oldTileEntities.removeAll(tileEntities);
            worldTileEntities.removeAll(oldTileEntities);
            lastUpdate = Chunk.isLit;
            compiled = true;
        }
    }

    /**
     * Records into baseListId + renderPass and must be followed by finishList before the next
     * glNewList, since display lists cannot nest.
     */
    protected void beginList(int renderPass) {
        // GL_COMPILE: the list is recorded, not executed.
        GL11.glNewList(baseListId + renderPass, GL11.GL_COMPILE);
        renderContext.setCompiling(true);
        // In fast-render mode the offset lives only in renderContext; otherwise a GL matrix is
        // pushed here and popped in finishList.
        if (Config.isFastRender()) {
            renderContext.loadIdentity();
            renderContext.translate(-regionX, 0.0D, -regionZ);
        } else {
            GL11.glPushMatrix();
            super.translateToRegion();
            float scale = 26 * 0.038461573F;
            // GL applies these steps to vertices in reverse order: shift by +8, scale, then shift
            // by -8, which scales about the point (-8, -8, -8) in local coordinates.
            GL11.glTranslatef(-8.0F, -8.0F, -8.0F);
            GL11.glScalef(scale, scale, scale);
            GL11.glTranslatef(8.0F, 8.0F, 8.0F);
            renderContext.loadIdentity();
            renderContext.translate((double) (-chunkX), (double) (-chunkY), (double) (-chunkZ));
        }

    }

    protected void finishList(int renderPass, Entity viewEntity) {
        // The transform is captured only for pass 1, with sorting enabled, and only when that pass
        // rendered something, because compile clears dirtyPasses[1] before calling here.
        if (Config.isSortingEnabled() && renderPass == 1 && !dirtyPasses[renderPass]) {
            pendingRenderer = renderContext.createTransform((float) viewEntity.posX, (float) viewEntity.posY, (float) viewEntity.posZ);
        }

        // The vertex count accumulates over both passes after compile resets it to 0.
        vertexOffset += renderContext.getVertexCount();
        renderContext.setCompiling(false);
        // Both this method and beginList check isFastRender, so the setting must not change
        // between the two calls or the matrix stack is left unbalanced.
        if (!Config.isFastRender()) {
            GL11.glPopMatrix();
        }

        GL11.glEndList();
        renderContext.translate(0.0D, 0.0D, 0.0D);
    }

    public void swapLists() {
        // the freshly built lists become the active ones
        int i = activeListId;
        activeListId = baseListId;
        baseListId = i;

        // After the exchange, baseListId points at the previously active lists; any pass not
        // flagged in the previous swap has its list overwritten with an empty one.
        for (i = 0; i < 2; ++i) {
            if (!renderedPasses[i]) {
                GL11.glNewList(baseListId + i, GL11.GL_COMPILE);
                GL11.glEndList();
            }
        }

        for (i = 0; i < 2; ++i) {
            renderedPasses[i] = dirtyPasses[i];
        }

        // True only when both passes are flagged.
        initialized = renderedPasses[0] && renderedPasses[1];
        // The bounds list is recorded once per needsCompile request and only when not dirty; it
        // outlines a 16-block cube starting at the bounds origin.
        if (needsCompile && !isDirty()) {
            GL11.glNewList(compiledListId, GL11.GL_COMPILE);
            BoundingBoxRenderer.render(ModelPartHelper.create(boundsX, boundsY, boundsZ, boundsX + 16, boundsY + 16, boundsZ + 16));
            GL11.glEndList();
            needsCompile = false;
        }

        // compile resets pendingRenderer to null only when the cache was non-empty, so an empty
        // rebuild carries the old value over.
        renderer = pendingRenderer;
        ready = true;
        rebuilding = false;
        super.onSwap();
    }

    @Override
    public void render() {
        // Only the bounds list is drawn here, not the per-pass lists.
        GL11.glCallList(compiledListId);
    }
}
