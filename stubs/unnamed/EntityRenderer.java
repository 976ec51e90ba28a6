// Stand-in for the game engine's world renderer: whether the screen blur shader is on, and the camera of a
// frame (a perspective from the view entity's eyes), whose matrices it reads back from GL for projecting
// world points onto the screen.
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class EntityRenderer {
    public boolean blurShader;
    public final FloatBuffer modelview = BufferUtils.createFloatBuffer(16);
    public final FloatBuffer projection = BufferUtils.createFloatBuffer(16);

    public void stopBlurShader() {
        blurShader = false;
    }

    /** Sets up the projection and the view rotation (positions are then relative to the view entity's feet). */
    public void setupCameraTransform(Minecraft mc, float partialTicks) {
        Entity view = mc.renderViewEntity;
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GLU.gluPerspective(70.0F, (float) mc.displayWidth / mc.displayHeight, 0.05F, 512.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(view.prevRotationPitch + (view.rotationPitch - view.prevRotationPitch) * partialTicks, 1, 0, 0);
        GL11.glRotatef(view.prevRotationYaw + (view.rotationYaw - view.prevRotationYaw) * partialTicks + 180.0F, 0, 1, 0);
        GL11.glTranslatef(0.0F, -1.62F, 0.0F);
        modelview.clear();
        projection.clear();
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelview);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projection);
    }
}
