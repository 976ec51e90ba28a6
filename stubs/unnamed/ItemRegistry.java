// Stand-in for the game engine's item registry: the items the player code compares with.
package unnamed;

public class ItemRegistry {
    public static final ItemType bow = new ItemType("bow"), writtenBook = new ItemType("writtenBook"), writableBook = new ItemType("writingBook");
}
