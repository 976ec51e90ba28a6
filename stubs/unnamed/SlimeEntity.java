// Stand-in for the game engine's slime: its size, and a squish factor that jumps on landing and eases back.
package unnamed;

public class SlimeEntity extends EntityLiving {
    public float squishFactor, prevSquishFactor;
    private final int size;

    public SlimeEntity(World world, int size) {
        super(world);
        this.size = size;
        width = height = 0.6F * size;
    }

    public int getSlimeSize() {
        return size;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        prevSquishFactor = squishFactor;
        squishFactor = ticksExisted % 30 == 0 ? -0.5F : ticksExisted % 30 == 8 ? 1.0F : squishFactor * 0.6F;
    }
}
