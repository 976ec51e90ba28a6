// Stand-in for the game engine's biome: a name, found by name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Biome {
    private static final List<Biome> biomes = new ArrayList<>();
    public static final Biome plains = new Biome("Plains");
    public static final Biome desert = new Biome("Desert");
    public static final Biome forest = new Biome("Forest");
    public String biomeName;

    public Biome(String name) {
        this.biomeName = name;
        biomes.add(this);
    }

    /**
     * The biome of that name, ignoring case and spaces, or null.
     */
    public static Biome getBiome(String name) {
        for (Biome biome : biomes) {
            if (biome.biomeName.replace(" ", "").equalsIgnoreCase(name)) {
                return biome;
            }
        }
        return null;
    }
}
