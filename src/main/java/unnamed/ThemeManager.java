/*
 * Supplies UI colors and lets stored overrides replace built-in defaults. Each color getter
 * returns its stored field only when isForced is set, or when the colorTheme setting is "Server"
 * and the field is nonzero. Otherwise it picks a constant from the global uiTheme setting ("Lunar"
 * or not) and the colorTheme setting ("Dark" or not). Setters store overrides, and reset zeroes
 * them and clears isForced, which sends every getter back to its defaults.
 */
package unnamed;

import java.awt.Color;

public class ThemeManager {

   /**
    * This flag is static, so all instances share it. While it is true, every getter returns its
    * stored field even when that field is 0 or the color theme is not "Server".
    */
   public static boolean isForced = false;
   /**
    * Zero means unset: unless isForced is true, a 0 field falls back to the default.
    */
   private int bgColor;
   private int textColor;
   private int accentColor;
   private int optionHoveredColor;
   private int enabledModuleColor;
   private int disabledModuleColor;
   /**
    * Six packed colors per mode, replaceable through setDarkModeColors and setLightModeColors.
    */
   public int[] darkModeColors = {1342177279, -1, 1073741824, 444958085, 1073741824, 444958085};
   public int[] lightModeColors = {1325400064, -652206048, 1089861109, 444234362, 1089861109, 444234362};

   public int getHoveredButtonColor() {
       if ((!this.isServerThemeEnabled() || this.optionHoveredColor == 0) && !ThemeManager.isForced) {
           return !this.isLunarThemeEnabled() ? -12418828 : -649953036;
       }
       return this.optionHoveredColor;
   }

   public int getEnabledModuleColor() {
       if ((!this.isServerThemeEnabled() || this.enabledModuleColor == 0) && !ThemeManager.isForced) {
           return !this.isLunarThemeEnabled() ? -13916106 : new Color(0.0f, 0.3f, 0.0f, 0.75f).getRGB();
       }
       return this.enabledModuleColor;
   }

   public int getDisabledModuleColor() {
       if ((!this.isServerThemeEnabled() || this.disabledModuleColor == 0) && !ThemeManager.isForced) {
           // "Server" and "Dark" are values of the same colorTheme setting. A server theme whose
           // override is 0 therefore falls back to the non-dark default here.
           return !this.isLunarThemeEnabled() ? (this.isDarkModeEnabled() ? -5756117 : -1347374928) : (this.isDarkModeEnabled() ? new Color(0.3f, 0.0f, 0.0f, 0.75f).getRGB() : -1347374928);
       }
       return this.disabledModuleColor;
   }

   public int getBackgroundColor() {
       if ((!this.isServerThemeEnabled() || this.bgColor == 0) && !ThemeManager.isForced) {
           return !this.isLunarThemeEnabled() ? (this.isDarkModeEnabled() ? -14342875 : -657931) : (this.isDarkModeEnabled() ? 1493172224 : -1493830155);
       }
       return this.bgColor;
   }

   public int getAccentColor() {
       if ((!this.isServerThemeEnabled() || this.accentColor == 0) && !ThemeManager.isForced) {
           // The accent default is the same whatever the Lunar and dark settings are.
           return -12418828;
       }
       return this.accentColor;
   }

   public int getTextColor() {
       if ((!this.isServerThemeEnabled() || this.textColor == 0) && !ThemeManager.isForced) {
           return !this.isLunarThemeEnabled() ? (this.isDarkModeEnabled() ? 1878390261 : -1895825408) : (this.isDarkModeEnabled() ? -1930037771 : -1895825408);
       }
       return this.textColor;
   }

   public int getHoveredTextColor() {
       // Reads the same textColor field as getTextColor, so one override sets both normal and
       // hovered text.
       if ((!this.isServerThemeEnabled() || this.textColor == 0) && !ThemeManager.isForced) {
           return !this.isLunarThemeEnabled() ? (this.isDarkModeEnabled() ? -856295947 : -872415232) : (this.isDarkModeEnabled() ? -856295947 : -872415232);
       }
       return this.textColor;
   }

   public boolean isLunarThemeEnabled() {
      return CheatBreaker.getInstance().getGlobalSettings().uiTheme.getValue().equals("Lunar");
   }

   public boolean isDarkModeEnabled() {
        return CheatBreaker.getInstance().getGlobalSettings().colorTheme.getValue().equals("Dark");
   }

   public boolean isServerThemeEnabled() {
       return CheatBreaker.getInstance().getGlobalSettings().colorTheme.getValue().equals("Server");
   }

   public void reset() {
        // Works on the manager held by the shared CheatBreaker instance.
        CheatBreaker.getInstance().getThemeManager().setBgColor(0);
        CheatBreaker.getInstance().getThemeManager().setTextColor(0);
        CheatBreaker.getInstance().getThemeManager().setAccentColor(0);
        CheatBreaker.getInstance().getThemeManager().setOptionHoveredColor(0);
        CheatBreaker.getInstance().getThemeManager().setEnabledModuleColor(0);
        CheatBreaker.getInstance().getThemeManager().setDisabledModuleColor(0);
        ThemeManager.isForced = false;
   }

   public void setBgColor(int bgColor) {
      this.bgColor = bgColor;
   }

   public void setTextColor(int textColor) {
      this.textColor = textColor;
   }

   public void setAccentColor(int accentColor) {
      this.accentColor = accentColor;
   }

   public void setOptionHoveredColor(int optionHoveredColor) {
      this.optionHoveredColor = optionHoveredColor;
   }

   public void setEnabledModuleColor(int enabledModuleColor) {
      this.enabledModuleColor = enabledModuleColor;
   }

   public void setDisabledModuleColor(int disabledModuleColor) {
      this.disabledModuleColor = disabledModuleColor;
   }

   public void setDarkModeColors(int[] darkModeColors) {
      this.darkModeColors = darkModeColors;
   }
   public void setLightModeColors(int[] lightModeColors) {
      this.lightModeColors = lightModeColors;
   }
}
