// Stand-in for the game engine's font renderer: draws with an AWT font atlas (the project's TrueTypeFont)
// instead of the game's glyph sheet, and follows the engine's colour codes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class FontRenderer {
    public int fontHeight = 9;
    private final TrueTypeFont font = new TrueTypeFont(new ResourceLocation("fonts/default.ttf"), 16);
    private static final int[] COLOR_CODES = new int[32];

    static {
        for (int i = 0; i < 32; i++) {
            int bright = (i >> 3 & 1) * 85;
            int r = (i >> 2 & 1) * 170 + bright, g = (i >> 1 & 1) * 170 + bright, b = (i & 1) * 170 + bright;
            if (i == 6) r += 85;
            if (i >= 16) { r /= 4; g /= 4; b /= 4; }
            COLOR_CODES[i] = (r & 255) << 16 | (g & 255) << 8 | b & 255;
        }
    }

    public int getStringWidth(String text) {
        return text == null ? 0 : font.getStringWidth(ChatColor.stripColor(text));
    }

    /**
     * The longest start (or, reversed, end) of the text no wider than the width; colour codes take no room.
     */
    public String trimStringToWidth(String text, int width, boolean reverse) {
        int n = 0;
        while (n < text.length() && getStringWidth(reverse ? text.substring(text.length() - n - 1) : text.substring(0, n + 1)) <= width) {
            n++;
        }
        return reverse ? text.substring(text.length() - n) : text.substring(0, n);
    }

    public String trimStringToWidth(String text, int width) {
        return trimStringToWidth(text, width, false);
    }

    /**
     * Wraps the text at spaces (and newlines) into lines no wider than width; a single longer word is cut.
     */
    public List<String> listFormattedStringToWidth(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String joined = line.isEmpty() ? word : line + " " + word;
                if (getStringWidth(joined) <= width) {
                    line = joined;
                    continue;
                }
                if (!line.isEmpty()) {
                    lines.add(line);
                }
                for (line = word; getStringWidth(line) > width && line.length() > 1; ) {
                    int cut = Math.max(1, trimStringToWidth(line, width).length());
                    lines.add(line.substring(0, cut));
                    line = line.substring(cut);
                }
            }
            lines.add(line);
        }
        return lines;
    }

    public int drawString(String text, float x, float y, int color) {
        return drawString(text, x, y, color, false);
    }

    public int drawString(String text, float x, float y, int color, boolean shadow) {
        if (text == null) return 0;
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        if (shadow) {
            renderText(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000, true);
        }
        return renderText(text, x, y, color, false);
    }

    private int renderText(String text, float x, float y, int color, boolean shadow) {
        float pos = x;
        int current = color;
        StringBuilder run = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                pos = flush(run, pos, y, current);
                int code = "0123456789abcdef".indexOf(Character.toLowerCase(text.charAt(++i)));
                if (code >= 0) {
                    current = COLOR_CODES[code + (shadow ? 16 : 0)] | color & 0xFF000000;
                } else if (Character.toLowerCase(text.charAt(i)) == 'r') {
                    current = color;
                }
            } else {
                run.append(c);
            }
        }
        return (int) flush(run, pos, y, current);
    }

    private float flush(StringBuilder run, float x, float y, int color) {
        if (run.length() > 0) {
            font.drawString(run.toString(), x, y, color);
            x += font.getStringWidth(run.toString());
            run.setLength(0);
        }
        GL11.glColor4f(1, 1, 1, 1);
        return x;
    }
}
