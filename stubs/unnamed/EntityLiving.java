// Stand-in for the game engine's mob base (a living entity with its own mind); the mobs of the stand-in
// world extend it.
package unnamed;

public class EntityLiving extends EntityLivingBase {
    public EntityLiving(World world) {
        super(world);
    }
}
