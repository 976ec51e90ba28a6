/*
 * Counts mouse clicks and draws the counts as a small HUD label. Mouse button events append a
 * timestamp to a left or right list, and both lists are shared with KeyOverlay. A world-load event
 * removes timestamps older than one second. Each render event draws the current list sizes, with
 * optional right-click count, " CPS" suffix, bracket glyphs and background.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class CpsHudModule extends Module {
    public static List<Long> leftClicks;
    public static List<Long> rightClicks;

    public CpsHudModule() {
        super("CPS");
        this.setAnchor(AnchorPosition.RIGHT_TOP);

        // The lists are the keystrokes module's, so both show the same clicks.
        leftClicks = KeyOverlay.leftCPS;
        rightClicks = KeyOverlay.rightCPS;

        this.setPosition(0f, 0f);
        this.setEnabled( false);
        this.setDescription("Displays your current CPS.");
        this.setPreview("[9 CPS]", 1.5f);

        registerEvent(RenderEvent.class, this::renderCps);
        registerEvent(WorldLoadEvent.class, this::removeOldClicks);
        registerEvent(MouseButtonEvent.class, this::onMouseClick);


    }

    private void renderCps(Object e) {
        int bgWidth = backgroundWidth.getValue();
        int bgHeight = backgroundHeight.getValue();
        // The module's registered height is at least 18 even when the background is shorter: with
        // bgHeight 12 the size is 18 but the drawn rectangle is 12 tall.
        int hMin = Math.max(bgHeight, 18);
        if (isEnabled()) {
            GL11.glPushMatrix();
            applyPosition(((RenderEvent) e).getResolution());

            String string;

            if (showRightClickCPS.getValue()) {
                // With 7 left and 2 right timestamps this gives "7 ┃ 2 CPS"; hiding the indicator
                // turns it into "7 ┃ 2".
                string = leftClicks.size() + " ┃ " + rightClicks.size() + " CPS";
            } else {
                string = leftClicks.size() + " CPS";
            }
            if (!showIndicator.getValue()) {
                string = string.replace(" CPS", "");
            }

            String leftFormatting = "";
            String rightFormatting = "";
            String calculatedLength = leftFormatting + string + rightFormatting;
            // positions are measured before the bracket style is applied
            final float offset = width / 1.96f - Minecraft.getMinecraft().fontRenderer.getStringWidth(calculatedLength) / 2;

            // Both formatting strings are still empty here, so leftOffset equals offset and
            // rightOffset equals textEnd; the brackets chosen below go just left of the text and
            // at its end.
            float leftOffset = offset + Minecraft.getMinecraft().fontRenderer.getStringWidth(leftFormatting);
            float textEnd = leftOffset + Minecraft.getMinecraft().fontRenderer.getStringWidth(string);
            float rightOffset = textEnd + Minecraft.getMinecraft().fontRenderer.getStringWidth(rightFormatting);
            // A style value matching none of the cases leaves both brackets empty, as "None" does.
            switch (bracketStyle.getValue()) {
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


            this.setSize(bgWidth, hMin);


            if (showBackground.getValue()) {
                // A radius of 0 draws a plain rectangle instead of a rounded one.
                if (backgroundCornerRadius.getValue() == 0) {
                    DrawUtils.drawRect(0.0F, 0.0F, bgWidth, bgHeight, backgroundColor.getColor());
                } else {
                    CosmeticRenderer.drawRoundedRect(0.0, 0.0, bgWidth, bgHeight, backgroundCornerRadius.getValue(), backgroundColor.getColor());
                }
            }


            // The three pieces use slightly different vertical positions: for bgHeight 18 the left
            // bracket sits at about 5.47, the text at 5.57 and the right bracket at 5.27.
            Minecraft.getMinecraft().fontRenderer.drawString(leftFormatting, offset - 3.9f, bgHeight / 1.9f - 4, outerFormatColor.getColor(), textShadow.getValue());
            Minecraft.getMinecraft().fontRenderer.drawString(string, leftOffset, bgHeight / 1.88f - 4, textColor.getColor(), textShadow.getValue());
            Minecraft.getMinecraft().fontRenderer.drawString(rightFormatting, rightOffset, bgHeight / 1.9f - 4.2f, outerFormatColor.getColor(), textShadow.getValue());
            GL11.glPopMatrix();
        }
    }

    private void removeOldClicks(Object e) {
        // Keeps only timestamps from the last 1000 ms. The host fires this event on every tick.
        leftClicks.removeIf(n -> n < System.currentTimeMillis() - 1000L);
        rightClicks.removeIf(n -> n < System.currentTimeMillis() - 1000L);
    }

    private void onMouseClick(MouseButtonEvent event) {
        // Button 1 counts as a right click; every other button is ignored.
        if (event.getButton() == 0) { //left click
            leftClicks.add(System.currentTimeMillis());
        } else if (event.getButton() == 1) {
            rightClicks.add(System.currentTimeMillis());
        }
    }
}
