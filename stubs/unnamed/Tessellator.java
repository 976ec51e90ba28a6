// Stand-in for the game engine's tessellator, handed to list rows when they draw.
package unnamed;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();
}
