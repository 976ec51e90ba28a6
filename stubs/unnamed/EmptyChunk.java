// Stand-in for the game engine's empty chunk: all air, never changed or saved.
package unnamed;

public class EmptyChunk extends Chunk {
    public EmptyChunk(World world, int x, int z) {
        super(world, x, z);
    }

    @Override
    public boolean setBlock(int x, int y, int z, Block block, int meta) {
        return false;
    }

    @Override
    public boolean needsSaving(boolean saveAll) {
        return false;
    }
}
