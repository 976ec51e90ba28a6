// Stand-in for the game engine's non-solid material of thin blocks (plants, rails, carpets): stops no movement.
package unnamed;

/**
 * Blocks nothing, as the transparent material does.
 */
public class LogicModifier extends TransparentModifier {
    public LogicModifier(MapColor color) {
        super(color);
    }
}
