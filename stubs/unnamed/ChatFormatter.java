// Stand-in for the game engine's scoreboard team: its prefix and suffix around a player's name.
package unnamed;

public class ChatFormatter {
    private final String prefix;
    private final String suffix;

    public ChatFormatter(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public static String format(ChatFormatter team, String name) {
        return team == null ? name : team.prefix + name + team.suffix;
    }
}
