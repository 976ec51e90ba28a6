// Stand-in for the texture patch's random mob skins: for an entity's default texture textures/entity/X.png, the
// rules of optifine/mob/X.properties (skins.N, weights.N, biomes.N, heights.N, tried by N) pick a variant
// optifine/mob/XK.png by the entity's id, among the rules that match where the entity was first seen.
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.WeakHashMap;

public class RandomMobs {
    private static final Map<ResourceLocation, List<TextureAnimation>> rules = new HashMap<>();
    private static final Map<Entity, SpawnContext> spawns = new WeakHashMap<>();

    public static void reset() {
        rules.clear();
    }

    /**
     * The skin the renderers bind for this entity instead of its default texture.
     */
    public static ResourceLocation getTextureLocation(Entity entity, ResourceLocation base) {
        SpawnContext context = spawns.computeIfAbsent(entity, SpawnContext::new);
        for (TextureAnimation rule : rules.computeIfAbsent(base, RandomMobs::load)) {
            if (rule.matches(context)) {
                return rule.getFrame(base, entity.entityId);
            }
        }
        return base;
    }

    private static List<TextureAnimation> load(ResourceLocation base) {
        List<TextureAnimation> list = new ArrayList<>();
        ResourceLocation mob = CustomSky.resolve(base);
        if (mob == null) {
            return list;
        }
        String path = mob.getResourcePath();
        ResourceLocation location = new ResourceLocation(mob.getResourceDomain(), path.substring(0, path.length() - 4) + ".properties");
        // Without a .properties file this stub gives no variants, whereas the texture patch then
        // picks among the numbered skins X2.png, X3.png and so on that exist.
        if (!Config.hasResource(location)) {
            return list;
        }
        Properties properties = new Properties();
        try (InputStream in = Config.getResourceManager().getResource(location).getInputStream()) {
            properties.load(in);
            TreeSet<Integer> indices = new TreeSet<>();
            for (String key : properties.stringPropertyNames()) {
                if (key.startsWith("skins.")) {
                    indices.add(Integer.parseInt(key.substring(6)));
                }
            }
            for (int n : indices) {
                String biomes = properties.getProperty("biomes." + n), heights = properties.getProperty("heights." + n);
                Biome[] allowed = null;
                if (biomes != null) {
                    List<Biome> found = new ArrayList<>();
                    for (String name : biomes.trim().split("\\s+")) {
                        Biome biome = Biome.getBiome(name);
                        if (biome == null) {
                            Config.warn("Biome not found: " + name);
                        } else {
                            found.add(biome);
                        }
                    }
                    allowed = found.toArray(new Biome[0]);
                }
                TextureAnimation rule = new TextureAnimation(base, parseInts(properties.getProperty("skins." + n)),
                        parseInts(properties.getProperty("weights." + n)), allowed, heights == null ? null : new SelectionCondition(heights));
                if (rule.load(location.getResourcePath())) {
                    list.add(rule);
                }
            }
        } catch (Exception e) {
            Config.warn("Invalid random skins " + location + ": " + e);
        }
        return list;
    }

    /**
     * Numbers and ranges like "1 3-5", or null for no text.
     */
    private static int[] parseInts(String text) {
        if (text == null) {
            return null;
        }
        List<Integer> values = new ArrayList<>();
        for (String part : text.trim().split("\\s+")) {
            int dash = part.indexOf('-', 1);
            int from = Integer.parseInt(dash < 0 ? part : part.substring(0, dash));
            for (int i = from, to = dash < 0 ? from : Integer.parseInt(part.substring(dash + 1)); i <= to; i++) {
                values.add(i);
            }
        }
        return values.stream().mapToInt(Integer::intValue).toArray();
    }
}
