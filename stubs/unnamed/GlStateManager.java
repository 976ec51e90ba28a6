// Stand-in for the game engine's GL state helper: the matrix stack, the light map coordinates, separate blend
// functions and the shader calls (on LWJGL's GL20).
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL20;

public class GlStateManager {
    public static final int LIGHTMAP_TEXTURE_UNIT = GL13.GL_TEXTURE1;
    public static final int COMPILE_STATUS = GL20.GL_COMPILE_STATUS;

    public static void pushMatrix() {
        GL11.glPushMatrix();
    }

    public static void popMatrix() {
        GL11.glPopMatrix();
    }

    /** The light map coordinates for the next vertices (the texture coordinates of the light map unit). */
    public static void setLightmapCoords(int unit, float x, float y) {
        GL13.glMultiTexCoord2f(unit, x, y);
    }

    public static void blendFuncSeparate(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
        GL14.glBlendFuncSeparate(srcColor, dstColor, srcAlpha, dstAlpha);
    }

    public static int createShader(int type) {
        return GL20.glCreateShader(type);
    }

    public static void shaderSource(int shader, ByteBuffer source) {
        GL20.glShaderSource(shader, source);
    }

    public static void compileShader(int shader) {
        GL20.glCompileShader(shader);
    }

    public static int getShaderi(int shader, int name) {
        return GL20.glGetShaderi(shader, name);
    }

    public static String getShaderInfoLog(int shader, int maxLength) {
        return GL20.glGetShaderInfoLog(shader, maxLength);
    }

    public static void attachShader(int program, int shader) {
        GL20.glAttachShader(program, shader);
    }

    public static void deleteShader(int shader) {
        GL20.glDeleteShader(shader);
    }
}
