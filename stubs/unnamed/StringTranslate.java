// Stand-in for the game engine's older translation table, replaced after each language load.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringTranslate {
    private static final Map<String, String> translations = new HashMap<>();

    public static synchronized void setLanguage(Map<String, String> newTranslations) {
        translations.clear();
        translations.putAll(newTranslations);
    }
}
