/*
 * Tests client player movement by calling the player's update tick directly: walking, sneaking,
 * sprinting, jumping, double-tap sprint, the toggle sprint module, creative flight and the use
 * key. `reset` puts the player at (0.5, 4, 0.5) with sprint, sneak, the toggle sprint module and
 * flight all off. `hold` presses key bindings for a number of ticks, releases them and reports the
 * distance moved along z. The toggle flags are static fields of KeyBindingHandler, so they carry
 * between tests unless cleared.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class PlayerMovementTest {
    private static CustomClientPlayer reset() throws Exception {
        CustomClientPlayer player = TestClient.start().thePlayer;
        KeyBinding2.tickAll();
        // These static flags outlive a test, so each reset clears them.
        KeyBindingHandler.sprintToggled = KeyBindingHandler.sneakToggled = KeyBindingHandler.sprintHeld = false;
        CheatBreaker.getInstance().getModuleManager().toggleSprint.setEnabled(false);
        player.capabilities.allowFlying = player.capabilities.isCreativeMode = player.capabilities.isFlying = false;
        player.setSprinting(false);
        player.setPosition(0.5, 4.0, 0.5);
        player.motionX = player.motionY = player.motionZ = 0;
        // One tick applies the reset state before anything is measured.
        player.onUpdate();
        return player;
    }

    /** Holds the keys for the ticks, releases them and returns how far the player went forward. */
    private static double hold(CustomClientPlayer player, int ticks, int... keys) {
        double start = player.posZ;
        // Keys are released only after the last tick, so every tick sees them held; `hold` with no
        // keys just runs idle ticks.
        for (int key : keys) KeyBinding2.setPressedKey(key, true);
        for (int i = 0; i < ticks; i++) player.onUpdate();
        for (int key : keys) KeyBinding2.setPressedKey(key, false);
        return player.posZ - start;
    }

    @Test
    void walksSneaksSlowerSprintsFasterAndJumps() throws Exception {
        CustomClientPlayer player = reset();
        double walk = hold(player, 20, Keyboard.KEY_W);
        assertTrue(walk > 2.0, "walked " + walk);
        reset();
        // Sneaking while walking forward must cover less than 40% of the walking distance.
        assertTrue(hold(player, 20, Keyboard.KEY_W, Keyboard.KEY_LSHIFT) < walk * 0.4);
        assertTrue(player.isSneaking());
        reset();
        double sprint = hold(player, 20, Keyboard.KEY_W, Keyboard.KEY_LCONTROL);
        assertTrue(player.isSprinting() && sprint > walk * 1.2, "sprinted " + sprint);
        // One tick without forward must end the sprint.
        hold(player, 1);
        assertFalse(player.isSprinting(), "sprint ends with the forward key");
        reset();
        // The jump must leave the player above 4.3 and off the ground after one tick, with
        // saturation 0.2 lower. Fifteen idle ticks land it back at exactly 4.0.
        float saturation = player.getFoodStats().getSaturationLevel();
        hold(player, 1, Keyboard.KEY_SPACE);
        assertTrue(player.posY > 4.3 && !player.onGround);
        assertEquals(saturation - 0.2F, player.getFoodStats().getSaturationLevel(), 1e-6, "a jump spends exhaustion");
        hold(player, 15);
        assertTrue(player.onGround && player.posY == 4.0);
    }

    @Test
    void doubleTappingForwardSprints() throws Exception {
        CustomClientPlayer player = reset();
        // A tap, two idle ticks and a second tap fall inside the double-tap window. With nine idle
        // ticks between taps, the second tap only arms it again.
        hold(player, 1, Keyboard.KEY_W);
        hold(player, 2);
        assertFalse(player.isSprinting());
        hold(player, 1, Keyboard.KEY_W);
        assertTrue(player.isSprinting());
        reset();
        hold(player, 1, Keyboard.KEY_W);
        hold(player, 9);
        hold(player, 1, Keyboard.KEY_W);
        assertFalse(player.isSprinting(), "a tap after the 7-tick window only arms it again");
    }

    @Test
    void toggleSprintModuleKeepsSprintingUntilToggledOff() throws Exception {
        CustomClientPlayer player = reset();
        ToggleSprintModule module = CheatBreaker.getInstance().getModuleManager().toggleSprint;
        module.setEnabled(true);
        // A queued control press while forward is held turns on the toggled sprint.
        KeyBinding2.pressKey(Keyboard.KEY_LCONTROL);
        hold(player, 3, Keyboard.KEY_W);
        assertTrue(player.isSprinting() && KeyBindingHandler.sprintToggled);
        // Releasing forward stops the sprint but keeps the toggle, so forward alone resumes it.
        hold(player, 1);
        assertFalse(player.isSprinting());
        hold(player, 1, Keyboard.KEY_W);
        assertTrue(player.isSprinting(), "the toggled state survives releasing forward");
        // A second control press turns the toggle off while the running sprint continues.
        KeyBinding2.pressKey(Keyboard.KEY_LCONTROL);
        hold(player, 1, Keyboard.KEY_W);
        assertTrue(player.isSprinting() && !KeyBindingHandler.sprintToggled, "with double tap on, a running sprint is kept");
        // With the toggle off, one forward tap after an idle tick does not sprint.
        hold(player, 1);
        hold(player, 1, Keyboard.KEY_W);
        assertFalse(player.isSprinting());
        // a double-tap sprint in toggle mode ends with the forward key and leaves the toggle off
        hold(player, 2);
        // This tap comes two idle ticks after the previous one, inside the double-tap window.
        hold(player, 1, Keyboard.KEY_W);
        assertTrue(player.isSprinting() && KeyBindingHandler.sprintHeld);
        hold(player, 2);
        assertFalse(player.isSprinting() || KeyBindingHandler.sprintToggled);
        // With toggle sneak on, one shift press keeps the player sneaking with no key held, so ten
        // ticks of forward go less than 0.8. A second press ends it.
        module.toggleSneakSetting.setValue(true);
        KeyBinding2.pressKey(Keyboard.KEY_LSHIFT);
        hold(player, 1);
        assertTrue(player.isSneaking() && hold(player, 10, Keyboard.KEY_W) < 0.8, "a toggled sneak sneaks without the key");
        KeyBinding2.pressKey(Keyboard.KEY_LSHIFT);
        hold(player, 1);
        assertFalse(player.isSneaking());
        module.toggleSneakSetting.setValue(false);
        // Starts a toggled sprint, then changes the sprint-toggle setting. Within one tick the
        // sprint, the toggle and the reset request must all be cleared.
        KeyBinding2.pressKey(Keyboard.KEY_LCONTROL);
        hold(player, 2, Keyboard.KEY_W);
        module.toggleSprintSetting.setValue(true);
        hold(player, 1, Keyboard.KEY_W);
        assertFalse(player.isSprinting() || KeyBindingHandler.sprintToggled || module.resetRequested, "changing the setting resets once");
    }

    @Test
    void creativeDoubleJumpFliesAndSprintBoostsFlight() throws Exception {
        CustomClientPlayer player = reset();
        java.util.List<Packet> sent = new java.util.ArrayList<>();
        // The player's connection is swapped for one that records packets instead of sending them,
        // and it is put back at the end.
        NetHandler connection = ((NetworkClientPlayer) player).sendQueue;
        ((NetworkClientPlayer) player).sendQueue = new NetHandler(null) {
            @Override
            public void sendPacket(Packet packet) {
                sent.add(packet);
            }
        };
        player.capabilities.allowFlying = player.capabilities.isCreativeMode = true;
        // Jump, idle, jump in creative turns flight on and sends one abilities packet.
        hold(player, 1, Keyboard.KEY_SPACE);
        hold(player, 1);
        hold(player, 1, Keyboard.KEY_SPACE);
        assertTrue(player.capabilities.isFlying);
        assertEquals("PlayerAbilitiesPacket flags 14", sent.get(0).toString(), "flying, flight allowed, creative");
        CheatBreaker.getInstance().getModuleManager().toggleSprint.setEnabled(true);
        // With the toggle sprint module on, control while flying raises the fly speed from 0.05 to
        // 0.2 for that tick only.
        hold(player, 1, Keyboard.KEY_LCONTROL);
        assertEquals(0.2F, player.capabilities.getFlySpeed(), 1e-6, "fly speed times the boost amount 4");
        hold(player, 1);
        assertEquals(0.05F, player.capabilities.getFlySpeed(), 1e-6);
        // Holding shift for 30 ticks descends to the ground. Landing ends flight and sends a
        // second packet with flags 12.
        hold(player, 30, Keyboard.KEY_LSHIFT);
        assertFalse(player.capabilities.isFlying, "landing ends flight");
        assertEquals("PlayerAbilitiesPacket flags 12", sent.get(1).toString());
        ((NetworkClientPlayer) player).sendQueue = connection;
    }

    /** Stands the player at x, z facing the yaw, presses the use key and returns the screen the host's tick opens. */
    private static GuiScreen use(Minecraft mc, double x, double z, float yaw) {
        // Clears the screen first, so the result is only what this tick opens.
        mc.displayGuiScreen(null);
        mc.thePlayer.setPosition(x, 4.0, z);
        mc.thePlayer.rotationYaw = yaw;
        KeyBinding2.pressKey(mc.gameSettings.keyBindUseItem.getKeyCode());
        // The host's tick handles the queued use press.
        mc.runTick();
        return mc.currentScreen;
    }

    @Test
    void theUseKeyOpensTheNearestBlockInReachElseTheBookInHand() throws Exception {
        CustomClientPlayer player = reset();
        Minecraft mc = TestClient.start();
        // At these spots, facing yaw 0, the use key opens a chest, a furnace and a beacon. Facing
        // yaw 180 with slot 0 it opens nothing, and with slot 2 it opens a book that cannot be
        // edited.
        assertEquals("container.chest", ((ChestScreen) use(mc, -6.5, 3.5, 0)).title);
        assertInstanceOf(FurnaceScreen.class, use(mc, -8.5, 3.5, 0));
        assertInstanceOf(BeaconGui.class, use(mc, -10.5, 3.5, 0));
        assertNull(use(mc, -10.5, 3.5, 180));
        player.inventory.currentItem = 2;
        assertFalse(((BookScreen) use(mc, -10.5, 3.5, 180)).editable);
        player.closeScreen();
        // Closing the book leaves no screen open, and slot 0 is selected again.
        player.inventory.currentItem = 0;
        assertNull(mc.currentScreen);
    }
}
