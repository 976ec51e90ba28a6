// Stand-in for the game engine's player entity: a named entity with hunger.
package unnamed;

public class PlayerEntity extends Entity {
    protected final String username;
    private final FoodStats foodStats = new FoodStats();

    public PlayerEntity(World world, String username) {
        super(world);
        this.username = username;
    }

    public String getCommandSenderName() {
        return username;
    }

    public FoodStats getFoodStats() {
        return foodStats;
    }
}
