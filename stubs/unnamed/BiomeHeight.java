// Stand-in for the game engine's biome height: root height and variation.
package unnamed;

public class BiomeHeight {
    public final float rootHeight, variation;

    public BiomeHeight(float rootHeight, float variation) {
        this.rootHeight = rootHeight;
        this.variation = variation;
    }
}
