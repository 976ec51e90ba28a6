// Stand-in for the game engine's scoreboard: display-slot objectives and the players' teams.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Profiler[] slots = new Profiler[3];
    private final Map<String, ChatFormatter> teams = new HashMap<>();
    private final Map<String, ScoreEntry> scores = new HashMap<>();

    public Profiler getSection(int slot) {
        return slots[slot];
    }

    /** A player's score under an objective. */
    public ScoreEntry getValueFromObjective(String name, Profiler objective) {
        return scores.computeIfAbsent(name + "\n" + System.identityHashCode(objective), key -> new ScoreEntry());
    }

    public ChatFormatter getPlayerInfo(String name) {
        return teams.get(name);
    }

    public void setTeam(String name, ChatFormatter team) {
        teams.put(name, team);
    }
}
