// Stand-in for the game engine's block position.
package unnamed;

public class BlockCoordinates {
    public final int x, y, z;

    public BlockCoordinates(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getLevel() {
        return y;
    }
}
