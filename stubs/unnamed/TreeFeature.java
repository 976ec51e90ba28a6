// Stand-in for the game engine's spruce generator used on the hills.
package unnamed;

public class TreeFeature extends Feature {
    public TreeFeature(boolean notify) {
        super(GameBlocks.log, GameBlocks.leaves, 1, 6, 3, 2);
    }
}
