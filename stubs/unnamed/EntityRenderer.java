// Stand-in for the game engine's world renderer: the screen blur, a post-processing chain
// (shaders/post/blur.json) over the host's main framebuffer, loaded when the blur first starts and dropped on a
// resource reload so that it loads again from the new packs; and the camera of a frame (a perspective from the
// view entity's eyes), whose matrices it reads back from GL for projecting world points onto the screen.
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class EntityRenderer implements ResourceManagerReloadListener {
    public boolean blurShader;
    public PostProcessChain theShaderGroup;
    public final FloatBuffer modelview = BufferUtils.createFloatBuffer(16);
    public final FloatBuffer projection = BufferUtils.createFloatBuffer(16);

    /**
     * Starts or stops the blur as asked; gives whether a loaded chain is to run this frame. A chain that fails
     * to load is reported, and tried again at the next start.
     */
    public boolean updateBlur(boolean wanted) {
        if (wanted && !blurShader) {
            blurShader = true;
            Minecraft mc = Minecraft.getMinecraft();
            try {
                if (theShaderGroup == null) {
                    theShaderGroup = new PostProcessChain(mc.renderEngine, mc.getResourceManager(), mc.framebufferMc, new ResourceLocation("shaders/post/blur.json"));
                    theShaderGroup.resize(mc.displayWidth, mc.displayHeight);
                }
            } catch (Exception e) {
                System.err.println("Failed to load shader: " + e.getMessage());
            }
        } else if (!wanted) {
            stopBlurShader();
        }
        return blurShader && theShaderGroup != null;
    }

    public void stopBlurShader() {
        blurShader = false;
    }

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        if (theShaderGroup != null) {
            theShaderGroup.clear();
            theShaderGroup = null;
        }
    }

    /** Sets up the projection and the view rotation (positions are then relative to the view entity's feet). */
    public void setupCameraTransform(Minecraft mc, float partialTicks) {
        Entity view = mc.renderViewEntity;
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GLU.gluPerspective(70.0F, (float) mc.displayWidth / mc.displayHeight, 0.05F, 512.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, mc.gameSettings.thirdPersonView != 0 ? -4.0F : 0.0F);
        GL11.glRotatef(view.prevRotationPitch + (view.rotationPitch - view.prevRotationPitch) * partialTicks, 1, 0, 0);
        GL11.glRotatef(view.prevRotationYaw + (view.rotationYaw - view.prevRotationYaw) * partialTicks + 180.0F, 0, 1, 0);
        GL11.glTranslatef(0.0F, -1.62F, 0.0F);
        modelview.clear();
        projection.clear();
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelview);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projection);
    }
}
