package unnamed;

/**
 * Toggle sprint: the sprint key toggles sprinting (and the sneak key sneaking) instead of being held,
 * double-tapping forward can still start a sprint, and sprinting in creative flight boosts the fly
 * speed. Off until turned on in the menu.
 */
public class ToggleSprintModule extends Module {
    public final Setting<Boolean> toggleSprintSetting = new Setting(this, "Toggle Sprint").setValue(true);
    public final Setting<Boolean> toggleSneakSetting = new Setting(this, "Toggle Sneak").setValue(false);
    public final Setting<Boolean> doubleTapSetting = new Setting(this, "Double Tap").setValue(true);
    public final Setting<Boolean> flyBoost = new Setting(this, "Fly Boost").setValue(true);
    public final Setting<Integer> flyBoostAmount = new Setting(this, "Fly Boost Amount").setValue(4).setRange(2, 8);
    /**
     * Asks the player to drop sprint and the toggled state on its next tick.
     */
    public boolean resetRequested;

    @SuppressWarnings("unchecked")
    public ToggleSprintModule() {
        super("Toggle Sprint");
        setDescription("Toggle sprinting and sneaking with a key press.");
        setEnabled(false);
        toggleSprintSetting.setCallback(value -> resetRequested = true);
    }
}
