// Stand-in for the game engine's host program: its main opens the LWJGL window, creates the client,
// loads a plain flat world with a local player and a few others, and runs the loop (input, 20 ticks a
// second, render). Options: --gameDir DIR (default ./run), --screen NAME, --server HOST:PORT, --username NAME,
// --gameMode creative|survival (default survival). Resources come from the default pack and the packs selected
// in options.txt (resourcepacks/ in the game dir); --serverResourcePack URL downloads a server pack at start,
// as a server's pack request would. In singleplayer an integrated server runs the saved world (saves/World) and
// logs the player in before any screen opens; with --server the connecting screen connects to the game
// server. A crash writes a crash
// report to crash-reports/ and uploads it (system property uploadUrl, default the web stand-in). While a screen
// is open and the GUI blur setting is on, the world is drawn into a framebuffer and blurred by the
// post-processing chain. --biome Plains|Desert|Forest sets the world's one
// biome (default Plains). --lanPort N opens the integrated server to LAN on 127.0.0.1:N in online mode. The use
// key (right button) mounts the minecart in reach (sneak gets off) or opens the block entity in reach (chests,
// furnace, beacon), else the book in hand; the number keys pick the hotbar slot (2 holds a map, drawn in first
// person, 3 a book).
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Minecraft {
    private static Minecraft theMinecraft;
    public static int debugFPS;
    public final File mcDataDir;
    public final File fileAssets;
    public final File fileResourcepacks;
    public int displayWidth = 854;
    public int displayHeight = 480;
    public GameSettings gameSettings;
    public FontRenderer fontRenderer;
    public TextureManager renderEngine;
    public GuiScreen currentScreen;
    public GuiIngame ingameGUI;
    public World theWorld;
    public CustomClientPlayer thePlayer;
    public final PlayerController playerController = new PlayerController();
    public final ParticleManager particleManager = new ParticleManager();
    public final EntityRenderer entityRenderer = new EntityRenderer();
    public Framebuffer framebufferMc;
    public final RenderGlobal renderGlobal = new RenderGlobal();
    private final MinecraftSessionService sessionService = new MinecraftSessionService();
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();
    private SkinManager skinManager;
    private LoginSession session;
    public boolean creative;
    public NetHandler netHandler;
    public ServerInfo serverData;
    public NetworkManager networkManager;
    public MinecraftServer integratedServer;
    public final StatsManager statsManager = new StatsManager();
    public final Profiler mcProfiler = new Profiler();
    public final List<ResourcePack> resourcePacks = new ArrayList<>();
    private final DefaultResourcePack defaultResourcePack = new DefaultResourcePack();
    private final ResourcePackRepository metadataSerializer = new ResourcePackRepository();
    private MultiResourceManager resourceManager;
    private ResourcePackRepository2 resourcePackRepository;
    private LanguageManager languageManager;
    private NoSelection soundHandler;
    private ProgressListener downloadProgressListener;
    private volatile boolean refreshPending;
    public Entity renderViewEntity;
    private boolean running = true;
    public float partialTicks;
    public boolean leftClicked;
    public MapIconManager mapItemRenderer;
    public final MapData heldMap = new MapData("map_0");

    public Minecraft(File gameDir) {
        theMinecraft = this;
        this.mcDataDir = gameDir;
        this.fileAssets = new File(gameDir, "assets");
        this.fileResourcepacks = new File(gameDir, "resourcepacks");
    }

    public static Minecraft getMinecraft() {
        return theMinecraft;
    }

    public static void main(String[] args) throws Exception {
        String gameDir = "run", screen = null, server = null, username = "Player", gameMode = "survival", serverPack = null, biome = null, lanPort = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--gameDir" -> gameDir = args[i + 1];
                case "--screen" -> screen = args[i + 1];
                case "--server" -> server = args[i + 1];
                case "--username" -> username = args[i + 1];
                case "--gameMode" -> gameMode = args[i + 1];
                case "--serverResourcePack" -> serverPack = args[i + 1];
                case "--biome" -> biome = args[i + 1];
                case "--lanPort" -> lanPort = args[i + 1];
                default -> System.err.println("Unknown option " + args[i]);
            }
        }
        File dir = new File(gameDir);
        dir.mkdirs();
        Minecraft mc = new Minecraft(dir);
        mc.creative = gameMode.equals("creative");
        try {
            mc.startGame(username, server);
            if (lanPort != null) {
                mc.integratedServer.shareToLan(Integer.parseInt(lanPort));
            }
            if (biome != null) {
                mc.theWorld.biome = Biome.getBiome(biome);
            }
            if (serverPack != null) {
                mc.getResourcePackRepository().downloadResourcePack(serverPack);
            }
            if (screen != null) {
                mc.displayGuiScreen(ScreenFactory.create(screen, mc));
            }
            mc.run();
        } catch (Throwable t) {
            String text = mc.makeCrashReport(t).getCompleteReport();
            File file = new File(dir, "crash-reports/crash-" + System.currentTimeMillis() + "-client.txt");
            file.getParentFile().mkdirs();
            java.nio.file.Files.writeString(file.toPath(), text);
            System.err.println(text);
            BugReportUploadThread upload = new BugReportUploadThread(System.getProperty("uploadUrl", "http://127.0.0.1:8090/upload"),
                    java.util.Collections.singletonMap("user", mc.getSession().getUsername()), text.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    (url, data, error) -> System.err.println(error == null ? "Crash report uploaded to " + url : "Crash report upload failed: " + error));
            upload.start();
            upload.join(10000);
            System.exit(-1);
        }
    }

    public void startGame(String username, String server) throws LWJGLException, IOException {
        Display.setDisplayMode(new DisplayMode(displayWidth, displayHeight));
        Display.setTitle("Client");
        Display.setResizable(true);
        Display.create();
        Keyboard.enableRepeatEvents(true);
        framebufferMc = new Framebuffer(displayWidth, displayHeight, true);
        gameSettings = new GameSettings(mcDataDir);
        renderEngine = new TextureManager();
        resourcePackRepository = new ResourcePackRepository2(fileResourcepacks, new File(mcDataDir, "server-resource-packs"), defaultResourcePack, metadataSerializer, gameSettings);
        resourceManager = new MultiResourceManager(metadataSerializer);
        languageManager = new LanguageManager(metadataSerializer, gameSettings.language);
        resourceManager.registerReloadListener(languageManager);
        resourceManager.registerReloadListener(renderEngine);
        resourceManager.registerReloadListener(entityRenderer);
        mapItemRenderer = new MapIconManager(renderEngine);
        resourceManager.registerReloadListener(manager -> mapItemRenderer.clear());
        TextureMaps.blocks = new TextureMaps("textures/blocks");
        Items.textureAtlas = TextureMaps.items = new TextureMaps("textures/items");
        TextureMaps.items.register(new AnimatedTexture2("fireball"));
        TextureMaps.items.register(new AnimatedTexture(TextureUtils.CLOCK));
        renderEngine.loadTexture(new ResourceLocation("textures/atlas/blocks.png"), TextureMaps.blocks);
        renderEngine.loadTexture(TextureMaps.itemsTexture, TextureMaps.items);
        TextureUtils.registerTickableTextures();
        fontRenderer = new FontRenderer();
        ingameGUI = new GuiIngame();
        skinManager = new SkinManager(renderEngine, new File(mcDataDir, "assets/skins"), sessionService);
        new CheatBreaker();
        refreshResources();
        soundHandler = new NoSelection(resourceManager, gameSettings);
        resourceManager.registerReloadListener(soundHandler);
        new StartupDelayThread().start();
        loadWorld(username);
        netHandler = new NetHandler(null);
        if (server != null) {
            displayGuiScreen(new ConnectingScreen(null, this, new ServerInfo("Server", server)));
        } else {
            integratedServer = new MinecraftServer(new File(mcDataDir, "saves/World"), false);
            integratedServer.serverStats.load(new File(mcDataDir, "stats.json"));
            networkManager = integratedServer.openLocalConnection();
            networkManager.setHandler(new LoginHandler(networkManager, this, null));
            networkManager.sendPacket(new PlayerInfoPacket(username));
            while (networkManager.isChannelOpen() && !(networkManager.getHandler() instanceof NetHandler)) {
                integratedServer.tick(thePlayer.posX, thePlayer.posZ);
                networkManager.processReceivedPackets();
            }
        }
        ((NetworkClientPlayer) thePlayer).sendQueue = netHandler;
    }

    /** The host's crash report: the cause and the client's details (LWJGL, profiler, screen, server). */
    public CrashReport makeCrashReport(Throwable cause) {
        CrashReport report = CrashReport.makeCrashReport(cause, "Unexpected error");
        CrashReportCategory details = report.makeCategory("System Details");
        details.addCrashSectionCallable("LWJGL", new SystemInfoCallable(this));
        details.addCrashSectionCallable("Profiler Position", new LazyStatusSupplier(this));
        if (currentScreen != null) {
            details.addCrashSectionCallable("Screen name", new ScreenNameCallable(this));
        }
        if (serverData != null) {
            details.addCrashSectionCallable("Server", new StatusTask(new ServerContext(serverData)));
        }
        return report;
    }

    public static InetSocketAddress toAddress(String address) {
        int colon = address.lastIndexOf(':');
        return colon < 0 ? new InetSocketAddress(address, 25565)
                : new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }

    private void loadWorld(String username) {
        theWorld = new World();
        session = new LoginSession(new GameProfile(offlineId(username), username));
        thePlayer = new NetworkClientPlayer(this, theWorld, session);
        thePlayer.movementInput = new PlayerMovementInput(gameSettings);
        thePlayer.capabilities.allowFlying = thePlayer.capabilities.isCreativeMode = creative;
        thePlayer.setPosition(0.5, 4.0, 0.5);
        thePlayer.inventory.items[1] = new Element(Items.map);
        thePlayer.inventory.items[2] = new Element(Items.writtenBook);
        theWorld.spawnEntityInWorld(thePlayer);
        renderViewEntity = thePlayer;
        String[] others = {"Alex", "Steve"};
        for (int i = 0; i < others.length; i++) {
            PlayerEntity other = new AbstractClientPlayer(theWorld, new GameProfile(offlineId(others[i]), others[i])) {
            };
            other.setPosition(-1.5 + 3 * i, 4.0, 3.5);
            theWorld.spawnEntityInWorld(other);
        }
        spawnShowcase();
    }

    /**
     * Places in front of the player a few entities of each type that has a renderer, a minecart, chests (single,
     * double and open, trapped), an ender chest, a furnace, a beacon, the five skulls, and the minimap's waypoints
     * (one in the nether).
     */
    private void spawnShowcase() {
        RendererDispatcher.instance.textureManager = renderEngine;
        ChestTileEntity open = new ChestTileEntity(-4, 4, 6, 0);
        open.numPlayersUsing = 1;
        TileEntityBase[] tiles = {new ChestTileEntity(-7, 4, 6, 0), open, new ChestTileEntity(-3, 4, 6, 0),
                new ChestTileEntity(-1, 4, 6, 1), new TileEntityEnderChest(1, 4, 6, 2), new FurnaceBlockEntity(-9, 4, 6), new TileEntityBeacon(-11, 4, 6, 4)};
        for (TileEntityBase tile : tiles) {
            theWorld.addTileEntity(tile);
        }
        for (int type = 0; type < 5; type++) {
            theWorld.addTileEntity(new TileEntitySkull(3 + type, 4, 6, 1, type, 8, type == 3 ? new GameProfile(offlineId("Alex"), "Alex") : null));
        }
        SheepEntity colored = new SheepEntity(theWorld), sheared = new SheepEntity(theWorld), jeb = new SheepEntity(theWorld);
        colored.setFleeceColor(11);
        sheared.setSheared(true);
        jeb.setCustomNameTag("jeb_");
        WolfEntity tame = new WolfEntity(theWorld), angry = new WolfEntity(theWorld);
        tame.setTamed(true);
        angry.setAngry(true);
        EntityMob sitting = new EntityMob(theWorld);
        sitting.sitting = true;
        GhastEntity ghast = new GhastEntity(theWorld);
        ghast.charging = true;
        Entity[] near = {new ChickenEntity(theWorld), new SilverfishEntity(theWorld), sitting, new WolfEntity(theWorld), tame, angry,
                colored, sheared, jeb, new EntityCow(theWorld), new ExperienceOrb(theWorld, 3), new ExperienceOrb(theWorld, 600)};
        Entity[] far = {new EntityBoat(theWorld), new SkeletonEntity(theWorld, 0), new SkeletonEntity(theWorld, 1), new SpiderEntity(theWorld),
                new EntityBlaze(theWorld), new Mob(theWorld), new SlimeEntity(theWorld, 2), new MagmaCubeEntity(theWorld, 2)};
        for (int i = 0; i < near.length; i++) {
            near[i].setPosition(-8.25 + i * 1.5, 4.0, 9.5);
        }
        for (int i = 0; i < far.length; i++) {
            far[i].setPosition(-9.0 + i * 2.5, 4.0, 14.5);
        }
        EntityItem fireball = new EntityItem(theWorld);
        fireball.setPosition(-8.0, 5.5, 7.5);
        EntityLeashKnot knot = new EntityLeashKnot(theWorld);
        knot.setPosition(8.5, 5.0, 7.5);
        ghast.setPosition(4.0, 7.0, 28.0);
        LightningBolt bolt = new LightningBolt(theWorld);
        bolt.setPosition(-14.0, 4.0, 34.0);
        EntityMinecart minecart = new EntityMinecart(theWorld);
        minecart.setPosition(0.5, 4.0, 2.5);
        EntityLiving2 waypoints = new EntityLiving2(theWorld);
        TreeSet<Integer> overworld = new TreeSet<>(List.of(0)), nether = new TreeSet<>(List.of(-1));
        waypoints.entries.add(new CosmeticEntry("Home", 12, 40, 4, true, 1.0F, 0.5F, 0.0F, "", "", overworld, false));
        waypoints.entries.add(new CosmeticEntry("Mine", -20, 60, 4, true, 0.2F, 0.6F, 1.0F, "", "", overworld, false));
        waypoints.entries.add(new CosmeticEntry("Fortress", 8, 16, 4, true, 1.0F, 0.0F, 0.0F, "", "", nether, false));
        for (Entity entity : near) {
            theWorld.spawnEntityInWorld(entity);
        }
        for (Entity entity : far) {
            theWorld.spawnEntityInWorld(entity);
        }
        for (Entity entity : new Entity[]{fireball, knot, ghast, bolt, waypoints, minecart}) {
            theWorld.spawnEntityInWorld(entity);
        }
    }

    private static UUID offlineId(String username) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private void run() {
        long lastTick = System.currentTimeMillis(), fpsTimer = lastTick;
        int frames = 0;
        while (running && !Display.isCloseRequested()) {
            long now = System.currentTimeMillis();
            int ticks = (int) Math.min(10, (now - lastTick) / 50);
            lastTick = ticks == 10 ? now : lastTick + ticks * 50L;
            partialTicks = (now - lastTick) / 50.0F;
            for (int i = 0; i < ticks; i++) {
                runTick();
            }
            processInput();
            render();
            Display.update();
            // The stub always caps the loop at 60 frames a second, unlike the game's client, which
            // syncs to the frame-limit option and drops the cap when that option is at its
            // maximum.
            Display.sync(60);
            frames++;
            if (now - fpsTimer >= 1000) {
                debugFPS = frames;
                frames = 0;
                fpsTimer = now;
            }
        }
        if (integratedServer != null) {
            integratedServer.stop();
        }
        Display.destroy();
        System.exit(0);
    }

    void runTick() {
        if (refreshPending) {
            refreshPending = false;
            refreshResources();
        }
        ingameGUI.updateTick();
        if (networkManager != null) {
            networkManager.processReceivedPackets();
        }
        if (integratedServer != null) {
            integratedServer.tick(thePlayer.posX, thePlayer.posZ);
        }
        for (Runnable task; (task = scheduledTasks.poll()) != null; ) {
            task.run();
        }
        soundHandler.tick();
        theWorld.tick();
        while (gameSettings.keyBindUseItem.consumeClick()) {
            rightClickMouse();
        }
        if (thePlayer.ridingEntity != null) {
            Entity cart = thePlayer.ridingEntity;
            cart.motionX = thePlayer.posX - cart.posX;
            cart.motionZ = thePlayer.posZ - cart.posZ;
            cart.setPosition(thePlayer.posX, cart.posY, thePlayer.posZ);
            if (thePlayer.movementInput.sneak) {
                thePlayer.ridingEntity = null;
            }
        }
        if (holdsMap() && thePlayer.ticksExisted % 10 == 0) {
            updateHeldMap();
        }
        renderEngine.tick();
        particleManager.tick();
        if (integratedServer != null) {
            integratedServer.serverStats.countTick(thePlayer);
        }
        List<String> names = new ArrayList<>();
        theWorld.playerEntities.forEach(player -> names.add(player.getCommandSenderName()));
        ingameGUI.chatLog.update(names);
        if (currentScreen != null) {
            currentScreen.updateScreen();
        }
        CheatBreaker.getInstance().getEventBus().callEvent(new WorldLoadEvent());
    }

    private void processInput() {
        if (Display.wasResized()) {
            displayWidth = Display.getWidth();
            displayHeight = Display.getHeight();
            framebufferMc.resize(displayWidth, displayHeight);
            if (entityRenderer.theShaderGroup != null) {
                entityRenderer.theShaderGroup.resize(displayWidth, displayHeight);
            }
            if (currentScreen != null) {
                ScaledResolution res = new ScaledResolution(this, displayWidth, displayHeight);
                currentScreen.setWorldAndResolution(this, res.getScaledWidth(), res.getScaledHeight());
            }
        }
        while (Keyboard.next()) {
            int key = Keyboard.getEventKey();
            boolean down = Keyboard.getEventKeyState();
            KeyBinding2.setPressedKey(key, down && currentScreen == null);
            if (!down) continue;
            if (currentScreen == null) KeyBinding2.pressKey(key);
            // Number keys 1 to 9 are fixed to the hotbar slots here, unlike the game's client,
            // which reads the rebindable hotbar key bindings from the options.
            if (currentScreen == null && key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9) {
                thePlayer.inventory.currentItem = key - Keyboard.KEY_1;
            }
            if (currentScreen != null) {
                currentScreen.keyTyped(Keyboard.getEventCharacter(), key);
            } else {
                CheatBreaker.getInstance().getEventBus().callEvent(new KeyPressEvent(key));
                if (key == gameSettings.keyBindChat.getKeyCode()) {
                    displayGuiScreen(new ChatScreen2());
                }
            }
        }
        ScaledResolution res = new ScaledResolution(this, displayWidth, displayHeight);
        while (Mouse.next()) {
            int button = Mouse.getEventButton();
            int x = Mouse.getEventX() * res.getScaledWidth() / displayWidth;
            int y = res.getScaledHeight() - Mouse.getEventY() * res.getScaledHeight() / displayHeight - 1;
            if (button >= 0) {
                KeyBinding2.setPressedKey(button - 100, Mouse.getEventButtonState());
                if (Mouse.getEventButtonState()) {
                    if (currentScreen == null) KeyBinding2.pressKey(button - 100);
                    CheatBreaker.getInstance().getEventBus().callEvent(new MouseButtonEvent(button));
                    if (currentScreen != null) {
                        leftClicked |= button == 0;
                        currentScreen.mouseClicked(x, y, button);
                    } else if (button == 0) {
                        clickMouse();
                    }
                } else if (currentScreen != null) {
                    currentScreen.mouseReleased(x, y, button);
                }
            } else if (currentScreen != null && Mouse.isButtonDown(0)) {
                currentScreen.mouseClickMove(x, y, 0);
            }
            if (currentScreen != null && Mouse.getEventDWheel() != 0) {
                currentScreen.handleMouseWheel(Mouse.getEventDWheel());
            }
        }
    }

    /**
     * How far the place is from the player if it lies in front of the player within reach, else infinity.
     */
    private double reach(double x, double y, double z) {
        double yaw = Math.toRadians(thePlayer.rotationYaw), dx = x - thePlayer.posX, dy = y - thePlayer.posY, dz = z - thePlayer.posZ;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Targets are picked only by distance, at most 4 blocks, within the half-space in front of
        // the player's yaw, so pitch and any blocks in between are ignored. The game's client
        // instead ray-traces from the eyes along the look direction and takes whatever that trace
        // hits first.
        return -Math.sin(yaw) * dx + Math.cos(yaw) * dz > 0 && distance <= 4.0 ? distance : Double.POSITIVE_INFINITY;
    }

    /**
     * Attacks the nearest other entity within reach in front of the player.
     */
    private void clickMouse() {
        Entity target = null;
        double nearest = Double.POSITIVE_INFINITY;
        for (Entity entity : theWorld.loadedEntityList) {
            if (entity != thePlayer && reach(entity.posX, entity.posY, entity.posZ) < nearest) {
                nearest = reach(entity.posX, entity.posY, entity.posZ);
                target = entity;
            }
        }
        if (target != null && target.attackEntityFrom(thePlayer, 1.0F)) {
            thePlayer.getFoodStats().addExhaustion(0.3F);
            ComboCounterModule.lastAttackTime = System.currentTimeMillis();
            if (integratedServer != null) {
                integratedServer.serverStats.increaseStat(StatList.damageDealt, 10);
            }
            ComboCounterModule.hits.add(ComboCounterModule.lastAttackTime);
        }
    }

    /**
     * The use key on the nearest minecart or block entity within reach in front of the player: mounts the cart
     * (and plays its inside sound) or opens the block's screen through the player; else opens the book in hand.
     */
    private void rightClickMouse() {
        Object target = null;
        double nearest = Double.POSITIVE_INFINITY;
        for (Entity entity : theWorld.loadedEntityList) {
            if (entity instanceof EntityMinecart && reach(entity.posX, entity.posY, entity.posZ) < nearest) {
                nearest = reach(entity.posX, entity.posY, entity.posZ);
                target = entity;
            }
        }
        for (TileEntityBase tile : theWorld.loadedTileEntityList) {
            if (reach(tile.xCoord + 0.5, tile.yCoord, tile.zCoord + 0.5) < nearest) {
                nearest = reach(tile.xCoord + 0.5, tile.yCoord, tile.zCoord + 0.5);
                target = tile;
            }
        }
        Element held = thePlayer.inventory.getCurrentItem();
        if (target instanceof EntityMinecart cart) {
            thePlayer.ridingEntity = cart;
            thePlayer.setPosition(cart.posX, thePlayer.posY, cart.posZ);
            soundHandler.playSound(new MinecartInsideSound(thePlayer, cart));
        } else if (target instanceof TileEntityBeacon beacon) {
            thePlayer.openBeacon(beacon);
        } else if (target instanceof FurnaceBlockEntity furnace) {
            thePlayer.openFurnace(furnace);
        } else if (target instanceof ChestTileEntity || target instanceof TileEntityEnderChest) {
            thePlayer.openChest(new ItemInventory(target instanceof ChestTileEntity ? "container.chest" : "container.enderchest"));
        } else if (held != null) {
            thePlayer.openBookScreen(held);
        }
    }

    private boolean holdsMap() {
        Element held = thePlayer.inventory.getCurrentItem();
        return held != null && held.getItem() == Items.map;
    }

    /**
     * Fills the held map from the world around the player, a block a pixel (each column's top block, its map
     * colour as a grey), with an icon for each player on it, and makes its texture anew; the host does so every
     * half second while the map is held.
     */
    private void updateHeldMap() {
        int x0 = MathHelper.floor(thePlayer.posX) - 64, z0 = MathHelper.floor(thePlayer.posZ) - 64;
        for (int i = 0; i < 128 * 128; i++) {
            int y = 255;
            while (y > 0 && theWorld.getBlock(x0 + i % 128, y, z0 + i / 128) == GameBlocks.air) y--;
            int rgb = theWorld.getBlock(x0 + i % 128, y, z0 + i / 128).getModifier().getOwner().colorValue;
            heldMap.colors[i] = (byte) (((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) / 3);
        }
        heldMap.icons.clear();
        for (PlayerEntity player : theWorld.playerEntities) {
            double dx = (player.posX - thePlayer.posX) * 2, dz = (player.posZ - thePlayer.posZ) * 2;
            if (Math.abs(dx) < 128 && Math.abs(dz) < 128) {
                heldMap.icons.add(new byte[]{0, (byte) dx, (byte) dz, (byte) ((int) (player.rotationYaw * 16 / 360) & 15)});
            }
        }
        mapItemRenderer.updateIcon(heldMap);
    }

    void render() {
        soundHandler.updateListener(thePlayer, partialTicks);
        boolean blur = entityRenderer.updateBlur(currentScreen != null && CheatBreaker.getInstance().getGlobalSettings().guiBlur.getValue());
        if (blur) {
            framebufferMc.bindFramebuffer(false);
        }
        GL11.glViewport(0, 0, displayWidth, displayHeight);
        // The clear colour is a fixed sky blue in this stub. The game's client derives the
        // background and fog colour each frame from the world's sky colour, the time of day and
        // the biome.
        GL11.glClearColor(0.5F, 0.7F, 1.0F, 1.0F);
        GL11.glDepthMask(true);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        renderWorld();
        if (blur) {
            entityRenderer.theShaderGroup.update(partialTicks);
            framebufferMc.framebufferRender(displayWidth, displayHeight);
        }
        ScaledResolution res = new ScaledResolution(this, displayWidth, displayHeight);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, res.getScaledWidthD(), res.getScaledHeightD(), 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glPushMatrix();
        GL11.glTranslatef(0, res.getScaledHeight() - 48, 0);
        // Only the chat is drawn as the in-game overlay here, unlike the game's client, whose
        // overlay also draws the hotbar, crosshair, health, food and experience bars.
        ingameGUI.getChatGUI().render(ingameGUI.getUpdateCounter());
        GL11.glPopMatrix();
        CheatBreaker.getInstance().getEventBus().callEvent(new RenderEvent(res, partialTicks));
        if (currentScreen != null) {
            int mouseX = Mouse.getX() * res.getScaledWidth() / displayWidth;
            int mouseY = res.getScaledHeight() - Mouse.getY() * res.getScaledHeight() / displayHeight - 1;
            currentScreen.drawScreen(mouseX, mouseY, partialTicks);
        }
        leftClicked = false;
    }

    /**
     * Draws the chunk sections around the view entity from their display lists, every entity with its renderer
     * from the render manager (a box for those without one), every tile entity with its renderer (a box for those
     * without one) and the map the player holds.
     */
    private void renderWorld() {
        entityRenderer.setupCameraTransform(this, partialTicks);
        RenderManager manager = RenderManager.getInstance();
        manager.cacheActiveRenderInfo(renderViewEntity, partialTicks);
        GL11.glFogi(GL11.GL_FOG_MODE, GL11.GL_LINEAR);
        // The fog range is fixed at 96 to 256 blocks here. The game's client derives it from the
        // render-distance option.
        GL11.glFogf(GL11.GL_FOG_START, 96.0F);
        GL11.glFogf(GL11.GL_FOG_END, 256.0F);
        GL11.glFog(GL11.GL_FOG_COLOR, org.lwjgl.BufferUtils.createFloatBuffer(4).put(new float[]{0.5F, 0.7F, 1.0F, 1.0F}).flip());
        GL11.glEnable(GL11.GL_FOG);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glPushMatrix();
        GL11.glTranslated(-manager.renderPosX, -manager.renderPosY, -manager.renderPosZ);
        renderGlobal.renderSections(theWorld, MathHelper.floor(manager.renderPosX) >> 4, MathHelper.floor(manager.renderPosZ) >> 4, 4);
        GL11.glPopMatrix();
        for (Entity entity : theWorld.loadedEntityList) {
            if (entity == thePlayer || entity instanceof AbstractClientPlayer || manager.getEntityRenderObject(entity) != null) continue;
            float red = entity.hurtTime > 0 ? 1.0F : 0.2F;
            double x0 = entity.posX - entity.width / 2 - manager.renderPosX, x1 = x0 + entity.width;
            double y0 = entity.posY - manager.renderPosY, y1 = y0 + entity.height, z = entity.posZ - entity.width / 2 - manager.renderPosZ;
            GL11.glColor3f(red, 0.3F, 0.8F);
            quad(x0, y0, x1, y1, z);
        }
        for (TileEntityBase tile : theWorld.loadedTileEntityList) {
            if (RendererDispatcher.instance.hasRenderer(tile)) continue;
            double x0 = tile.xCoord - manager.renderPosX, y0 = tile.yCoord - manager.renderPosY, z = tile.zCoord - manager.renderPosZ;
            GL11.glColor3f(0.6F, 0.6F, 0.6F);
            quad(x0, y0, x0 + 1, y0 + 1, z);
        }
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor3f(1, 1, 1);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        LightingHelper.enableStandardItemLighting();
        for (Entity entity : theWorld.loadedEntityList) {
            if (entity != thePlayer) {
                manager.renderEntity(entity, partialTicks);
            }
        }
        for (TileEntityBase tile : theWorld.loadedTileEntityList) {
            if (RendererDispatcher.instance.hasRenderer(tile)) {
                RendererDispatcher.instance.renderTileEntity(tile, manager, partialTicks);
            }
        }
        for (PlayerEntity player : theWorld.playerEntities) {
            if (player instanceof AbstractClientPlayer p && (p != thePlayer || gameSettings.thirdPersonView != 0)) {
                GL11.glPushMatrix();
                GL11.glTranslated(p.posX - manager.renderPosX, p.posY - manager.renderPosY, p.posZ - manager.renderPosZ);
                GL11.glRotatef(180.0F - p.rotationYaw, 0, 1, 0);
                PlayerPreviewRenderer.renderPlayer(p, p.getLocationSkin(), 0, 0, p.ticksExisted + partialTicks, partialTicks);
                GL11.glPopMatrix();
            }
        }
        LightingHelper.disableItemLighting();
        GL11.glDisable(GL11.GL_FOG);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glColor3f(1, 1, 1);
        if (holdsMap() && gameSettings.thirdPersonView == 0) {
            GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glLoadIdentity();
            GL11.glTranslatef(-0.3F, -0.1F, -1.0F);
            GL11.glScalef(0.6F / 128, -0.6F / 128, -0.6F / 128);
            mapItemRenderer.updateIcon(heldMap, false);
        }
    }

    private static void quad(double x0, double y0, double x1, double y1, double z) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(x0, y0, z);
        GL11.glVertex3d(x0, y1, z);
        GL11.glVertex3d(x1, y1, z);
        GL11.glVertex3d(x1, y0, z);
        GL11.glEnd();
    }

    /**
     * Passing null only clears the screen in this stub, and the mouse is never grabbed. The game's
     * client puts up the main menu when no world is loaded, or the game-over screen when the
     * player is dead. It also grabs the mouse when a screen closes and frees it when one opens.
     */
    public void displayGuiScreen(GuiScreen screen) {
        if (currentScreen != null) {
            currentScreen.onGuiClosed();
        }
        currentScreen = screen;
        if (screen != null) {
            KeyBinding2.tickAll();
            ScaledResolution res = new ScaledResolution(this, displayWidth, displayHeight);
            screen.setWorldAndResolution(this, res.getScaledWidth(), res.getScaledHeight());
        }
    }

    public static long getSystemTime() {
        return System.currentTimeMillis();
    }

    public void shutdown() {
        running = false;
    }

    public boolean isUnicode() {
        // Always false in this stub, unlike the game's client, which answers true when the current
        // language needs the unicode font or the force-unicode option is on.
        return false;
    }

    public boolean isGuiOpen() {
        return currentScreen != null;
    }

    public boolean isSingleplayer() {
        // Here singleplayer only means no server entry is set, unlike the game's client, which
        // checks that its integrated server exists and is running.
        return serverData == null;
    }

    public ServerInfo getServerInfo() {
        return serverData;
    }

    public NetHandler getNetHandler() {
        return netHandler;
    }

    public void addScheduledTask(Runnable task) {
        scheduledTasks.add(task);
    }

    public SkinManager getSkinManager() {
        return skinManager;
    }

    public MinecraftSessionService getSessionService() {
        return sessionService;
    }

    public LoginSession getSession() {
        return session;
    }

    public RenderSettings getKeyBindingList() {
        return ClientApi.instance.getRenderSettings();
    }

    public TextureManager getTextureManager() {
        return renderEngine;
    }

    public IResourceManager getResourceManager() {
        return resourceManager;
    }

    /**
     * Reloads the resources from the default pack, the selected packs (bottom to top) and the server pack.
     */
    public void refreshResources() {
        resourcePacks.clear();
        for (Object entry : resourcePackRepository.getSelectedEntries()) {
            resourcePacks.add(((ResourcePackEntry) entry).getResourcePack());
        }
        if (resourcePackRepository.getDownloadingPack() != null) {
            resourcePacks.add(resourcePackRepository.getDownloadingPack());
        }
        List<ResourcePack> packs = new ArrayList<>(resourcePacks);
        packs.add(0, defaultResourcePack);
        languageManager.loadLanguageMetadata(packs);
        resourceManager.reloadResources(packs);
    }

    public void scheduleResourcesRefresh() {
        refreshPending = true;
    }

    public ResourcePackRepository2 getResourcePackRepository() {
        return resourcePackRepository;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    public NoSelection getSoundHandler() {
        return soundHandler;
    }

    public Proxy getProxy() {
        // Always gives no proxy in this stub, unlike the game's client, which returns the proxy it
        // was launched with.
        return Proxy.NO_PROXY;
    }

    public void setDownloadProgressListener(ProgressListener listener) {
        this.downloadProgressListener = listener;
    }

    public DefaultResourcePack getDefaultResourcePack() {
        return defaultResourcePack;
    }
}
