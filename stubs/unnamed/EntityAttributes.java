// Stand-in for the game engine's shared attribute names.
package unnamed;

public class EntityAttributes {
    public static final String movementSpeed = "generic.movementSpeed";
}
