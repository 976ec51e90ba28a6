package unnamed;

import java.io.IOException;

/**
 * Only select and enter may fail; the other methods declare nothing.
 */
public interface Interactive {
	public Chunk	select(ChunkView view, int selectedX, int selectedZ) throws IOException;
	public void		enter(ChunkView view, Chunk selected) throws InteractionException;
	public void		leave(ChunkView view, Chunk selected);
	public void		reset();
	public void		close();
}
