// Stand-in for the game engine's biome decorator: trees, flowers and grass per chunk.
package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * Places only trees, flowers and tall grass; the engine's decorator also generates ores, sand,
 * clay, mushrooms, reeds, cacti and lakes.
 */
public class BiomeDecorator {
    public int treesPerChunk, extraTrees, flowersPerChunk = 2, grassPerChunk = 2;

    public void decorate(World world, Random random, Biome biome, int chunkX, int chunkZ) {
        int trees = treesPerChunk + (random.nextInt(10) == 0 ? extraTrees : 0);
        for (int i = 0; i < trees; i++) {
            int x = chunkX + random.nextInt(16) + 8, z = chunkZ + random.nextInt(16) + 8;
            int y = world.getHeightValue(x, z);
            Feature feature = biome.pickFeature(random);
            feature.setScale(1.0D, 1.0D, 1.0D);
            if (feature.generate(world, random, x, y, z)) {
                feature.postProcess(world, random, x, y, z);
            }
        }
        for (int i = 0; i < flowersPerChunk + grassPerChunk; i++) {
            int x = chunkX + random.nextInt(16) + 8, z = chunkZ + random.nextInt(16) + 8;
            int y = world.getHeightValue(x, z);
            if (world.getBlock(x, y - 1, z) != GameBlocks.grass || world.getBlock(x, y, z) != GameBlocks.air) continue;
            if (i >= flowersPerChunk) {
                world.setBlock(x, y, z, GameBlocks.tallGrass, 1, 2);
                continue;
            }
            int kind = Arrays.asList(FlowerBlock.flowers).indexOf(biome.pickFlowerName(random, x, y, z));
            world.setBlock(x, y, z, kind < 0 ? GameBlocks.yellowFlower : GameBlocks.redFlower, Math.max(kind, 0), 2);
        }
    }
}
