// Stand-in for the game engine's dimension of a world: the surface world unless another dimension is set.
package unnamed;

public class WorldProvider {
    public int dimensionId;

    public boolean isSurfaceWorld() {
        return dimensionId == 0;
    }
}
