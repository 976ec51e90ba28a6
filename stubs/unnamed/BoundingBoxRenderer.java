// Stand-in for the game engine's outline drawing of a bounding box: its twelve edges as lines.
package unnamed;

import org.lwjgl.opengl.GL11;

public class BoundingBoxRenderer {
    public static void render(BoundingBox box) {
        double[] xs = {box.minX, box.maxX}, ys = {box.minY, box.maxY}, zs = {box.minZ, box.maxZ};
        GL11.glBegin(GL11.GL_LINES);
        for (int a = 0; a < 2; a++) {
            for (int b = 0; b < 2; b++) {
                GL11.glVertex3d(box.minX, ys[a], zs[b]);
                GL11.glVertex3d(box.maxX, ys[a], zs[b]);
                GL11.glVertex3d(xs[a], box.minY, zs[b]);
                GL11.glVertex3d(xs[a], box.maxY, zs[b]);
                GL11.glVertex3d(xs[a], ys[b], box.minZ);
                GL11.glVertex3d(xs[a], ys[b], box.maxZ);
            }
        }
        GL11.glEnd();
    }
}
