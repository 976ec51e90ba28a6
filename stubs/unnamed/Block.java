// Stand-in for the game engine's block: a numeric id and a name, registered by id.
package unnamed;

public class Block {
    public static final Block[] byId = new Block[256];
    public final int id;
    public final String name;

    public Block(int id, String name) {
        this.id = id;
        this.name = name;
        byId[id] = this;
    }

    /**
     * Every block but air counts as a full cube in this stand-in.
     */
    public boolean isNormalCube() {
        return id != 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
