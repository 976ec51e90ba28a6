package unnamed;

/**
 * Ticks left before cosmetics may change again; the animation timer counts it down.
 */
public class CosmeticCooldown {
    public static int cooldown;
}
