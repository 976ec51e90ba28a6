// Stand-in for the game engine's item type, named by its unlocalized name.
package unnamed;

public class ItemType {
    public final String name;
    public final int id, maxDamage;

    public ItemType(String name) {
        this(name, -1, 0);
    }

    public ItemType(String name, int id, int maxDamage) {
        this.name = name;
        this.id = id;
        this.maxDamage = maxDamage;
    }
}
