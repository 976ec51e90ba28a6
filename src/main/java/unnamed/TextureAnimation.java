/*
 * Holds the frames of an animated texture, chooses which frame to show for a tick, and tests
 * whether the animation applies to a spawn context. load must run before getFrame: it resolves
 * each frame index against the base location through CustomSky, checks that each resolved texture
 * exists, and turns the optional weights into running totals. getFrame then either cycles through
 * frames in order or, when weights are given, maps the tick into the weighted ranges. matches
 * filters by biome and by an optional condition on the level.
 */
package unnamed;

public class TextureAnimation {

    private ResourceLocation baseLocation = null;
    private int[] frameIndices = null;

    private ResourceLocation[] frameLocations = null;
    private int[] frameWeights = null;

    private Biome[] allowedBiomes = null;
    private SelectionCondition condition = null;

    /**
     * Running totals of frameWeights built by load. Within each cycle of totalWeight, frame i
     * covers the values from the previous total up to cumulativeWeights[i] minus one.
     */
    public int[] cumulativeWeights = null;
    /**
     * Length of one weighted cycle. It stays 1 when no weights are set, and load forces it back to
     * 1 when the sum is not positive.
     */
    public int totalWeight = 1;

    public TextureAnimation(
            ResourceLocation baseLocation,
            int[] frameIndices,
            int[] frameWeights,
            Biome[] allowedBiomes,
            SelectionCondition condition
    ) {
        this.baseLocation = baseLocation;
        this.frameIndices = frameIndices;
        this.frameWeights = frameWeights;
        this.allowedBiomes = allowedBiomes;
        this.condition = condition;
    }

    public boolean load(String path) {
        // The array is sized from frameIndices, which must therefore be non-null. When a frame
        // fails, load returns false with the array only partly filled.
        this.frameLocations = new ResourceLocation[this.frameIndices.length];

        ResourceLocation baseResource = CustomSky.resolve(this.baseLocation);

        if (baseResource == null) {
            Config.warn("Invalid path: " + this.baseLocation.getResourcePath());
            return false;
        } else {
            for (int i = 0; i < this.frameLocations.length; ++i) {
                int frameIndex = this.frameIndices[i];
                // Indices of 1 and below reuse the unresolved base location itself instead of a
                // resolved frame path.
                if (frameIndex <= 1) {
                    this.frameLocations[i] = this.baseLocation;
                } else {
                    ResourceLocation frameResource = CustomSky.resolveFrame(baseResource, frameIndex);
                    if (frameResource == null) {
                        Config.warn("Invalid path: " + this.baseLocation.getResourcePath());
                        return false;
                    }

                    if (!Config.textureExists(frameResource)) {
                        Config.warn("Texture not found: " + frameResource.getResourcePath());
                        return false;
                    }

                    this.frameLocations[i] = frameResource;
                }
            }

            if (this.frameWeights != null) {
                int oldSize;
                // Weights are made to match the frame count: extra ones are dropped, and missing
                // ones are filled with the value ArrayHelper.max returns for the given weights.
                if (this.frameWeights.length > this.frameLocations.length) {
                    Config.warn("More weights defined than skins, trimming weights: " + path);
                    int[] trimmedWeights = new int[this.frameLocations.length];
                    System.arraycopy(this.frameWeights, 0, trimmedWeights, 0, trimmedWeights.length);
                    this.frameWeights = trimmedWeights;
                }

                if (this.frameWeights.length < this.frameLocations.length) {
                    Config.warn("Less weights defined than skins, expanding weights: " + path);
                    int[] expandedWeights = new int[this.frameLocations.length];
                    System.arraycopy(this.frameWeights, 0, expandedWeights, 0, this.frameWeights.length);
                    int maxWeight = ArrayHelper.max(this.frameWeights);

                    for (oldSize = this.frameWeights.length; oldSize < expandedWeights.length; ++oldSize) {
                        expandedWeights[oldSize] = maxWeight;
                    }

                    this.frameWeights = expandedWeights;
                }

                // Builds running totals: for example, weights {2,1,3} give {2,3,6} and a
                // totalWeight of 6. Any negative weight aborts the load.
                this.cumulativeWeights = new int[this.frameWeights.length];
                oldSize = 0;
                for (int i = 0; i < this.frameWeights.length; ++i) {
                    if (this.frameWeights[i] < 0) {
                        Config.warn("Invalid weight: " + this.frameWeights[i]);
                        return false;
                    }

                    oldSize += this.frameWeights[i];
                    this.cumulativeWeights[i] = oldSize;
                }

                this.totalWeight = oldSize;
                // An all-zero sum still loads. totalWeight becomes 1, and since no running total
                // exceeds 0, getFrame then returns frame 0 for every tick.
                if (this.totalWeight <= 0) {
                    Config.warn("Invalid sum of all weights: " + oldSize);
                    this.totalWeight = 1;
                }
            }

            return true;
        }
    }

    public boolean matches(SpawnContext context) {
        // Biomes are compared by reference, and a null list accepts any biome.
        if (this.allowedBiomes != null) {
            Biome biome = context.biome;
            boolean tested = false;
            for (int i = 0; i < this.allowedBiomes.length; ++i) {
                if (this.allowedBiomes[i] == biome) {
                    tested = true;
                    break;
                }
            }

            if (!tested) {
                return false;
            }
        }

        // A context with no condition or no state passes; otherwise the condition decides from the
        // state's level.
        return this.condition == null || context.state == null || this.condition.test(context.state.getLevel());
    }

    public ResourceLocation getFrame(ResourceLocation base, int tick) {
        int index = 0;
        if (this.frameWeights != null) {
            // With weights {2,1,3}, tick 7 gives 7 % 6 = 1 and the first total above 1 is 2, so
            // frame 0 is chosen. Tick 10 gives 4 and the first total above 4 is 6, so frame 2 is
            // chosen.
            int weight = tick % this.totalWeight;
            for (int i = 0; i < this.cumulativeWeights.length; ++i) {
                if (this.cumulativeWeights[i] > weight) {
                    index = i;
                    break;
                }
            }
        } else {
            // Unweighted frames advance one per tick: for example, three frames give 0, 1, 2, 0
            // for ticks 0 to 3.
            index = tick % this.frameLocations.length;
        }

        return this.frameLocations[index];
    }
}
