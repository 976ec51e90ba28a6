// Stand-in for the game engine's iron golem: its arms swing up while its attack timer runs and hold still
// while it offers a flower.
package unnamed;

public class Mob extends EntityLiving {
    public int attackTimer, holdRoseTick;

    public Mob(World world) {
        super(world);
        width = 1.4F;
        height = 2.9F;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (attackTimer > 0) --attackTimer;
        if (holdRoseTick > 0) --holdRoseTick;
    }

    @Override
    public boolean attackEntityFrom(Entity attacker, float amount) {
        attackTimer = 10;
        return super.attackEntityFrom(attacker, amount);
    }

    public int getHurtTime() {
        return attackTimer;
    }

    public int getDeathTime() {
        return holdRoseTick;
    }
}
