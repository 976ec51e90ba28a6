/*
 * Keeps timed notices and draws them as a stack of boxes on each render call. show gives each
 * notice an absolute expiry time. render first removes the expired notices, then draws the rest
 * upward from the bottom edge, 20 pixels apart.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * HUD notifications: each shows at the bottom right for its duration, newest at the bottom.
 */
public class Notifications {
    public static class Notice {
        public final String type;
        public final String text;
        public final long expiresAt;

        Notice(String type, String text, long expiresAt) {
            this.type = type;
            this.text = text;
            this.expiresAt = expiresAt;
        }
    }

    /**
     * A copy-on-write list, so an add or removeIf does not break an iteration that is already
     * running.
     */
    public final List<Notice> shown = new CopyOnWriteArrayList<>();

    public void show(String type, String text, long durationMillis) {
        shown.add(0, new Notice(type, text, System.currentTimeMillis() + durationMillis));
    }

    public void render(ScaledResolution resolution) {
        shown.removeIf(notice -> notice.expiresAt < System.currentTimeMillis());
        FontRenderer font = Minecraft.getMinecraft().fontRenderer;
        int y = resolution.getScaledHeight() - 20;
        for (Notice notice : shown) {
            int width = font.getStringWidth(notice.text) + 8;
            int x = resolution.getScaledWidth() - width - 4;
            DrawUtils.drawRect(x, y, x + width, y + 16, 0xC0000000);
            font.drawString(notice.text, x + 4, y + 4, 0xFFFFFF);
            y -= 20;
        }
    }
}
