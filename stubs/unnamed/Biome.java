// Stand-in for the game engine's biome base: id, name, colours, climate, height, top and filler blocks,
// spawn list and decorator; the forest biomes (the project's FlowerForestBiome and ForestBiome) are
// registered here with their mutated forms.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Keeps a registry of biomes by id and gives each its surface blocks and decoration; several parts
 * do less than the engine's biome, as noted below.
 */
public class Biome {
    public static final Biome[] biomeList = new Biome[256];
    protected static final NoiseGenerator plantNoise = new NoiseGenerator(2345L);
    protected static final DoublePlantFeature doublePlantFeature = new DoublePlantFeature();
    protected static final Feature defaultTreeFeature = new Feature(GameBlocks.log, GameBlocks.leaves, 0, 4, 2, 2);
    public static final Biome extremeHills = new ForestBiome(3, false).setName("Extreme Hills").setHeight(new BiomeHeight(1.0F, 0.5F)).setTemperatureAndRainfall(0.2F, 0.3F);
    public static final Biome plains = new Biome(1).setName("Plains");
    public static final Biome desert = new Biome(2).setName("Desert");
    public static final Biome forest = new FlowerForestBiome(4, 0).setName("Forest");
    public static final Biome forestHills = new FlowerForestBiome(18, 0).setName("ForestHills").setHeight(new BiomeHeight(0.45F, 0.3F));
    public static final Biome birchForest = new FlowerForestBiome(27, 2).setName("Birch Forest");
    public static final Biome birchForestHills = new FlowerForestBiome(28, 2).setName("Birch Forest Hills").setHeight(new BiomeHeight(0.45F, 0.3F));
    public static final Biome roofedForest = new FlowerForestBiome(29, 3).setName("Roofed Forest");
    public static final Biome extremeHillsPlus = new ForestBiome(34, true).setName("Extreme Hills+").setHeight(new BiomeHeight(1.0F, 0.5F));
    public static final Biome flowerForest = forest.createMutatedBiome();
    public static final Biome extremeHillsM = extremeHills.createMutatedBiome();
    public static final Biome tallBirchForest = birchForest.createMutatedBiome();

    public final int id;
    public String biomeName;
    public int color, grassColor, foliageColor;
    public float temperature = 0.5F, rainfall = 0.5F, rootHeight = 0.1F, heightVariation = 0.2F;
    public Block topBlock = GameBlocks.grass, fillerBlock = GameBlocks.dirt;
    public int topBlockMeta;
    public final BiomeDecorator decorator = new BiomeDecorator();
    public final List<SpawnListEntry> spawnableCreatureList = new ArrayList<>();

    public Biome(int id) {
        this.id = id;
        biomeList[id] = this;
    }

    /**
     * The biome of that name, ignoring case and spaces, or null.
     */
    public static Biome getBiome(String name) {
        for (Biome biome : biomeList) {
            if (biome != null && biome.biomeName.replace(" ", "").equalsIgnoreCase(name)) {
                return biome;
            }
        }
        return null;
    }

    public Biome setName(String name) {
        this.biomeName = name;
        return this;
    }

    public Biome setColor(int color) {
        this.color = color;
        return this;
    }

    /** Sets the colour; with the flag the grass colour is the colour halved, else the colour itself. */
    protected Biome setColors(int color, boolean darker) {
        this.color = color;
        this.grassColor = darker ? (color & 16711422) >> 1 : color;
        return this;
    }

    public Biome setTemperatureAndRainfall(float temperature, float rainfall) {
        this.temperature = temperature;
        this.rainfall = rainfall;
        return this;
    }

    public Biome setHeight(BiomeHeight height) {
        this.rootHeight = height.rootHeight;
        this.heightVariation = height.variation;
        return this;
    }

    public Feature pickFeature(Random random) {
        return random.nextInt(10) == 0 ? ForestTreeFeature.bigOak : defaultTreeFeature;
    }

    public String pickFlowerName(Random random, int x, int y, int z) {
        return random.nextInt(3) > 0 ? "dandelion" : FlowerBlock.flowers[0];
    }

    public void decorate(World world, Random random, int chunkX, int chunkZ) {
        decorator.decorate(world, random, this, chunkX, chunkZ);
    }

    /** Grass colour: the set one, else a green shaded by temperature and rainfall. */
    public int getGrassColor(int x, int y, int z) {
        return grassColor != 0 ? grassColor : (int) (100 + 80 * temperature) << 16 | (int) (140 + 60 * rainfall) << 8 | 60;
    }

    protected Biome createMutatedBiome() {
        return new MutatedForestBiome(this, id + 128, this);
    }

    public void replaceTopBlocks(World world, Random random, Block[] blocks, byte[] metas, int x, int z, double noise) {
        genBiomeTerrain(world, random, blocks, metas, x, z, noise);
    }

    /** Covers the column's top stone with the top block and a noise-deep layer of filler. */
    public final void genBiomeTerrain(World world, Random random, Block[] blocks, byte[] metas, int x, int z, double noise) {
        // Works on one column indexed by height and uses no sea level, unlike the engine's
        // version, which fills a whole chunk's array and also lays bedrock and handles sand,
        // gravel and ice.
        int depth = -1, fillerDepth = (int) (noise / 3.0 + 3.0 + random.nextDouble() * 0.25);
        for (int y = 255; y > 0; --y) {
            if (blocks[y] != GameBlocks.stone) {
                depth = -1;
            } else if (depth == -1) {
                depth = fillerDepth;
                boolean underwater = blocks[y + 1] == GameBlocks.water;
                blocks[y] = underwater ? fillerBlock : topBlock;
                metas[y] = (byte) (underwater ? 0 : topBlockMeta);
            } else if (depth > 0) {
                --depth;
                blocks[y] = fillerBlock;
            }
        }
    }
}
