package unnamed;

/**
 * The toggle-sprint module's key state: whether sprint and sneak are toggled on, and whether the
 * current sprint came from a double tap.
 */
public class KeyBindingHandler {
    public static boolean sprintToggled;
    public static boolean sneakToggled;
    /**
     * True while the sprint was started by double-tapping forward; it then ends with the forward key.
     */
    public static boolean sprintHeld;
    private final GameSettings settings;

    public KeyBindingHandler(GameSettings settings) {
        this.settings = settings;
    }

    public void setSprintState(boolean sprinting, boolean doubleTapped) {
        sprintToggled = sprinting;
        sprintHeld = doubleTapped;
    }

    /**
     * Reads the movement keys, then lets each press of the sprint or sneak key flip its toggled
     * state when the module toggles it; a toggled sneak sneaks as if the key were held.
     */
    public static void updateMovementInput(Minecraft minecraft, PlayerMovementInput input, CustomClientPlayer player) {
        ToggleSprintModule module = CheatBreaker.getInstance().getModuleManager().toggleSprint;
        input.update();
        while (minecraft.gameSettings.keyBindSprint.consumeClick()) {
            if (module.toggleSprintSetting.getValue()) {
                sprintToggled = !sprintToggled;
                sprintHeld = false;
            }
        }
        while (minecraft.gameSettings.keyBindSneak.consumeClick()) {
            sneakToggled = module.toggleSneakSetting.getValue() && !sneakToggled;
        }
        if (sneakToggled && !input.sneak) {
            input.sneak = true;
            input.moveStrafe *= 0.3F;
            input.moveForward *= 0.3F;
        }
    }
}
