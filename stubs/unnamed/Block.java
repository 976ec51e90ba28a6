// Stand-in for the game engine's block: the flat world has solid ground blocks and air.
package unnamed;

public class Block {
    public static final Block air = new Block(false), ground = new Block(true);
    private final boolean normalCube;

    private Block(boolean normalCube) {
        this.normalCube = normalCube;
    }

    public boolean isNormalCube() {
        return normalCube;
    }
}
