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

    /**
     * The block's material: air none, water a liquid, grass and dirt their own, the rest stone.
     */
    public EntityModifier getModifier() {
        return switch (name) {
            case "air" -> EntityModifier.NONE;
            case "water" -> EntityModifier.ANGRY_FLAG;
            case "grass" -> EntityModifier.DEFAULT;
            case "dirt" -> EntityModifier.SWIM;
            default -> EntityModifier.STONE_LARGE;
        };
    }

    public boolean hasTileEntity() {
        return false;
    }

    /** Pass 1 draws after the solid blocks, for translucent blocks such as water. */
    public int getRenderPass() {
        return this == GameBlocks.water ? 1 : 0;
    }

    /** 0: a standard cube. */
    public int getRenderType() {
        return 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
