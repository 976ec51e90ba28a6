/*
 * Builds a locale-aware Collator from the current game language code, keeping en_US when that
 * lookup throws NullPointerException; translate only forwards a key to I18n.format.
 */
package unnamed;

import java.text.Collator;
import java.util.Locale;

public class CollatorFactory {

  public static String translate(String key) {
    return I18n.format(key);
  }


  public static Collator getCollator() {
    String code = "en_US";
    try {
      code = Minecraft.getMinecraft().getLanguageManager().getCurrentLanguage().getCode();
    } catch (NullPointerException nullPointerException) {
      // falls back to en_US
    }
    // A code with no underscore, such as "fr", gives a Locale with an empty country.
    String[] parts = code.split("_");
    return Collator.getInstance(new Locale(parts[0], (parts.length > 1) ? parts[1] : ""));
  }

}
