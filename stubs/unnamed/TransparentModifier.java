// Stand-in for the game engine's non-solid, see-through material (air, fire): nothing in it is blocked, nothing stands on it.
package unnamed;

public class TransparentModifier extends EntityModifier {
    public TransparentModifier(MapColor color) {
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
