// Stand-in for the game engine's chest block: a chest placed without a facing faces south (3).
package unnamed;

public class ChestBlock extends Block {
    public ChestBlock(int id, String name) {
        super(id, name);
    }

    public void updateFacing(World world, int x, int y, int z) {
        TileEntityBase tile = world.getTileEntity(x, y, z);
        if (tile != null && tile.getBlockMetadata() == 0) {
            tile.setBlockMetadata(3);
        }
    }
}
