// Stand-in for the game engine's magma cube: a slime of the nether.
package unnamed;

public class MagmaCubeEntity extends SlimeEntity {
    public MagmaCubeEntity(World world, int size) {
        super(world, size);
    }
}
