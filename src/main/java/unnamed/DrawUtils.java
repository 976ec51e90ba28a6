package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Flat-colour drawing in GUI coordinates; also the base of the client's screens and HUD parts.
 */
public class DrawUtils {
    public static final ResourceLocation STATS_ICONS = new ResourceLocation("textures/gui/container/stats_icons.png");
    protected float zLevel;

    public static void drawRect(float left, float top, float right, float bottom, int color) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        setColor(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(left, bottom);
        GL11.glVertex2f(right, bottom);
        GL11.glVertex2f(right, top);
        GL11.glVertex2f(left, top);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public static void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.drawString(text, x - font.getStringWidth(text) / 2.0F, y, color, true);
    }

    public static void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawString(text, x, y, color, true);
    }

    /**
     * Draws the texture region (u, v, width, height) of a textureWidth x textureHeight texture at (x, y).
     */
    public static void drawTexturedModalRect(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        float fu = 1.0F / textureWidth, fv = 1.0F / textureHeight;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * fu, (v + height) * fv);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f((u + width) * fu, (v + height) * fv);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f((u + width) * fu, v * fv);
        GL11.glVertex2f(x + width, y);
        GL11.glTexCoord2f(u * fu, v * fv);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
    }

    /**
     * Draws the part (u, v, width, height) of the bound 256x256 texture at (x, y).
     */
    public void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
        drawTexturedModalRect(x, y, u, v, width, height, 256.0F, 256.0F);
    }

    public static void setColor(int color) {
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
    }

    /**
     * The cosmetics screens' panel: a rounded box.
     */
    public static void drawCosmeticsMenu(double x1, double y1, double x2, double y2, int color) {
        CosmeticRenderer.drawRoundedRect(x1, y1, x2, y2, 6.0, color);
    }

    /**
     * A filled box with a border of the given width inside its edge.
     */
    public static void drawBorderedRect(float x1, float y1, float x2, float y2, float width, int fill, int border) {
        drawRect(x1 + width, y1 + width, x2 - width, y2 - width, fill);
        drawRect(x1, y1, x2, y1 + width, border);
        drawRect(x1, y2 - width, x2, y2, border);
        drawRect(x1, y1 + width, x1 + width, y2 - width, border);
        drawRect(x2 - width, y1 + width, x2, y2 - width, border);
    }

    /**
     * Draws the texture region (u, v, uWidth, vHeight) stretched over width x height at (x, y).
     */
    public static void drawScaledTexturedRect(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float textureWidth, float textureHeight) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u / textureWidth, (v + vHeight) / textureHeight);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f((u + uWidth) / textureWidth, (v + vHeight) / textureHeight);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f((u + uWidth) / textureWidth, v / textureHeight);
        GL11.glVertex2f(x + width, y);
        GL11.glTexCoord2f(u / textureWidth, v / textureHeight);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
    }
}
