// Part of the host stand-in: builds the screen named by --screen, with stand-in arguments.
package unnamed;

public class ScreenFactory {
    public static GuiScreen create(String name, Minecraft mc) {
        switch (name) {
            case "ChatOptionsScreen":
                return new ChatOptionsScreen(null, mc.gameSettings);
            case "GuiAnimationSettings":
                return new GuiAnimationSettings(null, mc.gameSettings);
            case "MinimapControlsScreen":
                return new MinimapControlsScreen(null, mc);
            case "ControlsScreen":
                return new ControlsScreen();
            case "ResourcePackGui":
                return new ResourcePackGui(null);
            case "GuiIngameCosmetics":
                return new GuiIngameCosmetics();
            case "ApplyingCosmeticScreen":
                return new ApplyingCosmeticScreen();
            case "multiplayer":
                return new MultiplayerScreen(null);
            case "BeaconGui":
                TileEntityBeacon beacon = new TileEntityBeacon(0, 0, 0, 4);
                beacon.inventory[0] = new Element(Items.emerald);
                return new BeaconGui(new PlayerInventory(), beacon);
            case "GuiStats":
                return new GuiStats(null, mc.statsManager);
            case "FlatPresetsScreen":
                return new FlatPresetsScreen(null);
            case "BookScreen":
                return new BookScreen(java.util.List.of("First page\n\nof the book.", "Second page.", "Third and last page."));
            case "CreativeInventoryScreen":
                return new CreativeInventoryScreen(mc, new PlayerInventory());
            case "VideoSettings":
                return new VideoSettingsScreen();
            default:
                throw new IllegalArgumentException("Unknown screen " + name);
        }
    }
}
