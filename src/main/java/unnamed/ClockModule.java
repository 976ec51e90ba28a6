/*
 * Draws the current local time as a HUD element with optional brackets, background and text shadow
 * on each RenderEvent. On each WorldLoadEvent it rebuilds the bracketed preview string from the
 * current time. Settings are read on every frame, so changes show on the next render.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.lwjgl.opengl.GL11;

public class ClockModule extends Module {
 
 /**
  * Field initializers run before the constructor body, so previewString already holds the time of
  * construction when setPreview is first called.
  */
 private SimpleDateFormat previewTime = new SimpleDateFormat("hh:mm a");
 private Date previewDate = new Date();
 private String previewString = previewTime.format(previewDate);
 
 public ClockModule() {
  super("Clock");
  setAnchor(AnchorPosition.RIGHT_TOP);
  setPosition(0f, 0f);
  setEnabled(false);
  setDescription("Displays the current time on your computer.");
  // The preview is always bracketed 12-hour time with AM/PM, whatever the bracket or format
  // settings.
  setPreview("[" + previewString + "]", 1.5f);
  registerEvent(RenderEvent.class, this::drawClock);
  registerEvent(WorldLoadEvent.class, this::updatePreview);
 }
 private void drawClock(Object obj) {
  int width = backgroundWidth.getValue();
  int height = backgroundHeight.getValue();
  int hMin = Math.max(height, 18);
  if (isEnabled()) {
   // The push here and the pop at the end keep any matrix change made while drawing inside this
   // call.
   GL11.glPushMatrix();
   RenderEvent event = (RenderEvent) obj;
   applyPosition(event.getResolution());
   SimpleDateFormat time = new SimpleDateFormat("hh:mm a");
   if (timeFormatHour.getValue()) {
    time = new SimpleDateFormat( "HH:mm:ss" );
   }
   // Turning the indicator off overrides the 24-hour choice, giving "hh:mm" without seconds or
   // AM/PM.
   if (!showIndicator.getValue()) {
    time = new SimpleDateFormat( "hh:mm" );
   }
   Date now = new Date();
   String timeString = time.format(now);
   String leftFormatting = "";
   String rightFormatting = "";
   String calculatedLength = leftFormatting + timeString + rightFormatting;
   float offset = width / 1.96f - Minecraft.getMinecraft().fontRenderer.getStringWidth(calculatedLength) / 2;
   float leftOffset = offset + Minecraft.getMinecraft().fontRenderer.getStringWidth(leftFormatting);
   float textEnd = leftOffset + Minecraft.getMinecraft().fontRenderer.getStringWidth(timeString);
   // Offsets are measured while both brackets are still empty, so only the time text is centred,
   // and the closing bracket starts where the time ends.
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
   setSize(width, hMin);
   if(showBackground.getValue()){
   if (backgroundCornerRadius.getValue() == 0) {
    DrawUtils.drawRect(0,0,width,height,backgroundColor.getColor());
  } else {
    CosmeticRenderer.drawRoundedRect(0,0,width,height,backgroundCornerRadius.getValue(),backgroundColor.getColor());
  }
 }
   // Each piece uses a slightly different y divisor and shift; with height 18 the brackets sit
   // near 5.5 and 5.3 and the time near 5.6.
   Minecraft.getMinecraft().fontRenderer.drawString(leftFormatting, offset - 3.9f, height / 1.9f - 4.0f, outerFormatColor.getColor(), textShadow.getValue());
   Minecraft.getMinecraft().fontRenderer.drawString(timeString, leftOffset, height / 1.88f - 4.0f, textColor.getColor(), textShadow.getValue());
   Minecraft.getMinecraft().fontRenderer.drawString(rightFormatting, rightOffset, height / 1.9f - 4.2f, outerFormatColor.getColor(), textShadow.getValue());
   GL11.glPopMatrix();
  }
 }
 /**
  * Called on world load, so the preview shows the time of the last world load rather than a live
  * clock.
  */
 private void updatePreview(WorldLoadEvent tickEvent) {
  SimpleDateFormat time = new SimpleDateFormat("hh:mm a");
  Date date = new Date();
  String finalString = time.format(date);
  setPreviewString("[" + finalString + "]");
 }
 /**
  * Keeps the current preview scale and replaces only the text.
  */
 public void setPreviewString(String previewString) {
  this.previewString = previewString;
  setPreview(previewString, getPreviewScale());
 }
}
