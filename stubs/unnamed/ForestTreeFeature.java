// Stand-in for the game engine's birch tree generator (taller with the flag); also holds the big oak.
package unnamed;

public class ForestTreeFeature extends Feature {
    static final Feature bigOak = new Feature(GameBlocks.log, GameBlocks.leaves, 0, 7, 4, 3);

    public ForestTreeFeature(boolean notify, boolean tall) {
        super(GameBlocks.log, GameBlocks.leaves, 2, tall ? 8 : 5, tall ? 5 : 2, 2);
    }
}
