// Stand-in for the game engine's ocelot: it sneaks or sits.
package unnamed;

public class EntityMob extends EntityLiving {
    public boolean sneaking, sitting;

    public EntityMob(World world) {
        super(world);
        height = 0.7F;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    public boolean isSitting() {
        return sitting;
    }
}
