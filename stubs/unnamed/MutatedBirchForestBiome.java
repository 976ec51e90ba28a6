// Stand-in for the game engine's tall birch forest: the mutated birch forest with tall birches.
package unnamed;

import java.util.Random;

public class MutatedBirchForestBiome extends MutatedForestBiome {
    public MutatedBirchForestBiome(Biome outer, int id, Biome base) {
        super(outer, id, base);
    }

    @Override
    public Feature pickFeature(Random random) {
        return random.nextBoolean() ? FlowerForestBiome.flowerFeature : FlowerForestBiome.treeFeature;
    }
}
