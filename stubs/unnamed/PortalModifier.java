// Stand-in for the game engine's portal material: not solid, stops no movement.
package unnamed;

public class PortalModifier extends EntityModifier {
    public PortalModifier(MapColor color) {
        super(color);
    }

    @Override
    public boolean isPermitted() {
        return false;
    }

    @Override
    public boolean allowsSwim() {
        return false;
    }

    @Override
    public boolean allowsSneak() {
        return false;
    }
}
