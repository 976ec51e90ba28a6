package unnamed;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.lwjgl.input.Keyboard;

/**
 * The main client class: holds the event bus, the modules, the global settings, the theme, the
 * fonts and the active profile. The host creates it once its window is up.
 */
public class CheatBreaker {
    private static CheatBreaker instance;
    /**
     * The pack display module's icon: the top resource pack's icon.
     */
    public static ResourceLocation currentPackIconTexture;
    private final EventBus bus = new EventBus();
    private final ThemeManager themeManager = new ThemeManager();
    private final GlobalSettings globalSettings;
    private final ModuleManager moduleManager;
    /**
     * Each player's active cosmetic cape and wings, by player id.
     */
    public final Map<UUID, Cosmetic> activeCapes = new HashMap<>();
    public final Map<UUID, Cosmetic> activeWings = new HashMap<>();
    private final PlayerManager playerManager = new PlayerManager();
    public Profile activeProfile;
    public final TrueTypeFont smallFont = new TrueTypeFont(new ResourceLocation("client/font/Roboto-Regular.ttf"), 18.0F);
    public final TrueTypeFont mediumFont = new TrueTypeFont(new ResourceLocation("client/font/Roboto-Regular.ttf"), 24.0F);
    /**
     * The font of the mod menu's rows.
     */
    public final TrueTypeFont fontRenderer = smallFont;
    /**
     * Opens the mod menu (ChatClickableScreen) while no screen is open.
     */
    public final KeyBinding2 openMenuKey = new KeyBinding2("Open Menu", Keyboard.KEY_RSHIFT, "Client");

    public CheatBreaker() {
        instance = this;
        this.globalSettings = new GlobalSettings();
        this.moduleManager = new ModuleManager();
        bus.registerEvent(KeyPressEvent.class, event -> {
            if (event.getKey() == openMenuKey.getKeyCode()) {
                Minecraft.getMinecraft().displayGuiScreen(new ChatClickableScreen());
            }
        });
        new ClientRoot(true, false).setup(Minecraft.getMinecraft());
    }

    public static CheatBreaker getInstance() {
        return instance;
    }

    /**
     * Runs once the client has started; makes the default profile the active one.
     */
    public void initialize() throws URISyntaxException {
        this.activeProfile = new Profile("default");
        ClientLogger.log("Initialized, profile " + activeProfile.getName());
    }

    /**
     * Tells the player that changes made on the default profile are not kept.
     */
    public void handleDefaultProfileEdit() {
        ClientLogger.logWithPrefix("Profiles", "The default profile is not saved: create a profile to keep your changes.");
    }

    public EventBus getEventBus() {
        return bus;
    }

    public ThemeManager getThemeManager() {
        return themeManager;
    }

    public GlobalSettings getGlobalSettings() {
        return globalSettings;
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }

    public Cosmetic getActiveCape(UUID player) {
        return activeCapes.get(player);
    }

    public Cosmetic getActiveWings(UUID player) {
        return activeWings.get(player);
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }
}
