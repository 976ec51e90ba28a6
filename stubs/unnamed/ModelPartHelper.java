// Stand-in for the game engine's bounding box factory.
package unnamed;

public class ModelPartHelper {
    public static BoundingBox create(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        BoundingBox box = new BoundingBox();
        box.minX = minX;
        box.minY = minY;
        box.minZ = minZ;
        box.maxX = maxX;
        box.maxY = maxY;
        box.maxZ = maxZ;
        return box;
    }
}
