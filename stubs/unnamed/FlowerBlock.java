// Stand-in for the game engine's flower block: the names of its kinds, by metadata.
package unnamed;

public class FlowerBlock {
    public static final String[] flowers = {"poppy", "orchid", "allium", "bluet", "red_tulip", "orange_tulip", "white_tulip", "pink_tulip", "daisy"};
}
