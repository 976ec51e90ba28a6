// Stand-in for the game engine's shader manager: the program named by shaders/program/<name>.json ("vertex" and
// "fragment" shader names), linked, with its active uniforms and samplers found through GL.
package unnamed;

import java.io.InputStreamReader;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;

public class ShaderBinder {
    private final int program;
    private final ShaderProgram vertex;
    private final ShaderProgram fragment;
    private final Map<String, Uniform> uniforms = new HashMap<>();
    private final Map<String, Integer> samplers = new LinkedHashMap<>();
    private final Map<String, Integer> samplerTextures = new HashMap<>();

    public ShaderBinder(ResourceManager resourceManager, String name) {
        ResourceLocation location = new ResourceLocation("shaders/program/" + name + ".json");
        JsonObject json;
        try (InputStreamReader reader = new InputStreamReader(resourceManager.getResource(location).getInputStream(), StandardCharsets.UTF_8)) {
            json = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            ShaderCompileException wrapped = ShaderCompileException.wrap(e);
            wrapped.setPath(location.getResourcePath());
            throw wrapped;
        }
        program = GL20.glCreateProgram();
        vertex = ShaderProgram.load(resourceManager, ProgramRegistry.VERTEX, JsonUtils.getString(json, "vertex"));
        vertex.use(this);
        fragment = ShaderProgram.load(resourceManager, ProgramRegistry.FRAGMENT, JsonUtils.getString(json, "fragment"));
        fragment.use(this);
        GL20.glLinkProgram(program);
        if (GL20.glGetProgrami(program, GL20.GL_LINK_STATUS) == 0) {
            ShaderCompileException exception = new ShaderCompileException("Couldn't link " + name + ": " + GL20.glGetProgramInfoLog(program, 32768).trim());
            exception.setPath(location.getResourcePath());
            throw exception;
        }
        IntBuffer sizeType = BufferUtils.createIntBuffer(2);
        for (int i = 0, n = GL20.glGetProgrami(program, GL20.GL_ACTIVE_UNIFORMS); i < n; i++) {
            String uniform = GL20.glGetActiveUniform(program, i, 256, sizeType);
            int type = sizeType.get(1), at = GL20.glGetUniformLocation(program, uniform);
            switch (type) {
                case GL20.GL_SAMPLER_2D -> samplers.put(uniform, at);
                case GL11.GL_FLOAT -> uniforms.put(uniform, new Uniform(at, 1));
                case GL20.GL_FLOAT_VEC2 -> uniforms.put(uniform, new Uniform(at, 2));
                case GL20.GL_FLOAT_VEC3 -> uniforms.put(uniform, new Uniform(at, 3));
                case GL20.GL_FLOAT_VEC4 -> uniforms.put(uniform, new Uniform(at, 4));
                case GL20.GL_FLOAT_MAT4 -> uniforms.put(uniform, new Uniform(at, 16));
                default -> Config.warn("Unsupported uniform type of " + uniform);
            }
        }
    }

    public int getShaderId() {
        return program;
    }

    public Uniform getShaderUniform(String name) {
        return uniforms.get(name);
    }

    public void addSamplerTexture(String name, int textureId) {
        samplerTextures.put(name, textureId);
    }

    public void useShader() {
        GL20.glUseProgram(program);
        int unit = 0;
        for (Map.Entry<String, Integer> sampler : samplers.entrySet()) {
            GL13.glActiveTexture(GL13.GL_TEXTURE0 + unit);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, samplerTextures.getOrDefault(sampler.getKey(), 0));
            GL20.glUniform1i(sampler.getValue(), unit++);
        }
        GL13.glActiveTexture(GL13.GL_TEXTURE0);
        for (Uniform uniform : uniforms.values()) {
            uniform.upload();
        }
    }

    public void endShader() {
        GL20.glUseProgram(0);
        for (int unit = samplers.size() - 1; unit >= 0; unit--) {
            GL13.glActiveTexture(GL13.GL_TEXTURE0 + unit);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        }
    }

    public void deleteShader() {
        vertex.release(this);
        fragment.release(this);
        GL20.glDeleteProgram(program);
    }
}
