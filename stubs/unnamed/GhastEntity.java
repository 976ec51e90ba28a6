// Stand-in for the game engine's ghast: while it charges, its attack counter climbs (swelling it) to a shot
// that leaves it a cooldown below zero; past half-way it shows its shooting face.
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
        attackCounter = !charging ? Math.max(0, attackCounter - 1) : attackCounter == 20 ? -40 : attackCounter + 1;
    }

    public boolean isAttacking() {
        return attackCounter > 10;
    }
}
