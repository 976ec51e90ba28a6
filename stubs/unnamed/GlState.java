// Stand-in for the game engine's GL state helper: the shader calls, on LWJGL's GL20.
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL20;

public class GlState {
    public static final int COMPILE_STATUS = GL20.GL_COMPILE_STATUS;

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
