// Stand-in for the game engine's silverfish.
package unnamed;

public class SilverfishEntity extends EntityLiving {
    public SilverfishEntity(World world) {
        super(world);
    }
}
