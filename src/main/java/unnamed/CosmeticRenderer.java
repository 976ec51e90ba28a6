package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Rounded rectangles, circles and icons in GUI coordinates.
 */
public class CosmeticRenderer {

    /**
     * Fills the rectangle from (x1, y1) to (x2, y2) with corners of the given radius.
     */
    public static void drawRoundedRect(double x1, double y1, double x2, double y2, double radius, int color) {
        radius = Math.min(radius, Math.min(x2 - x1, y2 - y1) / 2);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        DrawUtils.setColor(color);
        GL11.glBegin(GL11.GL_POLYGON);
        corner(x2 - radius, y2 - radius, radius, 0);
        corner(x1 + radius, y2 - radius, radius, 90);
        corner(x1 + radius, y1 + radius, radius, 180);
        corner(x2 - radius, y1 + radius, radius, 270);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static void corner(double cx, double cy, double radius, int startAngle) {
        for (int angle = startAngle; angle <= startAngle + 90; angle += 10) {
            GL11.glVertex2d(cx + Math.cos(Math.toRadians(angle)) * radius, cy + Math.sin(Math.toRadians(angle)) * radius);
        }
    }

    /**
     * Fills a circle around (x, y) in the current GL colour.
     */
    public static void drawCircle(double x, double y, double radius) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        GL11.glVertex2d(x, y);
        for (int angle = 0; angle <= 360; angle += 10) {
            GL11.glVertex2d(x + Math.cos(Math.toRadians(angle)) * radius, y + Math.sin(Math.toRadians(angle)) * radius);
        }
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Draws the texture as a square of twice the given half-size, with its top-left corner at (x, y).
     */
    public static void drawIcon(ResourceLocation icon, float halfSize, float x, float y) {
        if (icon != null) {
            drawTexture(icon, x, y, halfSize * 2, halfSize * 2);
        }
    }

    /**
     * Draws the face of a skin (its 8x8 front at 8,8 of the 64x32 layout) as a square of twice the
     * given half-size, with its top-left corner at (x, y).
     */
    public static void drawHead(ResourceLocation skin, float halfSize, float x, float y) {
        Minecraft.getMinecraft().getTextureManager().bindTexture(skin);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.125F, 0.25F);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0.125F, 0.5F);
        GL11.glVertex2f(x, y + halfSize * 2);
        GL11.glTexCoord2f(0.25F, 0.5F);
        GL11.glVertex2f(x + halfSize * 2, y + halfSize * 2);
        GL11.glTexCoord2f(0.25F, 0.25F);
        GL11.glVertex2f(x + halfSize * 2, y);
        GL11.glEnd();
    }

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

    /**
     * Limits drawing to the rectangle (x1, y1)-(x2, y2) in scaled units; the scissor box is in
     * window pixels counted from the bottom.
     */
    public static void scissor(int x1, int y1, int x2, int y2, int scale, int displayHeight) {
        GL11.glScissor(x1 * scale, displayHeight - y2 * scale, (x2 - x1) * scale, (y2 - y1) * scale);
    }

    /**
     * A rounded box: the fill, then the outline, with an accent line along the bottom.
     */
    public static void drawOutlinedRoundedRect(float x1, float y1, float x2, float y2, int fill, int outline, int accent) {
        drawRoundedRect(x1, y1, x2, y2, 4.0, outline);
        drawRoundedRect(x1 + 0.5, y1 + 0.5, x2 - 0.5, y2 - 0.5, 4.0, fill);
        DrawUtils.drawRect(x1 + 4, y2 - 1, x2 - 4, y2 - 0.5F, accent);
    }
}
