// Stand-in for the game engine's portal material: not solid, stops no movement.
package unnamed;

/**
 * Blocks nothing, as the transparent material does.
 */
public class PortalModifier extends TransparentModifier {
    public PortalModifier(MapColor color) {
        super(color);
    }
}
