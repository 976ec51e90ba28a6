/*
 * Draws the current local time as a HUD element with optional brackets, background and text shadow
 * whenever a RenderEvent reaches drawClock. Settings are read on every call, so a change shows on
 * the next frame.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.lwjgl.opengl.GL11;

public class ClockMod extends Module {
 public ClockMod() {
  super("Clock");
  setAnchor(AnchorPosition.RIGHT_TOP);
  setPosition(0f, 0f);
  setEnabled(false);
  // The preview text is fixed, so it does not follow the current time or the chosen format.
  setPreview("[12:00 PM]", 1.5f);
  registerEvent(RenderEvent.class, this::drawClock);
 }
 private void drawClock(Object obj) {
  int width = backgroundWidth.getValue();
  int height = backgroundHeight.getValue();
  // The reported size is at least 18 tall, but the background uses the raw height, so a height of
  // 12 gives a size of 18 and a 12-high background.
  int hMin = Math.max(height, 18);
  if (isEnabled()) {
   GL11.glPushMatrix();
   RenderEvent event = (RenderEvent) obj;
   applyPosition(event.getResolution());
   SimpleDateFormat time = new SimpleDateFormat("hh:mm a");
   if (timeFormatHour.getValue()) {
    time = new SimpleDateFormat( "HH:mm:ss" );
   }
   // This check runs after the 24-hour one, so with the indicator off the format is always 12-hour
   // "hh:mm", even when 24-hour with seconds is chosen.
   if (!showIndicator.getValue()) {
    time = new SimpleDateFormat( "hh:mm" );
   }
   Date now = new Date();
   String timeString = time.format(now);
   String leftFormatting = "";
   String rightFormatting = "";
   String calculatedLength = leftFormatting + timeString + rightFormatting;
   // The offsets are taken before the switch below sets the brackets, so only the time text width
   // counts. With width 100 and a text width of 40, the offset is 100 / 1.96 - 20, about
   // 31.0.
   float offset = width / 1.96f - Minecraft.getMinecraft().fontRenderer.getStringWidth(calculatedLength) / 2;
   float leftOffset = offset + Minecraft.getMinecraft().fontRenderer.getStringWidth(leftFormatting);
   float textEnd = leftOffset + Minecraft.getMinecraft().fontRenderer.getStringWidth(timeString);
   // rightFormatting is still empty here, so rightOffset equals textEnd and the closing bracket
   // starts where the time ends.
   float rightOffset = textEnd + Minecraft.getMinecraft().fontRenderer.getStringWidth(rightFormatting);
   //outer brackets
   switch (bracketStyle.getValue()) {
    // A style that matches no case leaves both brackets empty.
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
   setSize(width, hMin);
   if(showBackground.getValue()){
   if (backgroundCornerRadius.getValue() == 0) {
    DrawUtils.drawRect(0,0,width,height,backgroundColor.getColor());
  } else {
    CosmeticRenderer.drawRoundedRect(0,0,width,height,backgroundCornerRadius.getValue(),backgroundColor.getColor());
  }
 }
   // The opening bracket is drawn 3.9 units left of the text start, and with height 18 its y is 18
   // / 1.9 - 4.0, about 5.5.
   Minecraft.getMinecraft().fontRenderer.drawString(leftFormatting, offset - 3.9f, height / 1.9f - 4.0f, outerFormatColor.getColor(), textShadow.getValue());
   Minecraft.getMinecraft().fontRenderer.drawString(timeString, leftOffset, height / 1.88f - 4.0f, textColor.getColor(), textShadow.getValue());
   Minecraft.getMinecraft().fontRenderer.drawString(rightFormatting, rightOffset, height / 1.9f - 4.2f, outerFormatColor.getColor(), textShadow.getValue());
   GL11.glPopMatrix();
  }
 }
}
