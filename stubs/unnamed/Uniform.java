// Stand-in for the game engine's shader uniform: a float, vector or 4x4 matrix of a linked program, sent to GL
// when the program is next used.
package unnamed;

import java.nio.FloatBuffer;

import javax.vecmath.Matrix4f;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL20;

public class Uniform {
    private final int location;
    private final FloatBuffer values;

    public Uniform(int location, int count) {
        this.location = location;
        this.values = BufferUtils.createFloatBuffer(count);
    }

    public void set(float... values) {
        this.values.clear();
        this.values.put(values, 0, Math.min(values.length, this.values.capacity())).rewind();
    }

    public void set(Matrix4f matrix) {
        set(matrix.m00, matrix.m01, matrix.m02, matrix.m03, matrix.m10, matrix.m11, matrix.m12, matrix.m13,
                matrix.m20, matrix.m21, matrix.m22, matrix.m23, matrix.m30, matrix.m31, matrix.m32, matrix.m33);
    }

    public void upload() {
        switch (values.capacity()) {
            case 1 -> GL20.glUniform1(location, values);
            case 2 -> GL20.glUniform2(location, values);
            case 3 -> GL20.glUniform3(location, values);
            case 4 -> GL20.glUniform4(location, values);
            default -> GL20.glUniformMatrix4(location, true, values);
        }
    }
}
