// Stand-in for the game engine's atlas sprite: its texture coordinates in the atlas.
package unnamed;

public class TextureObject {
    private final float minU, maxU, minV, maxV;

    public TextureObject(float minU, float maxU, float minV, float maxV) {
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    public float getMinU() {
        return minU;
    }

    public float getMaxU() {
        return maxU;
    }

    public float getMinV() {
        return minV;
    }

    public float getMaxV() {
        return maxV;
    }
}
