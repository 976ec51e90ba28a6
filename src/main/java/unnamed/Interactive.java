package unnamed;

import java.io.IOException;

/**
 * Only loadChunk and saveChunk may fail; the other methods declare nothing.
 */
public interface Interactive {
	public Chunk	loadChunk(World world, int x, int z) throws IOException;
	public void		saveChunk(World world, Chunk chunk) throws InteractionException;
	public void		saveExtraChunkData(World world, Chunk chunk);
	public void		chunkTick();
	public void		close();
}
