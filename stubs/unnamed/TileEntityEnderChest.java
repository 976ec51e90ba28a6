// Stand-in for the game engine's ender chest tile entity: a facing and a lid like the chest's.
package unnamed;

public class TileEntityEnderChest extends TileEntityBase {
    public float lidAngle, prevLidAngle;
    public int numPlayersUsing;

    public TileEntityEnderChest(int x, int y, int z, int facing) {
        super(GameBlocks.enderChest, x, y, z, facing);
    }

    public boolean hasFacing() {
        return hasWorld();
    }

    public int getFacing() {
        return blockMetadata;
    }

    @Override
    public void updateEntity() {
        prevLidAngle = lidAngle;
        lidAngle = Math.max(0.0F, Math.min(1.0F, lidAngle + (numPlayersUsing > 0 ? 0.1F : -0.1F)));
    }
}
