// Stand-in for the game engine's ore vein generator: a short random walk that replaces stone.
package unnamed;

import java.util.Random;

public class MinableFeature extends WorldFeature {
    private final Block block;
    private final int count;

    public MinableFeature(Block block, int count) {
        this.block = block;
        this.count = count;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        for (int i = 0; i < count; i++) {
            if (world.getBlock(x, y, z) == GameBlocks.stone) {
                world.setBlock(x, y, z, block, 0, 2);
            }
            x += random.nextInt(3) - 1;
            y = Math.max(1, y + random.nextInt(3) - 1);
            z += random.nextInt(3) - 1;
        }
        return true;
    }
}
