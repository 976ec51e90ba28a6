// Stand-in for the game engine's tessellator (the shared vertex buffer).
package unnamed;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();
}
