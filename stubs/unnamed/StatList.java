// Stand-in for the game engine's stat registry: the general stats; per item a use stat (allStats) and a craft
// stat (itemStats, by item id), per block a mine stat (blockStats, by item id); kill and killed-by stats per mob.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

public class StatList {
    public static final Map<String, StatBase> byId = new HashMap<>();
    public static final List<StatBase> generalStats = new ArrayList<>();
    public static final List<StatBase> allStats = new ArrayList<>();
    public static final List<StatBase> mobStats = new ArrayList<>();
    public static final StatBase[] blockStats = new StatBase[4096];
    public static final StatBase[] itemStats = new StatBase[4096];
    /**
     * These formats use a fixed unit (minutes, metres), unlike the game's, which pick a unit by
     * size.
     */
    public static final StatBase playTime = general("stat.playOneMinute", ticks -> String.format("%.2f min", ticks / 1200.0));
    public static final StatBase walked = general("stat.walkOneCm", cm -> String.format("%.2f m", cm / 100.0));
    public static final StatBase damageDealt = general("stat.damageDealt", damage -> String.format("%.1f", damage / 10.0));

    static {
        for (Item item : Items.ALL) {
            allStats.add(register("stat.useItem." + item.id, item));
            itemStats[item.id] = register("stat.craftItem." + item.id, item);
            if (item.id < 256) {
                blockStats[item.id] = register("stat.mineBlock." + item.id, item);
            }
        }
        // Only these four mobs get kill and killed-by stats here, unlike the game, which makes
        // them for each mob with a spawn egg.
        for (String mob : new String[] {"Pig", "Cow", "Zombie", "Skeleton"}) {
            mobStats.add(register("stat.killEntity." + mob, null));
            mobStats.add(register("stat.entityKilledBy." + mob, null));
        }
    }

    private static StatBase general(String id, IntFunction<String> formatter) {
        StatBase stat = new StatBase(id, null, formatter);
        byId.put(id, stat);
        generalStats.add(stat);
        return stat;
    }

    private static StatBase register(String id, Item item) {
        StatBase stat = new StatBase(id, item, String::valueOf);
        byId.put(id, stat);
        return stat;
    }
}
