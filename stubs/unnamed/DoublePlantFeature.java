// Stand-in for the game engine's double plant generator: tries to set a two-high plant of the chosen
// kind on grass near the position.
package unnamed;

import java.util.Random;

public class DoublePlantFeature extends WorldFeature {
    private int flowerType;

    public void setFlowerType(int type) {
        this.flowerType = type;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        boolean placed = false;
        for (int i = 0; i < 64; i++) {
            int px = x + random.nextInt(8) - random.nextInt(8), py = y + random.nextInt(4) - random.nextInt(4), pz = z + random.nextInt(8) - random.nextInt(8);
            if (py > 0 && py < 254 && world.getBlock(px, py - 1, pz) == GameBlocks.grass && world.getBlock(px, py, pz) == GameBlocks.air
                    && world.getBlock(px, py + 1, pz) == GameBlocks.air) {
                world.setBlock(px, py, pz, GameBlocks.doublePlant, flowerType, 2);
                world.setBlock(px, py + 1, pz, GameBlocks.doublePlant, 8, 2);
                placed = true;
            }
        }
        return placed;
    }
}
