// Stand-in for the game engine's translation helper: looks the key up in the loaded language, else the key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class I18n {
    public static final Map<String, String> translations = new HashMap<>();
    private static MetadataSerializer locale;

    public static void addListener(MetadataSerializer languageLocale) {
        locale = languageLocale;
    }

    public static String format(String key, Object... args) {
        String pattern = (locale != null ? locale.translations : translations).getOrDefault(key, key);
        try {
            return String.format(pattern, args);
        } catch (RuntimeException e) {
            return "Format error: " + pattern;
        }
    }
}
