// Stand-in for the game engine's cobweb material: solid, but stops no movement.
package unnamed;

public class WebModifier extends EntityModifier {
    public WebModifier(MapColor color) {
        super(color);
    }

    @Override
    public boolean allowsSneak() {
        return false;
    }
}
