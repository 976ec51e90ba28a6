// Stand-in for the game engine's item type, named by its unlocalized name.
package unnamed;

public class ItemType {
    public final String name;

    public ItemType(String name) {
        this.name = name;
    }
}
