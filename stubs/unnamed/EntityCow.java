// Stand-in for the game engine's cow.
package unnamed;

public class EntityCow extends EntityLiving {
    public EntityCow(World world) {
        super(world);
    }
}
