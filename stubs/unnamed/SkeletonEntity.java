// Stand-in for the game engine's skeleton: type 0 plain, 1 wither skeleton.
package unnamed;

public class SkeletonEntity extends EntityLiving {
    private final int type;

    public SkeletonEntity(World world, int type) {
        super(world);
        this.type = type;
    }

    public int getSkeletonType() {
        return type;
    }
}
