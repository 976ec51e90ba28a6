package unnamed;

import java.io.IOException;

/**
 * Only select and enter may fail; the other methods declare nothing.
 */
public interface Interactive {
	public Chunk	select(World view, int selectedX, int selectedZ) throws IOException;
	public void		enter(World view, Chunk selected) throws InteractionException;
	public void		leave(World view, Chunk selected);
	public void		reset();
	public void		close();
}
