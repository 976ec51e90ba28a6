/*
 * Declares the abstract entry point through which callers reach options, rendering, textures,
 * screens, input, lists, messaging and text components, plus a per-frame update and chat output;
 * one static field holds the live implementation.
 */
package unnamed;

/**
 * The minimap's API: the running root publishes itself in instance.
 */
public abstract class ClientApi {
    /**
     * Null until an implementation assigns itself, so reads before that see null.
     */
    public static ClientApi instance;

    public abstract ClientOptions getOptions();

    public abstract RenderSettings getRenderSettings();

    public abstract TextureHandler getTextures();

    public abstract ScreenHandler getScreenHandler();

    public abstract InputHandler getInputHandler();

    public abstract ListFactory getListFactory();

    public abstract Messenger getMessenger();

    public abstract TextComponentFactory getTextComponents();

    public abstract void update(boolean first, boolean inputGrabbed);

    public abstract void showMessage(String message);

    public abstract void sendMessage(String message);
}
