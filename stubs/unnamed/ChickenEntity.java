// Stand-in for the game engine's chicken.
package unnamed;

public class ChickenEntity extends EntityLiving {
    public ChickenEntity(World world) {
        super(world);
    }
}
