/*
 * Shows the current frame rate on each RenderEvent while the module is enabled, and starts
 * disabled. Each render applies the module position inside a pushed matrix and sets the module
 * size. It then optionally fills a plain or rounded background and draws the number between
 * bracket strings chosen by the bracket style setting, with the brackets in one colour and the
 * number in another.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class FpsOverlay extends Module {

    public FpsOverlay() {
        super("FPS");

        setAnchor(AnchorPosition.RIGHT_TOP);
        setPosition(0.0f, 0.0f);
        setEnabled(false);
        setDescription("Displays your current FPS.");
        setPreview("[145 FPS]", 1.5f);

        registerEvent(RenderEvent.class, this::render);
    }

    private void render(RenderEvent event) {
        // A disabled module returns before pushing the matrix, so nothing is drawn and the size is
        // not updated.
        if (!isEnabled()) {
            return;
        }

        // Pushing and popping around applyPosition keeps its transform from reaching other
        // renders.
        GL11.glPushMatrix();

        this.applyPosition(event.getResolution());

        int configuredWidth = backgroundWidth.getValue();
        int configuredHeight = backgroundHeight.getValue();

        int width = configuredWidth;
        // The size given to setSize is at least 18 high, so a configured 12 gives 18. The
        // background and text offsets still use the configured height.
        int height = Math.max(configuredHeight, 18);
        String fpsText = Minecraft.debugFPS + " FPS";
        if (!showIndicator.getValue()) {
            // With the indicator off, "145 FPS" becomes "145".
            fpsText = fpsText.replace(" FPS", "");
        }
        String leftBracket = "";
        String rightBracket = "";

        String text = leftBracket + fpsText + rightBracket;
        float startWidth = (this.width / 1.96f) - (Minecraft.getMinecraft().fontRenderer.getStringWidth(text) / 2);
        // Each start position adds the measured width of the piece before it, so the pieces run
        // left to right from startWidth.
        float startWidth2 = startWidth + Minecraft.getMinecraft().fontRenderer.getStringWidth(leftBracket);
        float startWidth3 = startWidth2 + Minecraft.getMinecraft().fontRenderer.getStringWidth(fpsText);
        float startWidth4 = startWidth3 + Minecraft.getMinecraft().fontRenderer.getStringWidth(rightBracket);

        // setup bracket texts
        switch (bracketStyle.getValue()){
            case "Brackets":
                leftBracket = "[";
                rightBracket = "]";
                break;
            case "Parentheses":
                leftBracket = "(";
                rightBracket = ")";
                break;
            case "Braces":
                leftBracket = "{";
                rightBracket = "}";
                break;
            case "None":
                leftBracket = "";
                rightBracket = "";
                break;
            default:
                // An unknown style keeps both brackets as the empty strings they started as.
                break;
        }

        // Set size
        setSize(width, height);

        // Draw background
        if (showBackground.getValue()) {
            // A corner radius of 0 draws a plain rectangle and any other value draws a rounded
            // one.
            if (backgroundCornerRadius.getValue() == 0) {
                DrawUtils.drawRect(0.0F, 0.0F, width, configuredHeight, this.backgroundColor.getColor());
            } else {
                CosmeticRenderer.drawRoundedRect(0.0, 0.0, width, configuredHeight, this.backgroundCornerRadius.getValue(), this.backgroundColor.getColor());
            }
        }
        // The vertical position is configuredHeight / 1.9 - 4, so a height of 18 puts the text
        // about 5.5 pixels down. The left bracket is drawn 3.9 pixels left of startWidth.
        Minecraft.getMinecraft().fontRenderer.drawString(leftBracket, startWidth - 3.9f, configuredHeight / 1.9F - 4.0F, this.outerFormatColor.getColor(), this.textShadow.getValue());
        Minecraft.getMinecraft().fontRenderer.drawString(fpsText, startWidth2, configuredHeight / 1.88F - 4.0F, this.textColor.getColor(), this.textShadow.getValue());
        Minecraft.getMinecraft().fontRenderer.drawString(rightBracket, startWidth4, configuredHeight / 1.9F - 4.2F, this.outerFormatColor.getColor(), this.textShadow.getValue());

        GL11.glPopMatrix();
    }
}
