/*
 * A forest biome that decorates chunks with scattered ore and vein features and picks surface
 * blocks from a terrain noise value. The mode set at construction decides which surface rule
 * applies: a roofed forest gets the special mode and 3 trees per chunk, and createMutatedBiome
 * builds a copy in the alt mode.
 */
package unnamed;

import java.util.Random;

public class ForestBiome
extends Biome {
    private WorldFeature flowerFeature = new MinableFeature(GameBlocks.veinBlock, 8);
    private TreeFeature roofedTreeFeature = new TreeFeature(false);
    private int normalMode = 0;
    private int specialMode = 1;
    private int altMode = 2;
    private int currentMode = this.normalMode;

    protected ForestBiome(int id, boolean roofedModeIn) {
        super(id);
        if (roofedModeIn) {
            this.decorator.treesPerChunk = 3;
            this.currentMode = this.specialMode;
        }
    }

    @Override
    public Feature pickFeature(Random rand) {
        // nextInt(3) yields 0, 1 or 2, so the roofed tree is chosen for 1 and 2 (two calls in
        // three) and the superclass picks on 0.
        return rand.nextInt(3) > 0 ? this.roofedTreeFeature : super.pickFeature(rand);
    }

    @Override
    public void decorate(World worldIn, Random rand, int chunkX, int chunkZ) {
        super.decorate(worldIn, rand, chunkX, chunkZ);
        // The attempt count runs from 3 to 8, since nextInt(6) yields 0 to 5.
        int i = 3 + rand.nextInt(6);
        int j = 0;
        while (j < i) {
            int k = chunkX + rand.nextInt(16);
            int l = rand.nextInt(28) + 4;
            int i1 = chunkZ + rand.nextInt(16);
            // Only stone is replaced, so attempts that land on other blocks place nothing and a
            // chunk can get fewer ores than i.
            if (worldIn.getBlock(k, l, i1) == GameBlocks.stone) {
                worldIn.setBlock(k, l, i1, GameBlocks.rareOre, 0, 2);
            }
            ++j;
        }
        j = 0;
        while (j < 7) {
            int k1 = chunkX + rand.nextInt(16);
            int l1 = rand.nextInt(64);
            int j2 = chunkZ + rand.nextInt(16);
            this.flowerFeature.generate(worldIn, rand, k1, l1, j2);
            ++j;
        }
    }

    @Override
    public void replaceTopBlocks(World worldIn, Random rand, Block[] river, byte[] chunkBlocks, int xzIndex, int yStart, double y) {
        // All three fields are reset on every call because they are shared between calls, so a
        // gravel or stone choice would otherwise carry over to the next column.
        this.topBlock = GameBlocks.grass;
        this.topBlockMeta = 0;
        this.fillerBlock = GameBlocks.dirt;
        // the mutated variant (altMode) covers steep noise values with gravel
        if ((y < -1.0 || y > 2.0) && this.currentMode == this.altMode) {
            this.topBlock = GameBlocks.gravel;
            this.fillerBlock = GameBlocks.gravel;
        } else if (y > 1.0 && this.currentMode != this.specialMode) {
            this.topBlock = GameBlocks.stone;
            this.fillerBlock = GameBlocks.stone;
        }
        this.genBiomeTerrain(worldIn, rand, river, chunkBlocks, xzIndex, yStart, y);
    }

    private ForestBiome initMutated(Biome biome) {
        this.currentMode = this.altMode;
        this.setColors(biome.color, true);
        this.setName(biome.biomeName + " M");
        this.setHeight(new BiomeHeight(biome.rootHeight, biome.heightVariation));
        this.setTemperatureAndRainfall(biome.temperature, biome.rainfall);
        return this;
    }

    @Override
    protected Biome createMutatedBiome() {
        // The copy gets id + 128 and false, so it starts in the normal mode without the tree
        // change before initMutated switches it to the alt mode.
        return new ForestBiome(this.id + 128, false).initMutated(this);
    }
}
