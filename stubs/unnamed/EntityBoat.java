// Stand-in for the game engine's boat: a hit sets the time since hit and adds damage, which rock it for a
// few ticks in the direction it was hit from.
package unnamed;

public class EntityBoat extends Entity {
    private int timeSinceHit, forwardDirection = 1;
    private float damageTaken;

    public EntityBoat(World world) {
        super(world);
        width = 1.5F;
        height = 0.6F;
    }

    @Override
    public boolean attackEntityFrom(Entity attacker, float amount) {
        forwardDirection = -forwardDirection;
        timeSinceHit = 10;
        damageTaken += amount * 10.0F;
        return true;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (timeSinceHit > 0) --timeSinceHit;
        if (damageTaken > 0) --damageTaken;
    }

    public int getTimeSinceHit() {
        return timeSinceHit;
    }

    public float getDamageTaken() {
        return damageTaken;
    }

    public int getForwardDirection() {
        return forwardDirection;
    }
}
