// Stand-in for the game engine's entity bounding box: only its bottom, which follows the feet.
package unnamed;

public class BoundingBox {
    public double minY;
}
