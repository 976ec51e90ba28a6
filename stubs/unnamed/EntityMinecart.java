// Stand-in for the game engine's minecart: an entity a player can ride.
package unnamed;

public class EntityMinecart extends Entity {
    public EntityMinecart(World world) {
        super(world);
        width = 0.98F;
        height = 0.7F;
    }
}
