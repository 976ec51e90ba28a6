// Stand-in for the game engine's vector.
package unnamed;

/**
 * Immutable three-component double vector with length, normalization, dot and cross products.
 */
public class Vec3 {
    public final double xCoord, yCoord, zCoord;

    public Vec3(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    public double lengthVector() {
        return Math.sqrt(xCoord * xCoord + yCoord * yCoord + zCoord * zCoord);
    }

    public Vec3 normalize() {
        double length = lengthVector();
        return length < 1.0E-4 ? new Vec3(0, 0, 0) : new Vec3(xCoord / length, yCoord / length, zCoord / length);
    }

    public double dotProduct(Vec3 other) {
        return xCoord * other.xCoord + yCoord * other.yCoord + zCoord * other.zCoord;
    }

    public Vec3 crossProduct(Vec3 other) {
        return new Vec3(yCoord * other.zCoord - zCoord * other.yCoord, zCoord * other.xCoord - xCoord * other.zCoord,
                xCoord * other.yCoord - yCoord * other.xCoord);
    }
}
