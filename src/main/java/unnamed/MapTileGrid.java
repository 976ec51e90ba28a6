/*
 * Holds a width by height grid of tile holders, stored row by row in one array and centred on a
 * chunk. setCenter fills the whole grid on first use or after a large jump. For smaller moves it
 * slides the existing tiles and builds only the rows and columns that came into view. render draws
 * the grid, but only once a full fill has set the dirty flag.
 */
package unnamed;

public class MapTileGrid {
	private int width, height;
	private Chunk lastCenter = null;
	private SkinTextureHolder[] tiles;
	private boolean dirty = false;
	private RenderCallback renderContext;
	
	public MapTileGrid(int width, int height, RenderCallback renderContext) {
		this.width = width;
		this.height = height;
		this.tiles = new SkinTextureHolder[width * height];
		this.renderContext = renderContext;
	}
	
	public void setCenter(int x, int z) {
		Chunk pos = Minecraft.getMinecraft().theWorld.getChunk(x, z);
		// The chunks are compared by reference, so only a different Chunk object starts an update.
		if (pos != lastCenter) {
			if (lastCenter == null) {
				fillTiles(x, z);
				lastCenter = pos;
			} else {
				int addWidth = width / 2, addHeight = height / 2;
				int difX = pos.xPosition - lastCenter.xPosition, difY = pos.zPosition - lastCenter.zPosition;
				// A move of a whole grid width or height or more, or a change of world, leaves no
				// tiles to reuse, so the grid is rebuilt.
				if (Math.abs(difX) >= width || Math.abs(difY) >= height || pos.worldObj != lastCenter.worldObj) {
					fillTiles(x, z);
				} else {
					shiftX(difX);
					shiftY(difY);
					// This rebuilds the rows that scrolled in. For example, with height 5 and difY
					// 2, rows 3 and 4 are rebuilt; with difY -2, rows 0 and 1 are.
					for (int j = (difY > 0 ? (height - difY) : 0); j < (difY > 0 ? height : -difY); j++) {
						for (int i = 0; i < width; i++) {
							// The column offset is taken from the centre chunk: with width 5,
							// addWidth is 2, so column 0 maps to centre x - 2 and column 4 to
							// centre x + 2.
							tiles[i + j * width] = new SkinTextureHolder(pos.xPosition - (addWidth - i), pos.zPosition - (addHeight - j));
						}
					}
					
					for (int j = 0; j < height; j++) {
						// The flat shift in shiftX moves tiles across row ends. The columns
						// rebuilt here are the same ones that got wrapped tiles, so they are
						// replaced.
						for (int i = (difX > 0 ? (width - difX) : 0); i < (difX > 0 ? width : -difX); i++) {
							tiles[i + j * width] = new SkinTextureHolder(pos.xPosition - (addWidth - i), pos.zPosition - (addHeight - j));
						}
					}
				}
				lastCenter = pos;
			}
		}
	}
	
	public void fillTiles(int x, int z) {
		Chunk pos = Minecraft.getMinecraft().theWorld.getChunk(x, z);
		int addWidth = width / 2, addHeight = height / 2;
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				tiles[i + j * width] = new SkinTextureHolder(pos.xPosition - (addWidth - i), pos.zPosition - (addHeight - j));
			}
		}
		dirty = true;
	}
	
	public void shiftX(int pFactor) {
		if (pFactor > 0) {
			// The copy runs over the whole flat array, so it moves every row by pFactor slots at
			// once.
			System.arraycopy(tiles, pFactor, tiles, 0, tiles.length - pFactor);
		} else if (pFactor < 0) {
			System.arraycopy(tiles, 0, tiles, -pFactor, tiles.length + pFactor);
		}
	}
	
	public void shiftY(int pFactor) {
		if (pFactor > 0) {
			// Each whole row moves up or down by pFactor rows, which is pFactor * width slots.
			System.arraycopy(tiles, pFactor * width, tiles, 0, tiles.length - pFactor * width);
		} else if (pFactor < 0) {
			System.arraycopy(tiles, 0, tiles, -pFactor * width, tiles.length + pFactor * width);
		}
	}
	
	public void render(boolean pDirty) {
		if (!dirty) return;
		// Rows are drawn from the last one back to row 0. pDirty is passed on to each tile
		// unchanged.
		for (int y = height - 1; y >= 0; y--) {
			for (int x = 0; x < width; x++) {
				tiles[x + y * width].applyTo(renderContext, pDirty);
			}
		}
	}
}
