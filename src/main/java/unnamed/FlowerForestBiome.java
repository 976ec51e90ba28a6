/*
 * Configures and decorates a forest-type biome whose behaviour is chosen by an integer variant
 * from 0 to 3. The constructor sets tree and flower counts, climate, colours and spawns for the
 * variant. The overridden methods choose tree features, flower names, decoration and grass colour
 * by checking that same variant. createMutatedBiome builds the mutated form: a variant-1 instance
 * for the forest id, or a mutated forest or birch-forest wrapper for the other ids.
 */
package unnamed;

import java.util.Random;

public class FlowerForestBiome extends Biome {

	/**
	 * Compared against 0 to 3 throughout the class; createMutatedBiome creates variant 1
	 * instances.
	 */
	private int variant;
	protected static final ForestTreeFeature flowerFeature = new ForestTreeFeature(false, true);
	protected static final ForestTreeFeature treeFeature = new ForestTreeFeature(false, false);
	protected static final RoofedTreeFeature roofedTreeFeature = new RoofedTreeFeature(false);

	public FlowerForestBiome(int id, int variant) {
		super(id);
		this.variant = variant;
		this.decorator.treesPerChunk = 10;
		this.decorator.extraTrees = 2;
		if (this.variant == 1) {
			this.decorator.treesPerChunk = 6;
			this.decorator.flowersPerChunk = 100;
			this.decorator.extraTrees = 1;
		}

		this.setColor(5159473);
		// The products come to about 0.7 temperature and 0.8 rainfall; variant 2 overwrites them
		// with 0.6 and 0.6 just below.
		this.setTemperatureAndRainfall(0.2631579F * 2.6599998F, 1.1058824F * 0.7234042F);
		if (this.variant == 2) {
			this.grassColor = 353825;
			this.foliageColor = 3175492;
			this.setTemperatureAndRainfall(0.36F * 1.6666666F, 0.028125001F * 21.333334F);
		}

		if (this.variant == 0) {
			this.spawnableCreatureList.add(new SpawnListEntry(WolfEntity.class, 5, 4, 4));
		}

		if (this.variant == 3) {
			// Variant 3 gets its trees from the grid pass in decorate instead of the decorator's
			// per-chunk count.
			this.decorator.treesPerChunk = -999;
		}

	}

	@Override
	protected Biome setColors(int grassColor, boolean waterColor) {
		if (this.variant == 2) {
			this.grassColor = 353825;
			this.foliageColor = grassColor;
			if (waterColor) {
				// halves each color channel, darkening the color
				this.grassColor = (this.grassColor & 16711422) >> 137 - 136;
			}

			return this;
		} else {
			return super.setColors(grassColor, waterColor);
		}
	}

	@Override
	public Feature pickFeature(Random random) {
		// Variant 3 returns roofedTreeFeature when nextInt(3) is 1 or 2, about two times in three;
		// otherwise it falls through. Variant 2 always gets treeFeature; the other variants get it
		// when nextInt(5) is 0 and defaultTreeFeature the rest of the time.
		return this.variant == 3 && random.nextInt(3) > 0 ? roofedTreeFeature : (this.variant == 2 || random.nextInt(5) == 0 ? treeFeature : defaultTreeFeature);
	}

	@Override
	public String pickFlowerName(Random random, int x, int y, int z) {
		if (this.variant == 1) {
			// The clamp's upper bound multiplies out to about 0.9999, so the index stays below
			// flowers.length; for example, noise 0 gives 0.5 and index floor(0.5 * length).
			int index = (int) (MathHelper.clamp((1.0D + plantNoise.noise((double) x / 48.0D, (double) z / 48.0D)) / 2.0D, 0.0D, 1.2615385055541992 * 0.7926036308822295) * FlowerBlock.flowers.length);
			// Folding index 1 into 0 means variant 1 never returns the second entry.
			if (index == 1) {
				index = 0;
			}

			return FlowerBlock.flowers[index];
		} else {
			return super.pickFlowerName(random, x, y, z);
		}
	}

	@Override
	public void decorate(World world, Random random, int chunkX, int chunkZ) {
		int i;
		int j;
		int k;
		int offsetZ;
		int n;
		if (this.variant == 3) {
			// places trees or huge mushrooms on a 4x4 grid across the chunk
			for (i = 0; i < 262 - 258; ++i) {
				for (j = 0; j < 97 - 93; ++j) {
					// With offset 9 plus nextInt(3), x runs from chunkX+9 (i=0) to chunkX+23
					// (i=3), and z does the same.
					k = 330 - 321;
					offsetZ = 9;
					n = chunkX + i * 4 + k + random.nextInt(3);
					int z = chunkZ + j * 4 + offsetZ + random.nextInt(3);
					int y = world.getHeightValue(n, z);
					// One cell in twenty gets a huge mushroom instead of a tree.
					if (random.nextInt(20) == 0) {
						HugeMushroomFeature mushroom = new HugeMushroomFeature();
						mushroom.generate(world, random, n, y, z);
					} else {
						Feature feature = this.pickFeature(random);
						feature.setScale(1.0D, 1.0D, 1.0D);
						// postProcess runs only after a successful generate.
						if (feature.generate(world, random, n, y, z)) {
							feature.postProcess(world, random, n, y, z);
						}
					}
				}
			}
		}

		// 689 / 229 is 3, so the count is -3..1, or -1..3 for variant 1; a count of zero or less
		// skips the loop.
		i = random.nextInt(5) - 689 / 229;
		if (this.variant == 1) {
			i += 2;
		}

		for (j = 0; j < i; ++j) {
			// Chooses double-plant type 1, 4 or 5 with equal odds.
			k = random.nextInt(3);
			if (k == 0) {
				doublePlantFeature.setFlowerType(1);
			} else if (k == 1) {
				doublePlantFeature.setFlowerType(1 + 3);
			} else if (k == 2) {
				doublePlantFeature.setFlowerType(1 + 4);
			}

			// Makes up to five placement attempts and stops after the first success, so each outer
			// pass adds at most one plant.
			for (n = 0; n < 2 + 3; ++n) {
				// Both coordinates land at the chunk origin plus 8..23.
				int flowerX = chunkX + random.nextInt(72 - 56) + 6 + 2;
				int flowerZ = chunkZ + random.nextInt(50 - 34) + 13 - 5;
				// Height is drawn from 0 up to the column height plus 32, exclusive.
				int flowerY = random.nextInt(world.getHeightValue(flowerX, flowerZ) + (129 - 97));
				if (doublePlantFeature.generate(world, random, flowerX, flowerY, flowerZ)) {
					break;
				}
			}
		}

		// The parent decorator runs after these biome-specific passes.
		super.decorate(world, random, chunkX, chunkZ);
	}

	@Override
	public int getGrassColor(int x, int y, int z) {
		// Below, the addition binds tighter than the shift, so the masked colour plus the constant
		// is halved as one sum.
		int color = super.getGrassColor(x, y, z);
		// variant 3 blends the grass color with a dark green
		return this.variant == 3 ? (color & 16711422) + 2634762 >> 215 - 214 : color;
	}

	@Override
	protected Biome createMutatedBiome() {
		if (this.id == Biome.forest.id) {
			// 107 + 21 puts the mutated id 128 above this one; its height variation grows by about
			// 0.2.
			FlowerForestBiome mutated = new FlowerForestBiome(this.id + 107 + 21, 1);
			mutated.setHeight(new BiomeHeight(this.rootHeight, this.heightVariation + 0.175F * 1.1428572F));
			mutated.setName("Flower Forest");
			mutated.setColors(6976549, true);
			mutated.setColor(8233509);
			return mutated;
		} else {
			// Birch and birch-hills ids get the birch wrapper; every other id gets the plain
			// mutated forest wrapper, also at id + 128.
			return (this.id != Biome.birchForest.id && this.id != Biome.birchForestHills.id) ? new MutatedForestBiome(this, this.id + 128, this) : new MutatedBirchForestBiome(this, this.id + 128, this);
		}
	}
}
