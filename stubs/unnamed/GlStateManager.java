// Stand-in for the game engine's GL state helper: the light map coordinates and separate blend functions.
package unnamed;

import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

public class GlStateManager {
    public static final int LIGHTMAP_TEXTURE_UNIT = GL13.GL_TEXTURE1;

    /** The light map coordinates for the next vertices (the texture coordinates of the light map unit). */
    public static void setLightmapCoords(int unit, float x, float y) {
        GL13.glMultiTexCoord2f(unit, x, y);
    }

    public static void blendFuncSeparate(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
        GL14.glBlendFuncSeparate(srcColor, dstColor, srcAlpha, dstAlpha);
    }
}
