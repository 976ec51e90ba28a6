/*
 * Shows a one-line hint above a setting, saying the option below works best with that setting's
 * raw value enabled or disabled, and draws an underline. The element takes 12 units of height
 * while the global showTips setting is on.
 */
package unnamed;

public class TipElement extends ScaledRegion {

   private Setting setting;

   public TipElement(Setting setting, float scale) {
      super(scale);

      this.setting = setting;
      this.height = 12;
   }

   @Override
   public void drawAt(int mouseX, int mouseY, float partialTicks) {
      String indicator;
      // Only the exact raw value "enabledTip" yields "enabled"; any other value reads as
      // "disabled".
      if(this.setting.getRawValue().equals("enabledTip"))
         indicator = "enabled";
      else indicator = "disabled";

      // With tips off, height drops to 0; turning them back on restores 12.
      if ((Boolean) CheatBreaker.getInstance().getGlobalSettings().showTips.getRawValue()) {
         this.height = 12;
         CheatBreaker.getInstance().fontRenderer.drawString("The option below best works with \"" + this.setting.getRawValue() + "\" " + indicator + "!", this.x + 2, this.y + 2, CheatBreaker.getInstance().getThemeManager().getTextColor());
         // The underline sits one unit below the element's height, so it marks the bottom edge of
         // the tip.
         DrawUtils.drawRect(this.x + 2, this.y + this.height + 1, this.x + this.width / 2 + 150, this.y + this.height + 2, CheatBreaker.getInstance().getThemeManager().getTextColor());
      }
      else this.height = 0;
   }

   /**
    * Clicks on the tip are ignored.
    */
   @Override
   public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
   }
}
