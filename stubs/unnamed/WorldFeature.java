// Stand-in for the game engine's world generator base.
package unnamed;

import java.util.Random;

/**
 * Generator base; isSoil accepts only grass or dirt.
 */
public abstract class WorldFeature {
    public abstract boolean generate(World world, Random random, int x, int y, int z);

    public void setScale(double x, double y, double z) {
    }

    static boolean isSoil(World world, int x, int y, int z) {
        Block ground = world.getBlock(x, y, z);
        return ground == GameBlocks.grass || ground == GameBlocks.dirt;
    }
}
