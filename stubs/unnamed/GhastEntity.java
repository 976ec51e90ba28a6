// Stand-in for the game engine's ghast: the attack counter swells it and, while it charges, it shows its
// shooting face.
package unnamed;

public class GhastEntity extends EntityLiving {
    public int attackCounter, prevAttackCounter;
    public boolean charging;

    public GhastEntity(World world) {
        super(world);
        width = height = 4.0F;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        prevAttackCounter = attackCounter;
        attackCounter = charging ? Math.min(20, attackCounter + 1) : Math.max(0, attackCounter - 1);
    }

    public boolean isAttacking() {
        return attackCounter > 10;
    }
}
