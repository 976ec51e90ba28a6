// Stand-in for the game engine's hunger state of a player.
package unnamed;

public class FoodStats {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public int getFoodLevel() {
        return foodLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void addExhaustion(float exhaustion) {
        saturationLevel = Math.max(0.0F, saturationLevel - exhaustion);
    }
}
