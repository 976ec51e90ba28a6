package unnamed;

import java.text.Collator;
import java.util.Locale;

public class CollatorFactory {

  public static String translate(String paramString) {
    return I18n.format(paramString);
  }


  /**
   * Language codes look like en_US; a code without an underscore gets an empty country.
   */
  public static Collator getCollator() {
    String str = "en_US";
    try {
      str = Minecraft.getMinecraft().getLanguageManager().getCurrentLanguage().getCode();
    } catch (NullPointerException nullPointerException) {
      // falls back to en_US
    }
    String[] arrayOfString = str.split("_");
    return Collator.getInstance(new Locale(arrayOfString[0], (arrayOfString.length > 1) ? arrayOfString[1] : ""));
  }

}
