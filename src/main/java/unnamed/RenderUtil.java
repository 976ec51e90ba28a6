package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * GL helpers for the client's panels.
 */
public class RenderUtil {
    /**
     * Limits drawing to the rectangle (x1, y1)-(x2, y2) in scaled units; the scissor box is in
     * window pixels counted from the bottom.
     */
    public static void scissor(int x1, int y1, int x2, int y2, int scale, int displayHeight) {
        GL11.glScissor(x1 * scale, displayHeight - y2 * scale, (x2 - x1) * scale, (y2 - y1) * scale);
    }
}
