/*
 * Each field builds a Setting from the shared list and a display name, then chains its default
 * and, for choice settings, the allowed values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The client-wide settings.
 */
@SuppressWarnings("unchecked")
public class GlobalSettings {
    /**
     * Declared first because field initializers run in order; the settings below are built with it
     * and would otherwise receive null.
     */
    public final List<Setting> settings = new ArrayList<>();
    public final Setting<String> uiTheme = new Setting(settings, "UI Theme").setValue("Default").setValues("Default", "Lunar");
    public final Setting<String> colorTheme = new Setting(settings, "Color Theme").setValue("Dark").setValues("Light", "Dark", "Server");
    public final Setting<Boolean> guiBlur = new Setting(settings, "GUI Blur").setValue(false);
    public final Setting<Boolean> renderEnabled = new Setting(settings, "Show Waypoints").setValue(true);
    public final Setting<Boolean> showCapes = new Setting(settings, "Show Capes").setValue(true);
    public final Setting<Boolean> showTips = new Setting(settings, "Show Tips").setValue(true);
}
