/*
 * Shows how many entries the shared comboTimes list holds as a HUD element with optional brackets,
 * background and shadow, drawn on each RenderEvent. On each WorldLoadEvent, checkCombo empties the
 * list when more than two seconds have passed since lastComboTime. All counter state lives in
 * public static fields, so every instance and any other class share it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ComboCounter extends Module {
 /**
  * The displayed count is the size of this list, so an empty list shows "0 Combo".
  */
 public static List<Long> comboTimes = new ArrayList<Long>();
 public static long lastComboTime;
 public static long comboStartTime;
 /**
  * Starts at -1, a value no list size can take.
  */
 public static int lastComboSize = -1;
 public static int displayedCombo;
 public ComboCounter() {
  super("Combo Counter");
  setAnchor(AnchorPosition.RIGHT_TOP);
  setPosition(0f, 0f);
  setEnabled(false);
  setPreview("[10 Combo]", 1.5f);
  registerEvent(RenderEvent.class, this::drawCombo);
  registerEvent(WorldLoadEvent.class, this::checkCombo);
 }
 private void drawCombo(RenderEvent event) {
  if (isEnabled()) {
   GL11.glPushMatrix();
   applyPosition(event.getResolution());
   int width = backgroundWidth.getValue();
   int height = backgroundHeight.getValue();
   int hMin = Math.max(height, 18);
   int comboCount = comboTimes.size();
   String comboText = comboCount + " Combo";
   // The label is removed by text replacement, so a count of 5 shows as just "5".
   if (!showIndicator.getValue()) {
    comboText = comboText.replace(" Combo", "");
   }
   String leftFormatting = "";
   String rightFormatting = "";
   String calculatedLength = leftFormatting + comboText + rightFormatting;
   // Brackets are still empty here, so only the combo text is centred; with width 100 and text
   // width 42 the offset is 100 / 1.96 - 21, about 30.0.
   float offset = width / 1.96f - Minecraft.getMinecraft().fontRenderer.getStringWidth(calculatedLength) / 2;
   float leftOffset = offset + Minecraft.getMinecraft().fontRenderer.getStringWidth(leftFormatting);
   float textEnd = leftOffset + Minecraft.getMinecraft().fontRenderer.getStringWidth(comboText);
   float rightOffset = textEnd + Minecraft.getMinecraft().fontRenderer.getStringWidth(rightFormatting);
   //outer brackets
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
   // The reported size is at least 18 tall, while the background keeps the raw height.
   setSize(width, hMin);
   if (showBackground.getValue()) {
        if (backgroundCornerRadius.getValue() == 0) {
            DrawUtils.drawRect(0, 0, width, height, backgroundColor.getColor());
        } else {
            CosmeticRenderer.drawRoundedRect(0, 0, width, height, backgroundCornerRadius.getValue(), backgroundColor.getColor());
        }
   }
   Minecraft.getMinecraft().fontRenderer.drawString(leftFormatting, offset - 3.9f, height / 1.9f - 4.0f, outerFormatColor.getColor(), textShadow.getValue());
   Minecraft.getMinecraft().fontRenderer.drawString(comboText, leftOffset, height / 1.88f - 4.0f, textColor.getColor(), textShadow.getValue());
   Minecraft.getMinecraft().fontRenderer.drawString(rightFormatting, rightOffset, height / 1.9f - 4.2f, outerFormatColor.getColor(), textShadow.getValue());
   GL11.glPopMatrix();
  }
 }
 private void checkCombo(WorldLoadEvent tickEvent) {
   // lastComboTime starts at 0, so unless it has been set within the last two seconds the
   // difference is far above 2000 and the list is cleared; the reset to 0 makes the next world
   // load clear it again.
   if (System.currentTimeMillis() - lastComboTime > 2000L) {
     lastComboTime = 0L;
     comboTimes.clear();
   } 
 }
}
