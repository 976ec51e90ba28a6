// Stand-in for the game engine's tessellator: collects vertices (position, texture, colour, normal) and draws
// them in immediate mode. In compile mode (a chunk's display list is being recorded) vertices collect across
// many blocks, shifted by the translation, and are drawn when compile mode ends, before the list is closed.
package unnamed;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();
    private double[] data = new double[4096];
    private int[] colors = new int[512];
    private int count, mode = GL11.GL_QUADS, color = -1;
    private boolean hasColor, hasTexture, compiling;
    private float normalX, normalY, normalZ;
    private boolean hasNormal;
    private double offsetX, offsetY, offsetZ;

    public void startDrawing(int mode) {
        if (compiling && count > 0) return;
        this.mode = mode;
        count = 0;
        hasColor = hasTexture = hasNormal = false;
    }

    public void startDrawingQuads() {
        startDrawing(GL11.GL_QUADS);
    }

    public void setColorRGBA_F(float r, float g, float b, float a) {
        setColorRGBA((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255));
    }

    public void setColorRGBA(int r, int g, int b, int a) {
        hasColor = true;
        color = (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255;
    }

    /** An RGB colour with the given alpha (0-255). */
    public void setColor(int rgb, int alpha) {
        setColorRGBA(rgb >> 16, rgb >> 8, rgb, alpha);
    }

    /** An opaque RGB colour. */
    public void setColor(int rgb) {
        setColor(rgb, 255);
    }

    public void setNormal(float x, float y, float z) {
        hasNormal = true;
        normalX = x;
        normalY = y;
        normalZ = z;
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        hasTexture = true;
        put(x, y, z, u, v);
    }

    public void addVertex(double x, double y, double z) {
        put(x, y, z, 0, 0);
    }

    private void put(double x, double y, double z, double u, double v) {
        if ((count + 1) * 9 > data.length) {
            data = java.util.Arrays.copyOf(data, data.length * 2);
            colors = java.util.Arrays.copyOf(colors, colors.length * 2);
        }
        colors[count] = color;
        int i = count++ * 9;
        data[i] = x + offsetX;
        data[i + 1] = y + offsetY;
        data[i + 2] = z + offsetZ;
        data[i + 3] = u;
        data[i + 4] = v;
        data[i + 6] = normalX;
        data[i + 7] = normalY;
        data[i + 8] = normalZ;
    }

    public int draw() {
        int drawn = count;
        if (compiling) return 0;
        if (count > 0) {
            GL11.glBegin(mode);
            for (int i = 0; i < count * 9; i += 9) {
                if (hasTexture) GL11.glTexCoord2d(data[i + 3], data[i + 4]);
                if (hasColor) {
                    int c = colors[i / 9];
                    GL11.glColor4ub((byte) (c >> 16), (byte) (c >> 8), (byte) c, (byte) (c >>> 24));
                }
                if (hasNormal) GL11.glNormal3d(data[i + 6], data[i + 7], data[i + 8]);
                GL11.glVertex3d(data[i], data[i + 1], data[i + 2]);
            }
            GL11.glEnd();
        }
        count = 0;
        return drawn;
    }

    public int getVertexCount() {
        return count;
    }

    /** Compile mode: turning it off draws what was collected. */
    public void setCompiling(boolean compiling) {
        if (compiling) startDrawingQuads();
        this.compiling = compiling;
        if (!compiling) draw();
    }

    public void loadIdentity() {
        offsetX = offsetY = offsetZ = 0;
    }

    /** Sets the offset added to the following vertices. */
    public void translate(double x, double y, double z) {
        offsetX = x;
        offsetY = y;
        offsetZ = z;
    }

    /** The collected vertices and the viewer's position, kept to sort translucent faces by. */
    public Renderer createTransform(float x, float y, float z) {
        return new Renderer(java.util.Arrays.copyOf(data, count * 9), x, y, z);
    }
}
