// Stand-in for the game engine's dark oak generator: a low, wide crown.
package unnamed;

public class RoofedTreeFeature extends Feature {
    public RoofedTreeFeature(boolean notify) {
        super(GameBlocks.log2, GameBlocks.leaves2, 1, 6, 2, 4);
    }
}
