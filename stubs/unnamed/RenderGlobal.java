// Stand-in for the game engine's world renderer state: its display list allocator and the chunk section
// renderers around the player, built when a section is new.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenderGlobal {
    public final DisplayListAllocator displayListAllocator = new DisplayListAllocator();
    public final List<TileEntityBase> tileEntities = new ArrayList<>();
    private final Map<Long, DisplayListRenderer> sections = new HashMap<>();

    /** Draws the sections of the chunks within the radius around the chunk at (centerX, centerZ), y 0 to 15. */
    public void renderSections(World world, int centerX, int centerZ, int radius) {
        for (int cx = centerX - radius; cx <= centerX + radius; cx++) {
            for (int cz = centerZ - radius; cz <= centerZ + radius; cz++) {
                Chunk chunk = world.getChunk(cx, cz);
                DisplayListRenderer section = sections.computeIfAbsent(((long) cx << 32) ^ (cz & 0xFFFFFFFFL),
                        key -> new DisplayListRenderer(world, tileEntities, chunk.xPosition * 16, 0, chunk.zPosition * 16, 16));
                if (section.needsUpdate) {
                    section.rebuild();
                }
                section.renderPass(0, 0, 0);
            }
        }
    }
}
