// Stand-in for the game engine's non-solid material of thin blocks (plants, rails, carpets): stops no movement.
package unnamed;

public class LogicModifier extends EntityModifier {
    public LogicModifier(MapColor color) {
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
