// Stand-in for the game engine's leash knot on a fence post.
package unnamed;

public class EntityLeashKnot extends Entity {
    public EntityLeashKnot(World world) {
        super(world);
        width = height = 0.5F;
    }
}
