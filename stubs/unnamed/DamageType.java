// Stand-in for the game engine's damage sources.
package unnamed;

public class DamageType {
    public static final DamageType generic = new DamageType();
}
