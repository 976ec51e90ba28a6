// Stand-in for the game engine's tile entity render dispatcher: the renderer of each tile entity class, and
// drawing a tile entity relative to the camera.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RendererDispatcher {
    public static final RendererDispatcher instance = new RendererDispatcher();
    public TextureManager textureManager;
    private final Map<Class<?>, AbstractRenderer> renderers = new HashMap<>();

    private RendererDispatcher() {
        renderers.put(ChestTileEntity.class, new ChestItemRenderer());
        renderers.put(TileEntityEnderChest.class, new EnderChestRenderer());
        renderers.put(TileEntitySkull.class, new SkullRenderer());
        renderers.values().forEach(renderer -> renderer.setRenderManager(this));
    }

    public FontRenderer getFontRenderer() {
        return Minecraft.getMinecraft().fontRenderer;
    }

    public boolean hasRenderer(TileEntityBase tile) {
        return tile != null && renderers.containsKey(tile.getClass());
    }

    public void renderTileEntity(TileEntityBase tile, RenderManager camera, float partialTicks) {
        renderers.get(tile.getClass()).render(tile, tile.xCoord - camera.renderPosX, tile.yCoord - camera.renderPosY,
                tile.zCoord - camera.renderPosZ, partialTicks);
    }
}
