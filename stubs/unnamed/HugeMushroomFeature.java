// Stand-in for the game engine's huge mushroom generator: a stem under a flat cap.
package unnamed;

import java.util.Random;

public class HugeMushroomFeature extends WorldFeature {
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        int height = 4 + random.nextInt(3);
        if (y < 1 || y + height + 1 > 255 || !isSoil(world, x, y - 1, z)) return false;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                world.setBlock(x + dx, y + height, z + dz, GameBlocks.mushroomStem, 14, 2);
            }
        }
        for (int dy = 0; dy < height; dy++) {
            world.setBlock(x, y + dy, z, GameBlocks.mushroomStem, 10, 2);
        }
        return true;
    }
}
