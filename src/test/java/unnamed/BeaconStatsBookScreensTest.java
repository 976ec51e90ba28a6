/*
 * Drives several screens against the test client and its integrated server: the beacon's effect
 * buttons, the stats screen's loading, tabs and column sorting, the flat world presets, the book's
 * page arrows and the creative inventory's slot updates. Effects on the server are checked by
 * capturing what it prints during one tick after an action, and the arrow's highlight is checked
 * by reading back a rendered pixel.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

class BeaconStatsBookScreensTest {

    /**
     * Runs the action and returns what the integrated server printed meanwhile.
     */
    private static String serverLog(Runnable action) {
        // Kept so the real stream can be put back.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush, so every println reaches the buffer before it is read.
        System.setOut(new PrintStream(log, true));
        try {
            action.run();
            // One tick lets the server handle what the action sent; the server prints during that
            // tick.
            TestClient.mc.runTick();
        } finally {
            // Restored in finally, so a failing action does not leave standard output captured.
            System.setOut(out);
        }
        return log.toString();
    }

    private static ButtonWidget2 button(GuiScreen screen, int id) {
        // orElseThrow fails the test when no button has that id.
        return screen.buttonList.stream().filter(b -> b.id == id).findFirst().orElseThrow();
    }

    private static BeaconGui openBeacon(Minecraft mc, int levels) {
        TileEntityBeacon beacon = new TileEntityBeacon(0, 0, 0, levels);
        // An emerald in inventory slot 0 of the beacon.
        beacon.inventory[0] = new Element(Items.emerald);
        BeaconGui screen = new BeaconGui(new PlayerInventory(), beacon);
        mc.displayGuiScreen(screen);
        // Runs once so the button states are worked out before any assertion reads them.
        screen.updateScreen();
        return screen;
    }

    @Test
    void beaconEnablesTiersByLevelSelectsEffectsAndConfirmSendsThem() throws Exception {
        Minecraft mc = TestClient.start();
        BeaconGui low = openBeacon(mc, 2);
        // The ids put the tier above the low 8 bits and the effect in them: 1 << 8 | 11 = 267.
        // Level 2 enables tier 1 but not tier 2.
        assertTrue(button(low, 1 << 8 | 11).enabled, "tier 1 below level 2");
        assertFalse(button(low, 2 << 8 | 5).enabled, "tier 2 at level 2");
        // Id -1 is confirm, which stays off until a primary effect is chosen.
        assertFalse(button(low, -1).enabled, "no primary effect yet");

        BeaconGui screen = openBeacon(mc, 4);
        assertTrue(button(screen, 3 << 8 | 10).enabled);
        // Id 1 (tier 0, effect 1) is picked as the primary, then 3 << 8 | 10 = 778 as the
        // secondary.
        screen.actionPerformed(button(screen, 1));
        screen.actionPerformed(button(screen, 3 << 8 | 10));
        assertTrue(((PowerButton) button(screen, 1)).isSelected());
        assertTrue(((PowerButton) button(screen, 3 << 8 | 10)).isSelected());
        assertTrue(button(screen, 3 << 8 | 1).enabled, "the primary is offered as secondary");
        String log = serverLog(() -> screen.actionPerformed(button(screen, -1)));
        // The raw channel payload and the server's readable message are both checked.
        assertTrue(log.contains("MC|Beacon 000000010000000a"), log);
        assertTrue(log.contains("Beacon effects: primary 1, secondary 10"), log);
        // Confirming closes the screen.
        assertNull(mc.currentScreen);

        BeaconGui cancelled = openBeacon(mc, 4);
        // Id -2 closes the screen without sending anything, so nothing is printed.
        assertEquals("", serverLog(() -> cancelled.actionPerformed(button(cancelled, -2))));
        assertNull(mc.currentScreen);
    }

    @Test
    void theLocalLoginIsDoneBeforeAStartScreenSendsItsRequest() throws Exception {
        TestClient.start();
        // The handler recorded when the start screen sent its request was already a NetHandler.
        assertInstanceOf(NetHandler.class, TestClient.handlerAtStart);
    }

    @Test
    void statsWaitForTheAnswerDisableEmptyTabsAndSortItemColumns() throws Exception {
        Minecraft mc = TestClient.start();
        StatsManager server = mc.integratedServer.serverStats;
        // Each item gets a different pair of counts: diamond 3 and emerald 9 in one stat family,
        // diamond 7 and redstone 1 in the per-item stats.
        server.setStat(StatList.allStats.get(Items.ALL.indexOf(Items.diamond)), 3);
        server.setStat(StatList.allStats.get(Items.ALL.indexOf(Items.emerald)), 9);
        server.setStat(StatList.itemStats[Items.diamond.id], 7);
        server.setStat(StatList.itemStats[Items.redstone.id], 1);
        GuiStats screen = new GuiStats(null, mc.statsManager);
        mc.displayGuiScreen(screen);
        // Before the answer arrives, the screen reports nothing loaded and has no buttons.
        assertFalse(screen.isStatsLoaded());
        assertTrue(screen.buttonList.isEmpty());
        screen.drawScreen(0, 0, 0);
        // Two ticks carry the request to the server and the answer back.
        mc.runTick();
        mc.runTick();
        assertTrue(screen.isStatsLoaded());
        assertTrue(button(screen, 3).enabled, "items");
        // Only items have counts, so the blocks and mobs tabs stay disabled.
        assertFalse(button(screen, 2).enabled, "blocks");
        assertFalse(button(screen, 4).enabled, "mobs");
        screen.drawScreen(0, 0, 0);

        ItemStatsList items = new ItemStatsList(screen);
        // Unsorted, the rows follow item id.
        assertEquals(List.of(Items.diamond, Items.redstone, Items.emerald), items.items.stream().map(StatBase::getItem).toList());
        // A first click on the column at x 205 sorts it descending by the first family's counts:
        // emerald 9, diamond 3, redstone none.
        items.clickedHeader(215 - 10, 5);
        assertEquals(List.of(Items.emerald, Items.diamond, Items.redstone), items.items.stream().map(StatBase::getItem).toList());
        // A second click on the same header reverses the order to ascending.
        items.clickedHeader(215 - 10, 5);
        assertEquals(List.of(Items.redstone, Items.diamond, Items.emerald), items.items.stream().map(StatBase::getItem).toList());
        // A different column starts again at descending: diamond 7, redstone 1, emerald none.
        items.clickedHeader(165 - 10, 5);
        assertEquals(List.of(Items.diamond, Items.redstone, Items.emerald), items.items.stream().map(StatBase::getItem).toList());
        items.clickedHeader(165 - 10, 5);
        items.clickedHeader(165 - 10, 5);
        // Clicks cycle through descending, ascending and off; off sets the column to -1 and
        // returns to item-id order.
        assertEquals(-1, items.sortColumn, "third click: unsorted, by item id");
        assertEquals(List.of(Items.diamond, Items.redstone, Items.emerald), items.items.stream().map(StatBase::getItem).toList());
        // Button 0 closes the stats screen.
        screen.actionPerformed(button(screen, 0));
        assertNull(mc.currentScreen);
    }

    @Test
    void clickingAPresetSelectsItAndFillsTheField() throws Exception {
        Minecraft mc = TestClient.start();
        FlatPresetsScreen screen = new FlatPresetsScreen(null);
        mc.displayGuiScreen(screen);
        assertFalse(button(screen, 0).enabled);
        // The list reads the click flag while it draws, so the flag is set only around drawScreen.
        mc.leftClicked = true;
        // y = 80 + 4 + 2 * 24 + 5 = 137, inside the third row when rows are 24 apart from 84,
        // which selects index 2.
        screen.drawScreen(screen.width / 2, 80 + 4 + 2 * 24 + 5, 0);
        mc.leftClicked = false;
        assertEquals(2, screen.presetList.selectedIndex);
        assertEquals(FlatPresetsScreen.presets.get(2).settings, screen.presetField.getText());
        // The button enabled here was disabled before any preset was selected.
        assertTrue(button(screen, 0).enabled);
        // Button 1 leaves the screen.
        screen.actionPerformed(button(screen, 1));
        assertNull(mc.currentScreen);
    }

    /**
     * The red share of the middle of a 23 by 13 arrow drawn at (10, 10) with the mouse at the given place.
     */
    private static int arrowRed(Minecraft mc, ToggleButton arrow, int mouseX, int mouseY) {
        GL11.glClearColor(0, 0, 0, 1);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // A 320 by 240 projection with y growing downward, matching screen units.
        GL11.glOrtho(0, 320, 240, 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        arrow.drawButton(mc, mouseX, mouseY);
        ByteBuffer pixels = BufferUtils.createByteBuffer(3);
        // glReadPixels counts rows from the bottom, so row 240 - 1 - 16 = 223 is screen pixel (20,
        // 16), near the middle of the 23 by 13 arrow at (10, 10).
        GL11.glReadPixels(10 + 10, 240 - 1 - 10 - 6, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, pixels);
        // Red minus green is large for a red pixel and small or negative for a brown one.
        return (pixels.get(0) & 255) - (pixels.get(1) & 255);
    }

    @Test
    void bookArrowsTurnPagesShowOnlyWhereUsefulAndHighlightUnderTheMouse() throws Exception {
        Minecraft mc = TestClient.start();
        BookScreen book = new BookScreen(List.of("one", "two", "three"));
        mc.displayGuiScreen(book);
        ButtonWidget2 next = button(book, 1), previous = button(book, 2);
        assertTrue(next.visible);
        // On the first of three pages only the next arrow shows.
        assertFalse(previous.visible);
        book.mouseClicked(next.xPosition, next.yPosition, 0);
        assertEquals(1, book.getCurrentPage());
        assertTrue(previous.visible);
        // (x + 22, y + 12) is the bottom-right pixel of the 23 by 13 arrow, still inside it.
        book.mouseClicked(next.xPosition + 22, next.yPosition + 12, 0);
        assertEquals(2, book.getCurrentPage());
        assertFalse(next.visible);
        book.mouseClicked(next.xPosition, next.yPosition, 0);
        assertEquals(2, book.getCurrentPage(), "a hidden arrow takes no clicks");
        // x + 23 is one past the right edge, so the click misses.
        book.mouseClicked(previous.xPosition + 23, previous.yPosition, 0);
        assertEquals(2, book.getCurrentPage(), "right edge is outside");
        book.mouseClicked(previous.xPosition, previous.yPosition, 0);
        assertEquals(1, book.getCurrentPage());

        ToggleButton arrow = new ToggleButton(1, 10, 10, true);
        // (33, 10) is just right of the arrow that starts at x 10 and is 23 wide, so only the
        // first call draws it hovered.
        assertTrue(arrowRed(mc, arrow, 10, 10) > arrowRed(mc, arrow, 33, 10) + 100, "hovered arrow is red, the other brown");
        mc.displayGuiScreen(null);
    }

    @Test
    void placingAnItemInTheCreativeInventorySendsTheSlotOnce() throws Exception {
        Minecraft mc = TestClient.start();
        CreativeInventoryScreen screen = new CreativeInventoryScreen(mc, new PlayerInventory());
        mc.displayGuiScreen(screen);
        // Centres the 180 by 136 panel on the screen.
        int left = (screen.width - 180) / 2, top = (screen.height - 136) / 2;
        // Takes the item from the fifth palette slot of the first row (9 margin, 18 per slot) onto
        // the cursor.
        screen.mouseClicked(left + 9 + 4 * 18, top + 9, 0);
        assertEquals("", serverLog(() -> screen.inventorySlots.detectAndSendChanges()), "taking from the palette changes no slot");
        // The row at top + 112 + 3, column 2, is inventory slot 2; placing the item sends its slot
        // once.
        String log = serverLog(() -> screen.mouseClicked(left + 9 + 2 * 18, top + 112 + 3, 0));
        assertTrue(log.contains("CreativeSlotPacket slot 2: 1xdiamond@0"), log);
        // A second check sends nothing because the slot has not changed since it was sent.
        assertEquals("", serverLog(() -> screen.inventorySlots.detectAndSendChanges()), "unchanged slots are not sent again");
        // Clicking the same slot again picks the item up, so slot 2 is sent empty.
        log = serverLog(() -> screen.mouseClicked(left + 9 + 2 * 18, top + 112 + 3, 0));
        assertTrue(log.contains("CreativeSlotPacket slot 2: null"), log);
        mc.displayGuiScreen(null);
    }
}
