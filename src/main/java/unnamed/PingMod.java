/*
 * Draws the current server's ping in milliseconds as a HUD element. On each render event the
 * handler calls requestPing, which starts a background fetch thread at most once every 15 seconds.
 * It then copies any positive response time from the server info into cachedPing and draws the
 * cached value, so a new reading appears only on a later frame. In singleplayer, or without server
 * data, the cache resets to -1, and that value is what gets displayed.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.lwjgl.opengl.GL11;

public class PingMod extends Module {

    private PingFetcher pingFetcher = new PingFetcher();
    /**
     * Time in milliseconds when the last fetch started; it starts at 0, so the first multiplayer
     * frame fetches at once.
     */
    private long lastPingTime;
    /**
     * -1 stands for no known ping and is drawn as "-1ms".
     */
    private long cachedPing = -1L;

    public PingMod() {
        super("Ping");
        this.setAnchor(AnchorPosition.RIGHT_TOP);
        this.setPosition(0.0F, 0.0F);
        this.setEnabled(false);
        this.setPreview("[15 ms]", 1.5F);
        registerEvent(RenderEvent.class, this::renderPing);
    }

    private void renderPing(Object obj) {
        int width = (Integer) this.backgroundWidth.getRawValue();
        int height = (Integer) this.backgroundHeight.getRawValue();
        // Only the module size uses the clamped height; the background and the text positions use
        // the raw height.
        int hMin = Math.max(height, 18);
        if (!this.isEnabled()) return;
        GL11.glPushMatrix();

        RenderEvent event = (RenderEvent) obj;
        this.applyPosition(event.getResolution());

        Minecraft minecraft = Minecraft.getMinecraft();
        ServerInfo serverInfo = minecraft.getServerInfo();
        requestPing(serverInfo);

        // Zero or negative response times are ignored, so the previous reading stays on screen
        // instead of 0.
        if (serverInfo != null && serverInfo.responseTime > 0L) {
            cachedPing = serverInfo.responseTime;
        }

        String pingText = cachedPing + "ms";
        
        if (!(Boolean) showIndicator.getRawValue()) {
            // With the indicator off, "42ms" becomes "42".
            pingText = pingText.replace("ms", "");
        }

        String leftFormatting = "";
        String rightFormatting = "";
        String fullText = leftFormatting + pingText + rightFormatting;
        // Centres on about half the module width, with the string width halved by integer
        // division: a width of 56 and a string 20 wide give 56/1.96 - 10, about 18.6.
        float offset = (this.width / 1.96F - Minecraft.getMinecraft().fontRenderer.getStringWidth(fullText) / 2);
        float leftOffset = offset + Minecraft.getMinecraft().fontRenderer.getStringWidth(leftFormatting);
        float textEnd = leftOffset + Minecraft.getMinecraft().fontRenderer.getStringWidth(pingText);
        float rightOffset = textEnd + Minecraft.getMinecraft().fontRenderer.getStringWidth(rightFormatting);

        // A style string that matches no case leaves both formatting strings empty.
        switch ((String) bracketStyle.getRawValue()) {
            case "Brackets":
                leftFormatting = "[";
                rightFormatting = "]";
                break;
            case "Parentheses":
                leftFormatting = "(";
                rightFormatting = ")";
                break;
            case "Braces":
                leftFormatting = "{";
                rightFormatting = "}";
                break;
            case "None":
                leftFormatting = "";
                rightFormatting = "";
                break;
        }

        this.setSize(width, hMin);

        if ((Boolean) showBackground.getRawValue()) {
            // A radius of 0 draws a plain rectangle; any other radius uses the rounded drawer.
            if ((Integer) backgroundCornerRadius.getRawValue() == 0) {
                DrawUtils.drawRect(0, 0, width, height, this.backgroundColor.getColor());
            } else {
                CosmeticRenderer.drawRoundedRect(0, 0, width, height, (Integer) backgroundCornerRadius.getRawValue(), this.backgroundColor.getColor());
            }}
        Minecraft.getMinecraft().fontRenderer.drawString(leftFormatting, offset - 3.9f, height / 1.9f - 4, this.outerFormatColor.getColor(), (Boolean) textShadow.getRawValue());
        Minecraft.getMinecraft().fontRenderer.drawString(pingText, leftOffset, height / 1.88f - 4, this.textColor.getColor(), (Boolean) textShadow.getRawValue());
        Minecraft.getMinecraft().fontRenderer.drawString(rightFormatting, rightOffset, height / 1.9f - 4.2f, this.outerFormatColor.getColor(), (Boolean) textShadow.getRawValue());
        GL11.glPopMatrix();
    }

    private void requestPing(ServerInfo info) {
        if (Minecraft.getMinecraft().isSingleplayer() || Minecraft.getMinecraft().serverData == null) {
            this.cachedPing = -1L;
            return;
        }

        // The timestamp is set right after the thread starts, so at most one fetch begins every 15
        // seconds, even if an earlier one is still running; each fetch gets a new thread.
        if (info != null && System.currentTimeMillis() - this.lastPingTime >= TimeUnit.SECONDS.toMillis(15)) {
            new Thread(() -> pingFetcher.fetch(info)).start();
            this.lastPingTime = System.currentTimeMillis();
        }
    }
}
