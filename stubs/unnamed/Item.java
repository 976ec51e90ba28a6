// Stand-in for the game engine's item: an id, a name and, for the plain icon the stand-in RenderItem draws, a colour.
package unnamed;

public class Item {
    private static final Item[] itemsList = new Item[4096];
    public final int id;
    public final String name;
    public final int color;
    public int maxDamage;

    public Item(int id, String name, int color) {
        this.id = id;
        this.name = name;
        this.color = color;
        itemsList[id] = this;
    }

    public Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public static int getIdFromItem(Item item) {
        return item == null ? 0 : item.id;
    }

    public static Item getItemById(int id) {
        return id >= 0 && id < itemsList.length ? itemsList[id] : null;
    }

    public String getUnlocalizedName() {
        return (id < 256 ? "tile." : "item.") + name;
    }
}
