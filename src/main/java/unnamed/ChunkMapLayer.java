package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The minimap's chunk layer: a tile grid of the chunks around the player follows the player each tick and
 * hands this layer the chunks that were loaded or changed; each becomes one tile in the colour of its top
 * block at the chunk's centre. The tiles around the player are drawn at the top right of the HUD.
 */
public class ChunkMapLayer implements RenderCallback {
    private static final int SIZE = 9;
    private final Map<Chunk, Integer> tiles = new HashMap<>();
    private final MapTileGrid grid = new MapTileGrid(SIZE, SIZE, this);
    private boolean visible = true;
    private boolean enabled = true;

    public ChunkMapLayer() {
        EventBus bus = CheatBreaker.getInstance().getEventBus();
        bus.registerEvent(WorldLoadEvent.class, event -> update(Minecraft.getMinecraft()));
        bus.registerEvent(RenderEvent.class, this::draw);
    }

    @Override
    public String getName() {
        return "Chunks";
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void init(Minecraft mc) {
        tiles.clear();
        grid.fillTiles(MathHelper.floor(mc.thePlayer.posX) >> 4, MathHelper.floor(mc.thePlayer.posZ) >> 4);
    }

    /**
     * Paints the chunk's tile, or forgets it once the chunk is unloaded.
     */
    @Override
    public void render(Chunk chunk) {
        if (!chunk.loaded) {
            tiles.remove(chunk);
            return;
        }
        int x = chunk.xPosition * 16 + 8, z = chunk.zPosition * 16 + 8, y = 255;
        while (y > 0 && chunk.worldObj.getBlock(x, y, z) == GameBlocks.air) {
            --y;
        }
        tiles.put(chunk, chunk.worldObj.getBlock(x, y, z).getModifier().getOwner().colorValue);
    }

    @Override
    public float getScale() {
        return 5.0F;
    }

    @Override
    public float getOffset() {
        return 4.0F;
    }

    /**
     * Moves the grid to the player's chunk and, while enabled, repaints the changed chunks.
     */
    @Override
    public void update(Minecraft mc) {
        if (mc.thePlayer == null || mc.theWorld == null) return;
        grid.setCenter(MathHelper.floor(mc.thePlayer.posX) >> 4, MathHelper.floor(mc.thePlayer.posZ) >> 4);
        grid.render(enabled);
    }

    @Override
    public void setState(boolean enabled, boolean changed) {
        this.enabled = enabled;
        if (changed) {
            init(Minecraft.getMinecraft());
        }
    }

    public Integer getTile(Chunk chunk) {
        return tiles.get(chunk);
    }

    private void draw(RenderEvent event) {
        Minecraft mc = Minecraft.getMinecraft();
        if (!visible || mc.thePlayer == null) return;
        float scale = getScale(), right = event.getResolution().getScaledWidth() - getOffset(), top = 40.0F;
        int centerX = MathHelper.floor(mc.thePlayer.posX) >> 4, centerZ = MathHelper.floor(mc.thePlayer.posZ) >> 4;
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                Integer color = tiles.get(mc.theWorld.getChunk(centerX + SIZE / 2 - i, centerZ + j - SIZE / 2));
                int rgb = color == null ? 0x202020 : (i + j) % 2 == 0 ? color : (color >> 1 & 0x7F7F7F) + (color >> 2 & 0x3F3F3F);
                float x = right - (SIZE - i) * scale, y = top + (SIZE - 1 - j) * scale;
                DrawUtils.drawRect(x, y, x + scale, y + scale, 0xFF000000 | rgb);
            }
        }
        float markerX = right - (SIZE / 2 + 1) * scale, markerY = top + SIZE / 2 * scale;
        DrawUtils.drawRect(markerX + 1, markerY + 1, markerX + scale - 1, markerY + scale - 1, 0xFFFF3030);
    }
}
