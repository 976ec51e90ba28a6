// Stand-in for the game engine's post-processing pass: its program (shaders/program/<name>.json) draws the input
// framebuffer, and the aux framebuffers or textures under their sampler names, into the output framebuffer. The
// program may use the uniforms ProjMat, InSize, OutSize and Time.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Matrix4f;

import org.lwjgl.opengl.GL11;

public class PostPass {
    private final ShaderBinder shaderManager;
    private final Framebuffer framebufferIn;
    private final Framebuffer framebufferOut;
    private final List<String> auxNames = new ArrayList<>();
    private final List<Object> auxTargets = new ArrayList<>();
    private Matrix4f projectionMatrix;

    public PostPass(ResourceManager resourceManager, String name, Framebuffer framebufferIn, Framebuffer framebufferOut) {
        this.shaderManager = new ShaderBinder(resourceManager, name);
        this.framebufferIn = framebufferIn;
        this.framebufferOut = framebufferOut;
    }

    public ShaderBinder getShaderManager() {
        return shaderManager;
    }

    /**
     * The target is a framebuffer or a GL texture id; the size is the one given in the shader JSON.
     */
    public void addAuxTarget(String name, Object target, int width, int height) {
        auxNames.add(name);
        auxTargets.add(target);
    }

    public void setProjection(Matrix4f projectionMatrix) {
        this.projectionMatrix = projectionMatrix;
    }

    public void close() {
        shaderManager.deleteShader();
    }

    private void set(String name, float... values) {
        Uniform uniform = shaderManager.getShaderUniform(name);
        if (uniform != null) {
            uniform.set(values);
        }
    }

    public void update(float time) {
        float width = framebufferOut.framebufferTextureWidth, height = framebufferOut.framebufferTextureHeight;
        shaderManager.addSamplerTexture("DiffuseSampler", framebufferIn.framebufferTexture);
        for (int i = 0; i < auxNames.size(); i++) {
            Object target = auxTargets.get(i);
            shaderManager.addSamplerTexture(auxNames.get(i) + "Sampler", target instanceof Framebuffer ? ((Framebuffer) target).framebufferTexture : (Integer) target);
        }
        Uniform projection = shaderManager.getShaderUniform("ProjMat");
        if (projection != null && projectionMatrix != null) {
            projection.set(projectionMatrix);
        }
        set("InSize", framebufferIn.framebufferTextureWidth, framebufferIn.framebufferTextureHeight);
        set("OutSize", width, height);
        set("Time", time);
        framebufferOut.framebufferClear();
        framebufferOut.bindFramebuffer(true);
        shaderManager.useShader();
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3f(0.0F, height, 500.0F);
        GL11.glVertex3f(width, height, 500.0F);
        GL11.glVertex3f(width, 0.0F, 500.0F);
        GL11.glVertex3f(0.0F, 0.0F, 500.0F);
        GL11.glEnd();
        GL11.glDepthMask(true);
        shaderManager.endShader();
        framebufferOut.unbindFramebuffer();
    }
}
