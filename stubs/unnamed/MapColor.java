// Stand-in for the game engine's map colours: the colour a material shows on maps (RGB).
package unnamed;

public class MapColor {
    public static final MapColor AIR = new MapColor(0x000000), GRASS = new MapColor(0x6AA84F), SAND = new MapColor(0xE8DCA0),
            CLOTH = new MapColor(0xC8C8C8), TNT = new MapColor(0xE02020), ICE = new MapColor(0xA8C8FF), IRON = new MapColor(0xB0B0B0),
            FOLIAGE = new MapColor(0x2E8B2E), SNOW = new MapColor(0xF8F8F8), CLAY = new MapColor(0xA0A4B0), DIRT = new MapColor(0x8B5A2B),
            STONE = new MapColor(0x808080), WATER = new MapColor(0x3050E0), WOOD = new MapColor(0x7A5C3A);
    public final int colorValue;

    public MapColor(int colorValue) {
        this.colorValue = colorValue;
    }
}
