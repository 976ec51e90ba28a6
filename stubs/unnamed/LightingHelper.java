// Stand-in for the game engine's item-lighting helper: two fixed directional lights and a soft ambient light,
// coloured by the current colour, for items and entities; the GUI variant turns the lights towards the viewer.
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class LightingHelper {
    public static void enableStandardItemLighting() {
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
        GL11.glEnable(GL11.GL_LIGHT1);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glColorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
        // These directions differ from the engine's normalized (0.2, 1, -0.7) and (-0.2, 1, 0.7).
        // No specular colour is set here, while the engine sets it to zero.
        light(GL11.GL_LIGHT0, 0.3F, 1.0F, -0.6F);
        light(GL11.GL_LIGHT1, -0.3F, 1.0F, 0.6F);
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glLightModel(GL11.GL_LIGHT_MODEL_AMBIENT, buffer(0.4F, 0.4F, 0.4F, 1.0F));
    }

    public static void enableGuiItemLighting() {
        GL11.glPushMatrix();
        GL11.glRotatef(-30.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(165.0F, 1.0F, 0.0F, 0.0F);
        enableStandardItemLighting();
        GL11.glPopMatrix();
    }

    public static void disableItemLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_LIGHT0);
        GL11.glDisable(GL11.GL_LIGHT1);
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
    }

    private static void light(int light, float x, float y, float z) {
        GL11.glLight(light, GL11.GL_POSITION, buffer(x, y, z, 0.0F));
        GL11.glLight(light, GL11.GL_DIFFUSE, buffer(0.6F, 0.6F, 0.6F, 1.0F));
        GL11.glLight(light, GL11.GL_AMBIENT, buffer(0.0F, 0.0F, 0.0F, 1.0F));
    }

    private static FloatBuffer buffer(float a, float b, float c, float d) {
        FloatBuffer buffer = BufferUtils.createFloatBuffer(4);
        buffer.put(a).put(b).put(c).put(d).flip();
        return buffer;
    }
}
