/*
 * Builds every module once, in a fixed order, and keeps them in modules in that order. The chat
 * and toggle-sprint modules are also kept in typed fields. add can fill those fields because it
 * returns the module it was given, with its own type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and holds every module of the client.
 */
public class ModuleManager {
    public final List<Module> modules = new ArrayList<>();
    public final ChatModule chatMod;
    public final ToggleSprintModule toggleSprint;

    public ModuleManager() {
        add(new ClockModule());
        add(new FpsOverlay());
        add(new PingMod());
        add(new SaturationModule());
        add(new CpsHudModule());
        add(new ComboCounterModule());
        add(new KeyOverlaySettings());
        add(new PackDisplayModule());
        add(new TabEditorModule());
        add(new AutoTextHotKeyModule());
        chatMod = add(new ChatModule());
        add(new BlockOverlayModule());
        add(new GlintColorizer());
        add(new HitColorModule());
        add(new AnimatedZoomModule());
        add(new ParticleMultiplierModule());
        add(new ToggleOptionButton("Toggle Option"));
        add(new NameTagRenderer("Name Tags"));
        toggleSprint = add(new ToggleSprintModule());
    }

    /**
     * Returns its argument, so one line can both register a module and store it in a field.
     */
    private <T extends Module> T add(T module) {
        modules.add(module);
        return module;
    }
}
