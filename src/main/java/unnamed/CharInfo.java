package unnamed;

/**
 * One glyph's cell in a TrueTypeFont atlas, in atlas pixels.
 */
public class CharInfo {
    public int x;
    public int y;
    public int width;
    public int height;

    public CharInfo(TrueTypeFont font) {
    }
}
