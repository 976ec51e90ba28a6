// Stand-in for the game engine's lightning bolt: a random seed fixes its shape.
package unnamed;

public class LightningBolt extends Entity {
    public long seed = rand.nextLong();

    public LightningBolt(World world) {
        super(world);
    }
}
