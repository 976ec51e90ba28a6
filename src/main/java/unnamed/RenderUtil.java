package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Textured quads in GUI coordinates.
 */
public class RenderUtil {

    /**
     * Draws the whole texture stretched over the rectangle at (x, y) of the given size.
     */
    public static void drawTexture(ResourceLocation texture, float x, float y, float width, float height) {
        Minecraft.getMinecraft().getTextureManager().bindTexture(texture);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, 0);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0, 1);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f(1, 1);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f(1, 0);
        GL11.glVertex2f(x + width, y);
        GL11.glEnd();
    }
}
