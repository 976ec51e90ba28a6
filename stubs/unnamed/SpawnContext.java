// Stand-in for the texture patch's spawn record of an entity: the biome and the block it was first seen at.
package unnamed;

public class SpawnContext {
    public final Biome biome;
    public final BlockCoordinates state;

    public SpawnContext(Entity entity) {
        state = new BlockCoordinates((int) Math.floor(entity.posX), (int) Math.floor(entity.posY), (int) Math.floor(entity.posZ));
        biome = entity.worldObj == null ? null : entity.worldObj.getBiomeGenForCoords(state.x, state.z);
    }
}
