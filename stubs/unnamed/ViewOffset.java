// Stand-in for the game engine's camera position of the current frame (world coordinates).
package unnamed;

public class ViewOffset {
    public static double x, y, z;
}
