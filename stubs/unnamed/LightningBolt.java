// Stand-in for the game engine's lightning bolt: a random seed fixes its shape; it thunders once, on its first
// tick, heard everywhere and later the farther it is.
package unnamed;

public class LightningBolt extends Entity {
    public long seed = rand.nextLong();

    public LightningBolt(World world) {
        super(world);
    }

    @Override
    public void onUpdate() {
        if (ticksExisted == 0) {
            worldObj.playSound(posX, posY, posZ, "ambient.weather.thunder", 10000.0F, 0.8F + rand.nextFloat() * 0.2F, true);
        }
        super.onUpdate();
    }
}
