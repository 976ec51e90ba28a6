// Stand-in for the game engine's spider.
package unnamed;

public class SpiderEntity extends EntityLiving {
    public SpiderEntity(World world) {
        super(world);
    }
}
