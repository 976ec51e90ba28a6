// Stand-in for the game engine's name sorting: names compare without their colour codes.
package unnamed;

public class NameSorter {
    public static String sortKey(String name) {
        return ChatColor.stripColor(name);
    }
}
