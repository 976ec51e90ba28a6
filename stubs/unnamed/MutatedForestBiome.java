// Stand-in for the game engine's mutated forest: the base forest's climate, decoration and trees, hillier.
package unnamed;

import java.util.Random;

public class MutatedForestBiome extends Biome {
    protected final Biome base;

    public MutatedForestBiome(Biome outer, int id, Biome base) {
        super(id);
        this.base = base;
        setName(base.biomeName + " M").setColor(base.color).setTemperatureAndRainfall(base.temperature, base.rainfall);
        setHeight(new BiomeHeight(base.rootHeight, base.heightVariation + 0.2F));
    }

    @Override
    public Feature pickFeature(Random random) {
        return base.pickFeature(random);
    }

    @Override
    public void decorate(World world, Random random, int chunkX, int chunkZ) {
        base.decorate(world, random, chunkX, chunkZ);
    }
}
