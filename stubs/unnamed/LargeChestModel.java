// Stand-in for the game engine's double chest model: the chest model two blocks wide.
package unnamed;

public class LargeChestModel extends ChestModel {
    public LargeChestModel() {
        super(30, 128);
    }
}
