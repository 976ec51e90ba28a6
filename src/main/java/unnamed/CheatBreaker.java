package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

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
    private final ServerManager serverManager = new ServerManager();
    private final CBProfileHandler cbProfileHandler = new CBProfileHandler();
    private final List<Cosmetic> cosmetics = new CopyOnWriteArrayList<>();
    private final KeyBinding2 friendsKey = new KeyBinding2("Friends", Keyboard.KEY_F, "Client");
    private PacketHandler connection = new PacketHandler(URI.create(System.getProperty("client.websocket", "ws://127.0.0.1:8095")));
    public final TrueTypeFont nameFont = new TrueTypeFont(new ResourceLocation("client/font/Roboto-Regular.ttf"), 20.0F);
    public final TrueTypeFont buttonFont = new TrueTypeFont(new ResourceLocation("client/font/Roboto-Regular.ttf"), 14.0F);
    /**
     * The cosmetics screens' fonts; widgetFont is the small widgets' font.
     */
    public final TrueTypeFont cosmeticsPreview = smallFont, cosmeticsPreviewNotAvailable = smallFont, connectingText = mediumFont, widgetFont = smallFont;
    private final List<Cosmetic> capes = new CopyOnWriteArrayList<>();
    private final List<Cosmetic> wings = new CopyOnWriteArrayList<>();
    private final CosmeticHandler cosmeticHandler = new CosmeticHandler();
    private final EmoteHandler emoteHandler = new EmoteHandler(bus);
    private final List<Account> accounts = new ArrayList<>();
    private Account currentAccount;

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
        loadAccounts();
        chunkMapLayer = new ChunkMapLayer();
        TimeoutWatchdog watchdog = new TimeoutWatchdog();
        watchdog.setDaemon(true);
        watchdog.start();
    }

    public static CheatBreaker getInstance() {
        return instance;
    }

    /**
     * Runs once the client has started; makes the default profile the active one, connects to the
     * backend (system property client.websocket) and lets the friends key open the friends panel.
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
        this.connection = new PacketHandler(new URI(System.getProperty("client.websocket", "ws://127.0.0.1:8095")));
        this.connection.connect();
        bus.registerEvent(KeyPressEvent.class, event -> {
            if (event.getKey() == friendsKey.getKeyCode()) {
                Minecraft.getMinecraft().displayGuiScreen(ScaledDisplay.getInstance());
            }
        });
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

    /**
     * The link to the backend; not connected until initialize has run.
     */
    public PacketHandler getConnection() {
        return connection;
    }

    public ServerManager getServerManager() {
        return serverManager;
    }

    public CBProfileHandler getCbProfileHandler() {
        return cbProfileHandler;
    }

    /**
     * The local player's cosmetics, as the backend last sent them.
     */
    public List<Cosmetic> getCosmetics() {
        return cosmetics;
    }

    /**
     * Every player's capes and wings as the cosmetics API lists them.
     */
    public List<Cosmetic> getCapes() {
        return capes;
    }

    public List<Cosmetic> getWings() {
        return wings;
    }

    public CosmeticHandler getCosmeticHandler() {
        return cosmeticHandler;
    }

    public EmoteHandler getEmoteHandler() {
        return emoteHandler;
    }

    /**
     * The accounts kept in accounts.txt in the game directory, one a line: user name, client token,
     * access token, display name, player id and an optional refresh token, tab-separated.
     */
    private void loadAccounts() {
        File file = new File(Minecraft.getMinecraft().mcDataDir, "accounts.txt");
        try {
            for (String line : file.isFile() ? Files.readAllLines(file.toPath()) : new ArrayList<String>()) {
                String[] fields = line.split("\t");
                if (fields.length >= 5) {
                    accounts.add(new Account(fields[0], fields[1], fields[2], fields[3], fields[4], fields.length > 5 ? fields[5] : null));
                }
            }
        } catch (IOException e) {
            ClientLogger.logErrorWithPrefix("Accounts", e.toString());
        }
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public Account getCurrentAccount() {
        return currentAccount;
    }

    /**
     * Makes the account with this display name the current one.
     */
    public void selectAccount(String displayName) {
        accounts.stream().filter(account -> account.getDisplayName().equals(displayName)).findFirst().ifPresent(account -> currentAccount = account);
    }

    /**
     * The head drawn for an account: the player's skin.
     */
    public ResourceLocation get3DHead(String name, String playerId) {
        return getNormalFace(name);
    }

    /**
     * The named player's skin, whose front face is drawn as the player's head.
     */
    public ResourceLocation getNormalFace(String name) {
        return new ResourceLocation("skins/" + name);
    }
}
