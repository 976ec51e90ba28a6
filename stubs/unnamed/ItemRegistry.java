// Stand-in for the game engine's item registry: the items the player code compares with, and by id those
// the item overlay counts.
package unnamed;

public class ItemRegistry {
    public static final ItemType arrow = new ItemType("arrow", 262, 0);
    public static final ItemType bow = new ItemType("bow", 261, 384), writtenBook = new ItemType("writtenBook"), writableBook = new ItemType("writingBook");

    public static ItemType byId(int id) {
        return id == bow.id ? bow : id == arrow.id ? arrow : null;
    }
}
