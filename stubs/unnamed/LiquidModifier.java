// Stand-in for the game engine's liquid material: it flows, is not solid and stops no movement.
package unnamed;

public class LiquidModifier extends EntityModifier {
    public LiquidModifier(MapColor color) {
        super(color);
    }

    @Override
    public boolean isBlocked() {
        return true;
    }

    @Override
    public boolean isPermitted() {
        return false;
    }

    @Override
    public boolean allowsSneak() {
        return false;
    }
}
