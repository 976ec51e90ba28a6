// Stand-in for the game engine's vertex buffer that list rows are handed when drawn.
package unnamed;

public class Tessellator {
}
