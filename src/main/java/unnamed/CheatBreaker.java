package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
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
    private final ServerManager serverManager = new ServerManager();
    private final CBProfileHandler cbProfileHandler = new CBProfileHandler();
    private final List<Cosmetic> cosmetics = new CopyOnWriteArrayList<>();
    private final KeyBinding2 friendsKey = new KeyBinding2("Friends", Keyboard.KEY_F, "Client");
    private PacketHandler connection;
    public Profile activeProfile;
    public final TrueTypeFont smallFont = new TrueTypeFont(new ResourceLocation("client/font/Roboto-Regular.ttf"), 18.0F);
    public final TrueTypeFont mediumFont = new TrueTypeFont(new ResourceLocation("client/font/Roboto-Regular.ttf"), 24.0F);
    public final TrueTypeFont nameFont = new TrueTypeFont(new ResourceLocation("client/font/Roboto-Regular.ttf"), 20.0F);
    public final TrueTypeFont buttonFont = new TrueTypeFont(new ResourceLocation("client/font/Roboto-Regular.ttf"), 14.0F);

    public CheatBreaker() {
        instance = this;
        this.globalSettings = new GlobalSettings();
        this.moduleManager = new ModuleManager();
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

    /**
     * The link to the backend; null until initialize has run.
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
     * The named player's skin, whose front face is drawn as the player's head.
     */
    public ResourceLocation getNormalFace(String name) {
        return new ResourceLocation("skins/" + name);
    }
}
