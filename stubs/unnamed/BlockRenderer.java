// Stand-in for the game engine's block renderer: a full cube's faces that border a non-cube (or all six
// faces, seen from inside if asked), coloured by the block's map colour and shaded by side, into the
// tessellator.
package unnamed;

/**
 * Draws untextured quads in the material's map colour with fixed per-side shading and ignores
 * render type and lighting, which the engine's renderer applies.
 */
public class BlockRenderer {
    private static final int[][] FACES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
    private static final float[] SHADE = {0.5F, 1.0F, 0.8F, 0.8F, 0.6F, 0.6F};
    private final ChunkCache cache;
    private boolean renderFromInside, renderAllFaces;

    public BlockRenderer(ChunkCache cache) {
        this.cache = cache;
    }

    public void setRenderFromInside(boolean inside) {
        renderFromInside = inside;
    }

    public void setRenderAllFaces(boolean all) {
        renderAllFaces = all;
    }

    public boolean renderBlock(Block block, int x, int y, int z) {
        Tessellator tessellator = Tessellator.instance;
        int color = block.getModifier().getOwner().colorValue;
        boolean drawn = false;
        for (int face = 0; face < 6; face++) {
            int[] normal = FACES[face];
            if (!renderAllFaces && cache.getBlock(x + normal[0], y + normal[1], z + normal[2]).isNormalCube()) continue;
            float shade = SHADE[face];
            tessellator.setColorRGBA_F((color >> 16 & 255) / 255F * shade, (color >> 8 & 255) / 255F * shade, (color & 255) / 255F * shade, 1.0F);
            tessellator.setNormal(normal[0], normal[1], normal[2]);
            double[][] corners = corners(face);
            for (int i = 0; i < 4; i++) {
                double[] corner = corners[renderFromInside ? 3 - i : i];
                tessellator.addVertex(x + corner[0], y + corner[1], z + corner[2]);
            }
            drawn = true;
        }
        return drawn;
    }

    /** The face's corners, counter-clockwise seen from outside. */
    private static double[][] corners(int face) {
        return switch (face) {
            case 0 -> new double[][]{{0, 0, 0}, {1, 0, 0}, {1, 0, 1}, {0, 0, 1}};
            case 1 -> new double[][]{{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}};
            case 2 -> new double[][]{{0, 0, 0}, {0, 1, 0}, {1, 1, 0}, {1, 0, 0}};
            case 3 -> new double[][]{{0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1}};
            case 4 -> new double[][]{{0, 0, 0}, {0, 0, 1}, {0, 1, 1}, {0, 1, 0}};
            default -> new double[][]{{1, 0, 0}, {1, 1, 0}, {1, 1, 1}, {1, 0, 1}};
        };
    }
}
