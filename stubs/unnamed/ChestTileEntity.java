// Stand-in for the game engine's chest tile entity: its neighbouring chests of the same type, and a lid that
// opens while someone uses it and closes again.
package unnamed;

public class ChestTileEntity extends TileEntityBase {
    public ChestTileEntity adjacentChestXNeg, adjacentChestXPos, adjacentChestZNeg, adjacentChestZPos;
    public float lidAngle, prevLidAngle;
    public int numPlayersUsing;
    private final int chestType;

    public ChestTileEntity(int x, int y, int z, int chestType) {
        super(chestType == 1 ? GameBlocks.trappedChest : GameBlocks.chest, x, y, z, 0);
        this.chestType = chestType;
    }

    public int getChestType() {
        return chestType;
    }

    public void checkForAdjacentChests() {
        adjacentChestXNeg = chestAt(xCoord - 1, zCoord);
        adjacentChestXPos = chestAt(xCoord + 1, zCoord);
        adjacentChestZNeg = chestAt(xCoord, zCoord - 1);
        adjacentChestZPos = chestAt(xCoord, zCoord + 1);
    }

    private ChestTileEntity chestAt(int x, int z) {
        TileEntityBase tile = worldObj.getTileEntity(x, yCoord, z);
        return tile instanceof ChestTileEntity chest && chest.chestType == chestType ? chest : null;
    }

    @Override
    public void updateEntity() {
        prevLidAngle = lidAngle;
        lidAngle = Math.max(0.0F, Math.min(1.0F, lidAngle + (numPlayersUsing > 0 ? 0.1F : -0.1F)));
    }
}
