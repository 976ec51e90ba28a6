// Stand-in for the game engine's wolf.
package unnamed;

public class WolfEntity extends Entity {
    public WolfEntity(World world) {
        super(world);
    }
}
