// Stand-in for the game engine's item-lighting helper: lighting with the default light and colour material on
// while items are drawn in a GUI, off afterwards.
package unnamed;

import org.lwjgl.opengl.GL11;

public class LightingHelper {
    public static void enableGuiItemLighting() {
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
    }

    public static void disableItemLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_LIGHT0);
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
    }
}
