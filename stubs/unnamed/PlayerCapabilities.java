// Stand-in for the game engine's player abilities: flight, creative mode and the fly and walk speeds.
package unnamed;

public class PlayerCapabilities {
    public boolean isFlying, allowFlying, isCreativeMode;
    private float flySpeed = 0.05F;
    private float walkSpeed = 0.1F;

    public float getFlySpeed() {
        return flySpeed;
    }

    public void setFlySpeed(float speed) {
        this.flySpeed = speed;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }
}
