package unnamed;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.lwjgl.input.Keyboard;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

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
    private final Hud hud = new Hud(bus);
    private final FakeServerProvider fakeServerProvider = new FakeServerProvider();
    private final StatusConfig statusConfig = new StatusConfig();
    private final TaskTracker taskTracker = new TaskTracker();
    /**
     * The services whose status the ServerStatusChecker follows, by their keys in the status JSON.
     */
    public final List<MonitoredServer> servers = Arrays.asList(new MonitoredServer("session", "Session"),
            new MonitoredServer("textures", "Skins"), new MonitoredServer("api", "API"), new MonitoredServer("authserver", "Login"));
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

    public ChunkMapLayer chunkMapLayer;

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
        chunkMapLayer = new ChunkMapLayer();
        TimeoutWatchdog watchdog = new TimeoutWatchdog();
        watchdog.setDaemon(true);
        watchdog.start();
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
        new Timer("Status checks", true).schedule(new TimerTask() {
            @Override
            public void run() {
                new ServerStatusChecker().start();
            }
        }, 0L, 60000L);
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

    public Hud getHud() {
        return hud;
    }

    public FakeServerProvider getFakeServerProvider() {
        return fakeServerProvider;
    }

    public StatusConfig getStatusConfig() {
        return statusConfig;
    }

    public TaskTracker getTaskTracker() {
        return taskTracker;
    }
}
