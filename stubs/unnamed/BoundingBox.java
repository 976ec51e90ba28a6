// Stand-in for the game engine's axis-aligned bounding box: an entity's (only its bottom, which follows the
// feet) or a chunk section's bounds.
package unnamed;

public class BoundingBox {
    public double minX, minY, minZ, maxX, maxY, maxZ;
}
