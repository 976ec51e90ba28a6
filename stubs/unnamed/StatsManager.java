// Stand-in for the game engine's stats counter (one on each side): a count per stat. The host's integrated server
// counts play time, distance walked and damage dealt, starting from the game directory's stats.json (counts by
// stat id, e.g. {"stat.useItem.264": 3}) if there is one.
package unnamed;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class StatsManager {
    private final Map<StatBase, Integer> counts = new LinkedHashMap<>();

    public int readStat(StatBase stat) {
        return counts.getOrDefault(stat, 0);
    }

    public void setStat(StatBase stat, int count) {
        if (stat != null) counts.put(stat, count);
    }

    public void increaseStat(StatBase stat, int amount) {
        counts.merge(stat, amount, Integer::sum);
    }

    public Map<StatBase, Integer> getCounts() {
        return counts;
    }

    public void countTick(PlayerEntity player) {
        increaseStat(StatList.playTime, 1);
        int cm = (int) Math.round(Math.hypot(player.posX - player.prevPosX, player.posZ - player.prevPosZ) * 100.0);
        if (cm > 0) increaseStat(StatList.walked, cm);
    }

    public void load(File file) throws IOException {
        if (file.isFile()) {
            JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject().entrySet()
                    .forEach(entry -> setStat(StatList.byId.get(entry.getKey()), entry.getValue().getAsInt()));
        }
    }
}
