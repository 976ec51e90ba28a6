/*
 * Draws one on-screen key or mouse-button box per instance, polling LWJGL input each frame in
 * drawKey to decide whether the key is held. A press switches colours at once, while a release
 * records a timestamp and blends the background, label and CPS colours back over 75 ms. Layout
 * follows KeyOverlaySettings: the jump key can show a bar instead of its name, and keys can show
 * click counts taken from the sizes of the shared static leftCPS and rightCPS lists, either under
 * the name or, for keys named LMB, L, RMB or R, in its place.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class KeyOverlay {

   private String keyName;
   private int keyCode;
   private float width;
   private float height;
   private boolean pressed;
   /**
    * Zero after a press, so the elapsed time is far beyond the 75 ms window; the release timestamp
    * after a release.
    */
   private long fadeTime;
   /**
    * Start and end colours of the background fade; drawKey assigns and swaps them on each press or
    * release, so they stay null until the first press.
    */
   private Color backgroundColor;
   private Color backgroundColorPressed;
   /**
    * Start and end label colours, swapped the same way as the background pair.
    */
   private Color firstText;
   private Color secondText;
   /**
    * Start and end CPS colours, read from KeyOverlaySettings rather than from the drawKey
    * arguments.
    */
   private Color firstcpsText;
   private Color secondcpsText;
   /**
    * Shared by every overlay; drawKey reads only their sizes, shown as the left and right click
    * counts.
    */
   public static final List<Long> leftCPS = new ArrayList<>();
   public static final List<Long> rightCPS = new ArrayList<>();

   public KeyOverlay(String keyName, int keyCode, float width, float height) {
      this.keyName = keyName;
      this.keyCode = keyCode;
      this.width = width;
      this.height = height;
   }

   /**
    * Must be called every frame, since pressed state, fade start and colour pairs are updated here
    * and the fade is measured in wall-clock time against fadeTime. Colours are packed ARGB ints;
    * clicksOption is compared with "ON" and "Replace Clicks", and any other value draws the plain
    * name.
    */
   public void drawKey(float x, float y, int textColor, int textColorPressed, int bgColor, int bgColorPressed, String clicksOption) {
      Minecraft mc = Minecraft.getMinecraft();
      // -99 and -100 stand for the left and right mouse buttons
      int mouseButton = this.keyCode != -99 && this.keyCode != -100?-1:(this.keyCode == -99?0:1);
      // Input is read only while no screen is open or the open screen is one of the two chat
      // screens; any other screen reports the key as released, which also starts a release fade.
      boolean isPressed = mc.currentScreen != null && !(mc.currentScreen instanceof ChatScreen2) && !(mc.currentScreen instanceof ChatClickableScreen)?false:(mouseButton == -1?Keyboard.isKeyDown(this.keyCode):Mouse.isButtonDown(mouseButton));
      // Setting fadeTime to 0 makes the pressed colours appear at once with no fade.
      if (isPressed && !this.pressed) {
         this.pressed = true;
         this.fadeTime = 0L;
         this.backgroundColor = new Color(bgColor, true);
         this.backgroundColorPressed = new Color(bgColorPressed, true);
         this.firstText = new Color(textColor, true);
         this.secondText = new Color(textColorPressed, true);
         this.firstcpsText = new Color(((Integer)KeyOverlaySettings.textColor.getValue()).intValue(), true);
         this.secondcpsText = new Color(((Integer)KeyOverlaySettings.textColorPressed.getValue()).intValue(), true);
      } else if(this.pressed && !isPressed) {
         this.pressed = false;
         this.fadeTime = System.currentTimeMillis();
         this.backgroundColor = new Color(bgColorPressed, true);
         this.backgroundColorPressed = new Color(bgColor, true);
         this.firstText = new Color(textColorPressed, true);
         this.secondText = new Color(textColor, true);
         this.firstcpsText = new Color(((Integer)KeyOverlaySettings.textColorPressed.getValue()).intValue(), true);
         this.secondcpsText = new Color(((Integer)KeyOverlaySettings.textColor.getValue()).intValue(), true);
      }

      // Box sizes above 14 and 15 choose between the CPS layouts below.
      float boxSize = Float.valueOf(KeyOverlaySettings.boxSize);
      float backgroundFadingTime = (float)75L;
      float textFadingTime = (float)75L;
      int getBackgroundColor;
      // Before the first press fadeTime is still 0 and this test fails, so the still-null colour
      // fields are never read.
      if(System.currentTimeMillis() - this.fadeTime < (long)backgroundFadingTime) {
         float elapsed = (float)(System.currentTimeMillis() - this.fadeTime);
         // The fade fraction runs 0 to 1; 30 ms after release it is 0.4, and a red channel going
         // from 200 to 100 gives 0.4 * 100 + 0.6 * 200 = 160.
         float xPos = elapsed / backgroundFadingTime;
         int r = (int)Math.abs(xPos * (float)this.backgroundColorPressed.getRed() + (1.0F - xPos) * (float)this.backgroundColor.getRed());
         int g = (int)Math.abs(xPos * (float)this.backgroundColorPressed.getGreen() + (1.0F - xPos) * (float)this.backgroundColor.getGreen());
         int b = (int)Math.abs(xPos * (float)this.backgroundColorPressed.getBlue() + (1.0F - xPos) * (float)this.backgroundColor.getBlue());
         int a = (int)Math.abs(xPos * (float)this.backgroundColorPressed.getAlpha() + (1.0F - xPos) * (float)this.backgroundColor.getAlpha());
         getBackgroundColor = (new Color(r, g, b, a)).getRGB();
      } else {
         getBackgroundColor = isPressed?bgColorPressed:bgColor;
      }

      int getTextColor;
      int getCPSTextColor;
      int getTextShadowColor;
      if(System.currentTimeMillis() - this.fadeTime < (long)textFadingTime) {
         float elapsed = (float)(System.currentTimeMillis() - this.fadeTime);
         float xPos = elapsed / textFadingTime;
         int r = (int)Math.abs(xPos * (float)this.secondText.getRed() + (1.0F - xPos) * (float)this.firstText.getRed());
         int g = (int)Math.abs(xPos * (float)this.secondText.getGreen() + (1.0F - xPos) * (float)this.firstText.getGreen());
         int b = (int)Math.abs(xPos * (float)this.secondText.getBlue() + (1.0F - xPos) * (float)this.firstText.getBlue());
         int a = (int)Math.abs(xPos * (float)this.secondText.getAlpha() + (1.0F - xPos) * (float)this.firstText.getAlpha());
         int rc = (int)Math.abs(xPos * (float)this.secondcpsText.getRed() + (1.0F - xPos) * (float)this.firstcpsText.getRed());
         int gc = (int)Math.abs(xPos * (float)this.secondcpsText.getGreen() + (1.0F - xPos) * (float)this.firstcpsText.getGreen());
         int bc = (int)Math.abs(xPos * (float)this.secondcpsText.getBlue() + (1.0F - xPos) * (float)this.firstcpsText.getBlue());
         int ac = (int)Math.abs(xPos * (float)this.secondcpsText.getAlpha() + (1.0F - xPos) * (float)this.firstcpsText.getAlpha());
         getTextColor = (new Color(r, g, b, a)).getRGB();
         getCPSTextColor = (new Color(rc, gc, bc, ac)).getRGB();
         // The shadow keeps the blended alpha but quarters each colour channel, so 255 becomes 63.
         getTextShadowColor = (new Color(r / 4, g / 4, b / 4, a)).getRGB();
      } else {
         getTextColor = isPressed?textColorPressed:textColor;
         getCPSTextColor = isPressed?KeyOverlaySettings.textColorPressed.getColor():KeyOverlaySettings.textColor.getColor();
         int r = textColorPressed >> 16 & 255;
         int g = textColorPressed >> 8 & 255;
         int b = textColorPressed & 255;
         int r2 = textColor >> 16 & 255;
         int g2 = textColor >> 8 & 255;
         int b2 = textColor & 255;
         // Outside the fade the shadow is a quarter of the current text colour's channels at full
         // alpha, because the three-argument Color is opaque.
         getTextShadowColor = isPressed?(new Color(r / 4, g / 4, b / 4)).getRGB():(new Color(r2 / 4, g2 / 4, b2 / 4)).getRGB();
      }

      // The rounded background is drawn first so the bar or text lands on top of it.
      CosmeticRenderer.drawRoundedRect(x, y, x + this.width, y + this.height, ((Integer)KeyOverlaySettings.cornerRadius.getValue()).intValue(), getBackgroundColor);
      // The jump key draws a centred bar instead of its name when spacebarLine is on.
      if(this.keyCode == mc.gameSettings.keyBindJump.getKeyCode() && ((Boolean)KeyOverlaySettings.spacebarLine.getValue()).booleanValue()) {
         if(((Boolean)KeyOverlaySettings.textShadow.getValue()).booleanValue()) {
            // Bar half-width is width / (12 - spacebarLineWidth); with width 70 and a setting of 5
            // it is 10, giving a 20-pixel bar. The shadow copy sits 1 pixel right and down, and
            // OR-ing 0xff000000 forces it opaque.
            DrawUtils.drawRect(x + this.width / 2.0F - this.width / (12.0F - ((Float)KeyOverlaySettings.spacebarLineWidth.getValue()).floatValue()) + 1.0F, y + 4.0F, x + this.width / 2.0F + this.width / (12.0F - ((Float)KeyOverlaySettings.spacebarLineWidth.getValue()).floatValue()) + 1.0F, y + 4.0F + ((Float)KeyOverlaySettings.spacebarLineThickness.getValue()).floatValue(), 0xff000000 | getTextShadowColor);
         }

         DrawUtils.drawRect(x + this.width / 2.0F - this.width / (12.0F - ((Float)KeyOverlaySettings.spacebarLineWidth.getValue()).floatValue()), y + 3.0F, x + this.width / 2.0F + this.width / (12.0F - ((Float)KeyOverlaySettings.spacebarLineWidth.getValue()).floatValue()), y + 3.0F + ((Float)KeyOverlaySettings.spacebarLineThickness.getValue()).floatValue(), 0xff000000 | getTextColor);
      } else {
         // Centres the name in the box; the string width is halved with integer division before
         // conversion.
         float xPos = x + this.width / 2.0F - (float)(mc.fontRenderer.getStringWidth(this.keyName) / 2);
         float yPos = y + this.height / 2.0F - (float)(mc.fontRenderer.fontHeight / 2) + 1.0F;
         // CPS text is drawn at two-thirds scale, so positions are divided by the scale before
         // drawing to land at the intended screen spot after glScalef; an x of 30 is passed as
         // about 45. Every key except one named RMB shows the left count.
         if(boxSize > 14.0F && clicksOption.equals("ON")) {
            GL11.glPushMatrix();
            float cpsScale2 = 0.6666F;
            GL11.glScalef(cpsScale2, cpsScale2, 0.0F);
            yPos = y + this.height / 2.0F - (float)(mc.fontRenderer.fontHeight / 2) + 6.0F;
            String cpsText = leftCPS.size() + " CPS";
            if(this.keyName.equals("RMB")) {
               cpsText = rightCPS.size() + " CPS";
            }

            float xClicksPos = x + this.width / 2.0F - mc.fontRenderer.getStringWidth(cpsText) / 2.0F * cpsScale2;
            mc.fontRenderer.drawString(cpsText, xClicksPos / cpsScale2, yPos / cpsScale2, getCPSTextColor, ((Boolean)KeyOverlaySettings.textShadow.getValue()).booleanValue());
            GL11.glScalef(1.0F, 1.0F, 0.0F);
            GL11.glPopMatrix();
            // Moves the name up so it sits above the smaller CPS line drawn 6 pixels below centre.
            yPos = y + this.height / 2.0F - (float)(mc.fontRenderer.fontHeight / 2) + -3.0F;
         } else if(clicksOption.equals("Replace Clicks")) {
            GL11.glPushMatrix();
            float cpsScale2 = 1.0F;
            GL11.glScalef(cpsScale2, cpsScale2, 0.0F);
            String clicks = this.keyName;
            // The suffix appears for box sizes of 15 and up while shrinking needs more than 15, so
            // at exactly 15 the full text is drawn at normal scale.
            String cpsText = boxSize < 15.0F?"":" CPS";
            // Only keys named LMB/L or RMB/R with a non-zero count are replaced; with no clicks,
            // or for other keys, the name itself is drawn here.
            if(this.keyName.equals("LMB") || this.keyName.equals("L")) {
               if(leftCPS.size() > 0) {
                  clicks = leftCPS.size() + cpsText;
                  if(boxSize > 15.0F) {
                     cpsScale2 = 0.6666F;
                     GL11.glScalef(cpsScale2, cpsScale2, 0.0F);
                  }
               }
            }

            if(this.keyName.equals("RMB") || this.keyName.equals("R")) {
               if(rightCPS.size() > 0) {
                  clicks = rightCPS.size() + cpsText;
                  if(boxSize > 15.0F) {
                     cpsScale2 = 0.6666F;
                     GL11.glScalef(cpsScale2, cpsScale2, 0.0F);
                  }
               }
            }

            // The scale stays 1 unless shrinking happened, so the same divide-by-scale placement
            // serves both cases.
            xPos = x + this.width / 2.0F - mc.fontRenderer.getStringWidth(clicks) / 2.0F * cpsScale2;
            // Replaced text in large boxes sits one pixel lower than the name would.
            yPos = y + this.height / 2.0F - (float)(mc.fontRenderer.fontHeight / 2) + (float)(boxSize > 15.0F && !clicks.equals(this.keyName)?2:1);
            mc.fontRenderer.drawString(clicks, xPos / cpsScale2, yPos / cpsScale2, getTextColor, ((Boolean)KeyOverlaySettings.textShadow.getValue()).booleanValue());
            GL11.glScalef(1.0F, 1.0F, 0.0F);
            GL11.glPopMatrix();
         }

         // Replace Clicks mode has already drawn its text above, so only the other modes draw the
         // name here, at the position the CPS branch may have moved up.
         if(!clicksOption.equals("Replace Clicks")) {
            mc.fontRenderer.drawString(this.keyName, xPos, yPos, getTextColor, ((Boolean)KeyOverlaySettings.textShadow.getValue()).booleanValue());
         }
      }

   }

   public void setKeyCode(int keyCode) {
      this.keyCode = keyCode;
   }

   public String getKeyName() {
      return this.keyName;
   }

   public float getWidth() {
      return this.width;
   }

   public float getHeight() {
      return this.height;
   }

   public int getKeyCode() {
      return this.keyCode;
   }
}
