/*
 * Renders text with a TrueType font in OpenGL immediate mode by pre-drawing characters 0 to 255
 * into one square ARGB atlas, then drawing each character as two textured triangles. The
 * constructor loads the font, and renderGlyphs fills both the image and the shared charInfos table
 * with each glyph's cell position and size; drawString and the measuring methods read that table.
 * Glyphs are rasterised at full font size but drawn at half scale, so the widths and heights
 * returned are halved. Changing the font or a rendering flag rebuilds the atlas and overwrites
 * charInfos in place.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import org.lwjgl.opengl.GL11;

public class TrueTypeFont {

    protected PackIconImage texture;
    /**
     * Indexed by character code; only codes below 256 get a glyph, and drawString and
     * getStringWidth skip any others.
     */
    protected CharInfo[] charInfos = new CharInfo[256];
    protected Font font;
    protected boolean antiAlias;
    protected boolean fractionalMetrics;
    protected int maxCharHeight = -1;
    protected int extraSpacing = 0;
    /**
     * Side length in pixels of the square atlas, and also the divisor that turns pixel positions
     * into texture coordinates.
     */
    private float textureSize = 1048;

    public TrueTypeFont(ResourceLocation ttfFileName, float fontSize) {
        Font tempFont;
        try {
            InputStream inputStream;

            // Prefers the running resource manager and otherwise reads from the default resource
            // pack.
            if (Minecraft.getMinecraft() != null && Minecraft.getMinecraft().getResourceManager() != null) {
                inputStream = Minecraft.getMinecraft().getResourceManager().getResource(ttfFileName).getInputStream();
            } else {
                inputStream = Minecraft.getMinecraft().getDefaultResourcePack().getInputStream(ttfFileName);
            }

            // Closes the stream once the font has been created from it.
            try (inputStream) {
                tempFont = Font.createFont(Font.TRUETYPE_FONT, inputStream).deriveFont(fontSize);
            }
        } catch (Exception e) {
            // Any loading failure falls back to a system Arial font, with the size truncated to an
            // int.
            tempFont = new Font("Arial", Font.PLAIN, (int) fontSize);
        }

        this.font = tempFont;
        this.antiAlias = true;
        this.fractionalMetrics = true;
        this.texture = createTexture(tempFont, antiAlias, fractionalMetrics, charInfos);
    }

    protected PackIconImage createTexture(Font font, boolean antiAlias, boolean fractionalMetrics, CharInfo[] charInfos) {
        BufferedImage imgTemp = renderGlyphs(font, antiAlias, fractionalMetrics, charInfos);

        // Returns null when wrapping the image fails, which leaves the texture field null.
        try {
            return new PackIconImage(imgTemp);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private BufferedImage renderGlyphs(Font font, boolean antiAlias, boolean fractionalMetrics, CharInfo[] charInfos) {
        int imageSize = (int) textureSize;
        BufferedImage imgTemp = new BufferedImage(imageSize, imageSize, BufferedImage.TYPE_INT_ARGB);

        Graphics2D g = (Graphics2D) imgTemp.getGraphics();
        g.setFont(font);
        // The fully transparent fill means only glyph pixels carry alpha, which the blend mode set
        // in drawString depends on.
        g.setColor(new Color(255, 255, 255, 0));
        g.fillRect(0, 0, imageSize, imageSize);
        // Glyphs are drawn white so that DrawUtils.setColor can tint them to any colour at draw
        // time.
        g.setColor(Color.WHITE);

        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
                fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                antiAlias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);

        FontMetrics fontMetrics = g.getFontMetrics();

        int xPos = 0;
        int yPos = 1;
        int maxCharH = 0;
        maxCharHeight = -1;

        for (int ch = 0; ch < charInfos.length; ++ch) {
            char c = (char) ch;
            CharInfo charInfo = new CharInfo(this);

            Rectangle2D r = fontMetrics.getStringBounds(String.valueOf(c), g);
            Rectangle bounds = r.getBounds();

            // Each cell gets 4 pixels of padding on both sides; drawString and getStringWidth
            // subtract these 8 pixels again when advancing.
            int charWidth = bounds.width + 2 * 4;
            int charHeight = bounds.height;

            // Wraps to a new row when the cell would reach the right edge, and the next row starts
            // below the tallest glyph of the finished row. For example, a cell of width 40 at xPos
            // 1040 gives 1040 + 40 >= 1048, so the glyph moves to x 0.
            if (xPos + charWidth >= imageSize) {
                xPos = 0;
                yPos += maxCharH;
                maxCharH = 0;
            }

            if (charHeight > maxCharH) {
                maxCharH = charHeight;
            }

            charInfo.width = charWidth;
            charInfo.height = charHeight;
            charInfo.x = xPos;
            charInfo.y = yPos;

            // maxCharHeight is reset above, so after a rebuild it holds the largest height of this
            // build.
            if (charInfo.height > maxCharHeight) {
                maxCharHeight = charInfo.height;
            }

            charInfos[ch] = charInfo;
            // The baseline is placed ascent pixels below the cell top, so the glyph fills the cell
            // downward from yPos.
            g.drawString(String.valueOf(c), xPos + 2, yPos + fontMetrics.getAscent());
            xPos += charInfo.width;
        }

        return imgTemp;
    }

    /**
     * Any exception is printed, and only this character is skipped while the rest of the batch
     * continues.
     */
    protected void drawChar(CharInfo[] chars, char c, float x, float y) {
        try {
            drawGlyphQuad(x, y, chars[c].width, chars[c].height, chars[c].x, chars[c].y, chars[c].width, chars[c].height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the atlas cell to 0 to 1 texture coordinates and emits two triangles covering the
     * quad, so it must run between glBegin(GL_TRIANGLES) and glEnd. For example, a cell at x 104
     * with width 26 gives u from about 0.099 to about 0.124.
     */
    private void drawGlyphQuad(float x, float y, float w, float h, float srcX, float srcY, float srcW, float srcH) {
        float renderSRCX = srcX / textureSize, renderSRCY = srcY / textureSize,

                renderSRCWidth = srcW / textureSize, renderSRCHeight = srcH / textureSize;

        GL11.glTexCoord2f(renderSRCX + renderSRCWidth, renderSRCY);
        GL11.glVertex2d(x + w, y);

        GL11.glTexCoord2f(renderSRCX, renderSRCY);
        GL11.glVertex2d(x, y);

        GL11.glTexCoord2f(renderSRCX, renderSRCY + renderSRCHeight);
        GL11.glVertex2d(x, y + h);

        GL11.glTexCoord2f(renderSRCX, renderSRCY + renderSRCHeight);
        GL11.glVertex2d(x, y + h);

        GL11.glTexCoord2f(renderSRCX + renderSRCWidth, renderSRCY + renderSRCHeight);
        GL11.glVertex2d(x + w, y + h);

        GL11.glTexCoord2f(renderSRCX + renderSRCWidth, renderSRCY);
        GL11.glVertex2d(x + w, y);
    }

    /**
     * Draws the text with its top-left corner at (x, y) in the given ARGB colour.
     */
    public void drawString(String text, float x, float y, int color) {
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getGlTextureId());
        DrawUtils.setColor(color);
        GL11.glTranslatef(x, y, 0.0F);
        // Halves everything drawn, so the atlas is rendered at twice its on-screen size and the
        // positions below are in atlas pixels.
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        GL11.glBegin(GL11.GL_TRIANGLES);
        float position = 0;
        for (char c : text.toCharArray()) {
            if (c < charInfos.length) {
                drawChar(charInfos, c, position, 0);
                // The advance is the cell width minus the 8 padding pixels plus extraSpacing, in
                // unscaled atlas pixels.
                position += charInfos[c].width - 8 + extraSpacing;
            }
        }
        GL11.glEnd();
        GL11.glPopMatrix();
        // Resets the colour so that later rendering is not tinted.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public void drawCenteredString(String text, float x, float y, int color) {
        // Shifts left by half the measured width so the text's centre lands on x.
        drawString(text, x - getStringWidth(text) / 2.0F, y, color);
    }

    /**
     * Ignores the text and returns the single font-wide height.
     */
    public int getStringHeight(String text) {
        return getHeight();
    }

    public int getHeight() {
        // Uses the tallest glyph from the last atlas build, then halves it to match the 0.5 scale
        // in drawString; for example, a maxCharHeight of 40 gives 16.
        return (maxCharHeight - 8) / 2;
    }

    public int getStringWidth(String text) {
        int totalWidth = 0;

        for (char c : text.toCharArray()) {
            if (c < charInfos.length && c >= 0) {
                totalWidth += charInfos[c].width - 8 + extraSpacing;
            }
        }

        // Sums in atlas pixels and halves once at the end to match the draw scale, so rounding
        // happens only once; for example, advances of 22 and 23 give 45 / 2 = 22.
        return totalWidth / 2;
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }

    public void setAntiAlias(boolean antiAlias) {
        // Rebuilds only when the flag actually changes, avoiding a full re-render of all 256
        // glyphs.
        if (this.antiAlias != antiAlias) {
            this.antiAlias = antiAlias;
            this.texture = createTexture(font, antiAlias, fractionalMetrics, charInfos);
        }
    }

    public boolean isFractionalMetrics() {
        return fractionalMetrics;
    }

    public void setFractionalMetrics(boolean fractionalMetrics) {
        if (this.fractionalMetrics != fractionalMetrics) {
            this.fractionalMetrics = fractionalMetrics;
            this.texture = createTexture(font, antiAlias, fractionalMetrics, charInfos);
        }
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
        // Always rebuilds, even for the same font, which also refreshes charInfos and
        // maxCharHeight.
        this.texture = createTexture(font, antiAlias, fractionalMetrics, charInfos);
    }
}
