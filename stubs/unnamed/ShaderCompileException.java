// Stand-in for the game engine's shader file error: the message with the key path inside the JSON
// (e.g. passes[1]/uniforms[0]/values[2]), the file it is in and the shader source it names.
package unnamed;

import java.util.LinkedList;

public class ShaderCompileException extends RuntimeException {
    private final LinkedList<String> keys = new LinkedList<>();
    private String fileName;
    private String path;

    public ShaderCompileException(String message) {
        super(message);
    }

    private ShaderCompileException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ShaderCompileException wrap(Exception exception) {
        return exception instanceof ShaderCompileException ? (ShaderCompileException) exception
                : new ShaderCompileException(String.valueOf(exception.getMessage()), exception);
    }

    public void prependKey(String key) {
        keys.addFirst(key);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String getMessage() {
        return "Invalid " + fileName + ": " + String.join("/", keys) + (path == null ? "" : " (" + path + ")") + ": " + super.getMessage();
    }
}
