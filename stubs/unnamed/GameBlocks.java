// Stand-in for the game engine's block registry: the blocks the terrain and the forest biomes place.
package unnamed;

public class GameBlocks {
    public static final BlockType air = new BlockType(0, "air");
    public static final BlockType stone = new BlockType(1, "stone");
    public static final BlockType grass = new BlockType(2, "grass");
    public static final BlockType dirt = new BlockType(3, "dirt");
    public static final BlockType bedrock = new BlockType(7, "bedrock");
    public static final BlockType water = new BlockType(9, "water");
    public static final BlockType gravel = new BlockType(13, "gravel");
    public static final BlockType log = new BlockType(17, "log");
    public static final BlockType leaves = new BlockType(18, "leaves");
    public static final BlockType tallGrass = new BlockType(31, "tall_grass");
    public static final BlockType yellowFlower = new BlockType(37, "yellow_flower");
    public static final BlockType redFlower = new BlockType(38, "red_flower");
    public static final BlockType veinBlock = new BlockType(97, "vein_stone");
    public static final BlockType mushroomStem = new BlockType(100, "mushroom_block");
    public static final BlockType rareOre = new BlockType(129, "rare_ore");
    public static final BlockType leaves2 = new BlockType(161, "leaves2");
    public static final BlockType log2 = new BlockType(162, "log2");
    public static final BlockType doublePlant = new BlockType(175, "double_plant");
}
