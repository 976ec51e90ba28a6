// Stand-in for the game engine's shader type: vertex or fragment, with its file extension, GL type and the
// compiled shaders of that type by name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL20;

public enum ProgramRegistry {
    VERTEX("vertex", ".vsh", GL20.GL_VERTEX_SHADER),
    FRAGMENT("fragment", ".fsh", GL20.GL_FRAGMENT_SHADER);

    private final String name;
    private final String extension;
    private final int type;
    private final Map<String, ShaderProgram> programs = new HashMap<>();

    ProgramRegistry(String name, String extension, int type) {
        this.name = name;
        this.extension = extension;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getExtension() {
        return extension;
    }

    public int getType() {
        return type;
    }

    public Map<String, ShaderProgram> getPrograms() {
        return programs;
    }
}
