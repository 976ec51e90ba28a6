/*
 * Checks that ThemeManager returns the stored accent colour only when the colour theme setting is
 * "Server" or the static isForced flag is set, and otherwise returns the Dark theme's colour.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ThemeManagerTest {

    @Test
    void storedColoursWinOnlyForTheServerThemeOrWhenForced() throws Exception {
        TestClient.start();
        GlobalSettings settings = CheatBreaker.getInstance().getGlobalSettings();
        ThemeManager theme = new ThemeManager();
        theme.setAccentColor(0xFF123456);
        settings.colorTheme.setValue("Dark");
        assertEquals(-12418828, theme.getAccentColor());
        ThemeManager.isForced = true;
        assertEquals(0xFF123456, theme.getAccentColor());
        ThemeManager.isForced = false;
        settings.colorTheme.setValue("Server");
        assertEquals(0xFF123456, theme.getAccentColor());
        // The settings are shared through the singleton, so the theme goes back to Dark.
        settings.colorTheme.setValue("Dark");
    }
}
