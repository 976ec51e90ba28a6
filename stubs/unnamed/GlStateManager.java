// Stand-in for the game engine's GL state helper: the matrix stack calls.
package unnamed;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
    public static void pushMatrix() {
        GL11.glPushMatrix();
    }

    public static void popMatrix() {
        GL11.glPopMatrix();
    }
}
