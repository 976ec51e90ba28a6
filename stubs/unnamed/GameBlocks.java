// Stand-in for the game engine's block registry: the blocks the terrain, the forest biomes and the
// showcase place.
package unnamed;

public class GameBlocks {
    public static final Block air = new Block(0, "air");
    public static final Block stone = new Block(1, "stone");
    public static final Block grass = new Block(2, "grass");
    public static final Block dirt = new Block(3, "dirt");
    public static final Block bedrock = new Block(7, "bedrock");
    public static final Block water = new Block(9, "water");
    public static final Block gravel = new Block(13, "gravel");
    public static final Block log = new Block(17, "log");
    public static final Block leaves = new Block(18, "leaves");
    public static final Block tallGrass = new Block(31, "tall_grass");
    public static final Block yellowFlower = new Block(37, "yellow_flower");
    public static final Block redFlower = new Block(38, "red_flower");
    public static final Block veinBlock = new Block(97, "vein_stone");
    public static final Block mushroomStem = new Block(100, "mushroom_block");
    public static final Block rareOre = new Block(129, "rare_ore");
    public static final Block leaves2 = new Block(161, "leaves2");
    public static final Block log2 = new Block(162, "log2");
    public static final Block doublePlant = new Block(175, "double_plant");
    public static final Block chest = new ChestBlock(54, "chest");
    public static final Block enderChest = new Block(130, "ender_chest");
    public static final Block skull = new Block(144, "skull");
    public static final Block furnace = new Block(61, "furnace");
    public static final Block beacon = new Block(138, "beacon");
    public static final Block trappedChest = new ChestBlock(146, "trapped_chest");
}
