/*
 * Builds and holds the client's services and exposes them through the ClientApi getters. The
 * constructor registers itself as ClientApi.instance, creates the render settings and textures,
 * attaches the textures to the render settings, builds the list, message, text-component and
 * screen handlers with a reference to itself, and loads the render settings last. setup, update
 * and the message methods only forward to the screen handler or messenger, so they depend on the
 * constructor having run.
 */
package unnamed;

public class ClientRoot
        extends ClientApi {
    private RenderSettings renderSettings = null;
    private TextureHandler textures = null;
    private ScreenHandler screenHandler = null;
    private InputHandler inputHandler = null;
    private ListFactory listFactory = null;
    private Messenger messenger = null;
    private TextComponentFactory textComponents = null;
    /**
     * Unlike the other fields, this one is created at field initialisation, so it exists before
     * the constructor body starts.
     */
    private DefaultClientOptions options = new DefaultClientOptions();

    public ClientRoot(boolean sceneFlag, boolean inputFlag) {
        // Set before any handler is built, so the instance is already in place while the handlers
        // receive this.
        ClientApi.instance = this;

        this.renderSettings = new RenderSettings();

        this.renderSettings.sceneFlag = sceneFlag;

        this.textures = new TextureHandler();
        this.renderSettings.attach(this.textures);

        this.listFactory = new DefaultListFactory(this);
        this.messenger = new DefaultMessenger(this);
        this.textComponents = new DefaultTextComponentFactory(this);
        this.screenHandler = new DefaultScreenHandler(this);

        // Runs only after the textures are attached and every handler exists.
        this.renderSettings.load();
    }

    public void setup(Minecraft minecraft) {
        this.screenHandler.setup(minecraft);
    }

    @Override
    public ClientOptions getOptions() {
        return this.options;
    }

    @Override
    public RenderSettings getRenderSettings() {
        return this.renderSettings;
    }

    @Override
    public TextureHandler getTextures() {
        return this.textures;
    }

    @Override
    public ScreenHandler getScreenHandler() {
        return this.screenHandler;
    }

    @Override
    public InputHandler getInputHandler() {
        return this.inputHandler;
    }

    @Override
    public ListFactory getListFactory() {
        return this.listFactory;
    }

    @Override
    public Messenger getMessenger() {
        return this.messenger;
    }

    @Override
    public TextComponentFactory getTextComponents() {
        return this.textComponents;
    }

    @Override
    public void update(boolean first, boolean inputGrabbed) {
        this.screenHandler.update(first, inputGrabbed);
    }

    @Override
    public void showMessage(String message) {
        this.messenger.showMessage(message);
    }

    @Override
    public void sendMessage(String message) {
        this.messenger.sendMessage(message);
    }
}
