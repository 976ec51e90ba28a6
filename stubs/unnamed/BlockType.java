// Stand-in for the game engine's block: a numeric id and a name, registered by id.
package unnamed;

public class BlockType {
    public static final BlockType[] byId = new BlockType[256];
    public final int id;
    public final String name;

    public BlockType(int id, String name) {
        this.id = id;
        this.name = name;
        byId[id] = this;
    }

    @Override
    public String toString() {
        return name;
    }
}
