/*
 * Draws a textured box through a Tessellator as separate quad batches, positioned with
 * fixed-function GL translations. The constructor stores the box origin, size and texture offset,
 * and turns the texture rectangle into U/V bounds using the owning ModelPart's texture size.
 * render picks the U/V order from the part's flip flags, translates to the box origin, hands
 * everything to the static renderBox, and then translates back. renderBox builds a front face and
 * a back face, plus one side quad per unit of width and one per unit of height.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ModelBox {

    private ModelPart model = null;
    private int textureU = 0;
    private int textureV = 0;
    private float x = 0.0F;
    private float y = 0.0F;
    private float z = 0.0F;
    private int width = 0;
    private int height = 0;
    private int depth = 0;
    private float scale = 0.0F;

    private float minU = 0.0F;
    private float maxU = 0.0F;
    private float minV = 0.0F;
    private float maxV = 0.0F;

    public ModelBox(
            ModelPart renderer,
            int textureU,
            int textureV,
            float x,
            float y,
            float z,
            int width,
            int height,
            int depth,
            float scale
    )
    {
        this.model = renderer;
        this.textureU = textureU;
        this.textureV = textureV;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.scale = scale;

        // Pixel offsets and sizes are related to the owning part's texture size, so the part must
        // be set up before any box is built for it.
        this.minU = textureU / model.textureWidth;
        this.maxU = (textureU + width) / model.textureWidth;
        this.minV = textureV / model.textureHeight;
        this.maxV = (textureV + height) / model.textureHeight;
    }

    public void render(Tessellator tessellator, float scale) {
        // Moves the GL matrix to the box origin, scaled by the same factor as the geometry. The
        // matching negative translate after drawing restores the matrix, so both translates must
        // stay paired or later boxes of the part would be offset.
        GL11.glTranslatef(this.x * scale, this.y * scale, this.z * scale);

        float u1 = this.minU;
        float u2 = this.maxU;
        float v1 = this.minV;
        float v2 = this.maxV;

        // Flipping swaps the bounds rather than negating them, so du or dv in renderBox becomes
        // negative while vertex positions stay the same, which mirrors the image.
        if (this.model.flipU) {
            u1 = this.maxU;
            u2 = this.minU;
        }

        if (this.model.flipV) {
            v1 = this.maxV;
            v2 = this.minV;
        }

        // Only depth is multiplied by scale here; width and height are passed as strip counts.
        renderBox(tessellator, u1, v1, u2, v2, this.width, this.height, scale * this.depth, this.model.textureWidth, this.model.textureHeight);

        GL11.glTranslatef(-this.x * scale, -this.y * scale, -this.z * scale);
    }

    public static void renderBox(
            Tessellator tessellator,
            float u1,
            float v1,
            float u2,
            float v2,
            int width,
            int height,
            float depth,
            float textureWidth,
            float textureHeight
    )
    {
        // A depth below the threshold is replaced by a fixed small positive value, so a zero or
        // negative depth still gives the box some thickness.
        if (depth < 0.0103124995F * 0.060606062F) {
            depth = 0.00086436165F * 0.72307694F;
        }

        float du = u2 - u1;
        float dv = v2 - v1;

        // Quad size is the absolute texture span times a sixteenth of the texture size, so flipped
        // U/V give the same geometry. For example, a span of 0.5 on a texture of size 64 gives 0.5
        // * 4 = 2.0.
        double dx = MathHelper.abs(du) * (textureWidth / 16);
        double dy = MathHelper.abs(dv) * (textureHeight / 16);

        // Create face 1
        tessellator.startDrawingQuads();
        // The front face sits at z = 0 and faces -Z, with its corners mapped to the whole U/V
        // rectangle. Face 2 repeats it at z = depth with reversed winding.
        tessellator.setNormal(0.0F, 0.0F, -1);
        tessellator.addVertexWithUV(0.0, 0.0, 0.0, u1, v1);
        tessellator.addVertexWithUV(dx, 0.0, 0.0, u2, v1);
        tessellator.addVertexWithUV(dx, dy, 0.0, u2, v2);
        tessellator.addVertexWithUV(0.0, dy, 0.0, u1, v2);
        tessellator.draw();

        // Create face 2
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 0.0F, 1.0F);
        tessellator.addVertexWithUV(0.0, dy, depth, u1, v2);
        tessellator.addVertexWithUV(dx, dy, depth, u2, v2);
        tessellator.addVertexWithUV(dx, 0.0, depth, u2, v1);
        tessellator.addVertexWithUV(0.0, 0.0, depth, u1, v1);
        tessellator.draw();

        // Each side strip samples a single U (or V) value: the strip's start coordinate, offset by
        // a fixed fraction of one strip's span.
        float xStripHalfWidth = 0.6111111F * 0.8181818F * du / width;
        float yStripHalfWidth = 50.0F * 0.01F * dv / height;

        // Create vertical face 1
        tessellator.startDrawingQuads();
        tessellator.setNormal(-1, 0.0F, 0.0F);
        // Builds one quad per width unit at x = i/width * dx, spanning the full height and depth
        // with a constant U. For example, width 4 gives planes at 0, dx/4, dx/2 and 3dx/4; face 2
        // below uses the next fraction, so its planes sit at dx/4 through dx.
        for (int i = 0; i < width; ++i) {
            float factor = (float) i / (float) width;
            float x = u1 + du * factor + xStripHalfWidth;
            tessellator.addVertexWithUV(factor * dx, 0.0, depth, x, v1);
            tessellator.addVertexWithUV(factor * dx, 0.0, 0.0, x, v1);
            tessellator.addVertexWithUV(factor * dx, dy, 0.0, x, v2);
            tessellator.addVertexWithUV(factor * dx, dy, depth, x, v2);
        }
        tessellator.draw();

        // Create vertical face 2
        tessellator.startDrawingQuads();
        tessellator.setNormal(1.0F, 0.0F, 0.0F);
        for (int i = 0; i < width; ++i) {
            float factor = (float) i / (float) width;
            float x = u1 + du * factor + xStripHalfWidth;
            float nextFactor = factor + 1.0F / width;
            tessellator.addVertexWithUV(nextFactor * dx, dy, depth, x, v2);
            tessellator.addVertexWithUV(nextFactor * dx, dy, 0.0, x, v2);
            tessellator.addVertexWithUV(nextFactor * dx, 0.0, 0.0, x, v1);
            tessellator.addVertexWithUV(nextFactor * dx, 0.0, depth, x, v1);
        }
        tessellator.draw();

        // Create horizontal face 1
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 1.0F, 0.0F);
        // Rows follow the same pattern along Y. This face uses (i+1)/height and faces +Y, while
        // the next uses i/height and faces -Y, each with a constant V running from u1 to u2.
        for (int i = 0; i < height; ++i) {
            float factor = (float) i / (float) height;
            float y = v1 + dv * factor + yStripHalfWidth;
            float nextFactor = factor + 1.0F / height;
            tessellator.addVertexWithUV(0.0, nextFactor * dy, 0.0, u1, y);
            tessellator.addVertexWithUV(dx, nextFactor * dy, 0.0, u2, y);
            tessellator.addVertexWithUV(dx, nextFactor * dy, depth, u2, y);
            tessellator.addVertexWithUV(0.0, nextFactor * dy, depth, u1, y);
        }
        tessellator.draw();

        // Create horizontal face 2
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, -1, 0.0F);
        for (int i = 0; i < height; ++i) {
            float factor = (float) i / (float) height;
            float y = v1 + dv * factor + yStripHalfWidth;
            tessellator.addVertexWithUV(dx, factor * dy, 0.0, u2, y);
            tessellator.addVertexWithUV(0.0, factor * dy, 0.0, u1, y);
            tessellator.addVertexWithUV(0.0, factor * dy, depth, u1, y);
            tessellator.addVertexWithUV(dx, factor * dy, depth, u2, y);
        }
        tessellator.draw();
    }
}
