// Stand-in for the game engine's display list allocator: consecutive GL list names.
package unnamed;

import org.lwjgl.opengl.GL11;

public class DisplayListAllocator {
    public int allocate(int count) {
        return GL11.glGenLists(count);
    }
}
