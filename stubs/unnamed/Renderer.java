// Stand-in for the game engine's saved tessellator state: a pass's vertices and the viewer position they
// were collected for, kept to sort translucent faces later.
package unnamed;

public class Renderer {
    public final double[] vertices;
    public final float viewX, viewY, viewZ;

    public Renderer(double[] vertices, float viewX, float viewY, float viewZ) {
        this.vertices = vertices;
        this.viewX = viewX;
        this.viewY = viewY;
        this.viewZ = viewZ;
    }
}
