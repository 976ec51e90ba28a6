// Stand-in for the game engine's tree generator: a trunk of one log kind under a round crown of leaves,
// on grass or dirt.
package unnamed;

import java.util.Random;

public class Feature extends WorldFeature {
    final Block log, leaves;
    final int meta, minHeight, extraHeight, radius;

    public Feature(Block log, Block leaves, int meta, int minHeight, int extraHeight, int radius) {
        this.log = log;
        this.leaves = leaves;
        this.meta = meta;
        this.minHeight = minHeight;
        this.extraHeight = extraHeight;
        this.radius = radius;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        int height = minHeight + random.nextInt(extraHeight + 1);
        if (y < 1 || y + height + 2 > 255 || !isSoil(world, x, y - 1, z)) return false;
        for (int dy = height - 3; dy <= height; dy++) {
            int r = dy == height ? radius - 1 : radius;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (dx * dx + dz * dz <= r * r + 1 && world.getBlock(x + dx, y + dy, z + dz) == GameBlocks.air) {
                        world.setBlock(x + dx, y + dy, z + dz, leaves, meta, 2);
                    }
                }
            }
        }
        for (int dy = 0; dy < height; dy++) {
            world.setBlock(x, y + dy, z, log, meta, 2);
        }
        world.setBlock(x, y - 1, z, GameBlocks.dirt, 0, 2);
        return true;
    }

    public void postProcess(World world, Random random, int x, int y, int z) {
    }
}
