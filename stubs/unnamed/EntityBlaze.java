// Stand-in for the game engine's blaze.
package unnamed;

public class EntityBlaze extends EntityLiving {
    public EntityBlaze(World world) {
        super(world);
    }
}
