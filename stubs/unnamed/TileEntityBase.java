// Stand-in for the game engine's tile entity: a block position in a world, the block and its metadata, and a
// tick.
package unnamed;

public class TileEntityBase {
    public World worldObj;
    public int xCoord, yCoord, zCoord;
    protected Block blockType;
    protected int blockMetadata;

    public TileEntityBase(Block block, int x, int y, int z, int metadata) {
        this.blockType = block;
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
        this.blockMetadata = metadata;
    }

    public boolean hasWorld() {
        return worldObj != null;
    }

    public World getWorld() {
        return worldObj;
    }

    public Block getBlockType() {
        return blockType;
    }

    public int getBlockMetadata() {
        return blockMetadata;
    }

    public void setBlockMetadata(int metadata) {
        blockMetadata = metadata;
    }

    public void updateEntity() {
    }
}
