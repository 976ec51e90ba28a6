// Stand-in for the game engine's client login handler: on login success the connection becomes the play
// connection (NetHandler); a refused or lost login shows the disconnected screen.
package unnamed;

public class LoginHandler {
    private final NetworkManager networkManager;
    private final Minecraft minecraft;
    private final GuiScreen parentScreen;

    public LoginHandler(NetworkManager networkManager, Minecraft minecraft, GuiScreen parentScreen) {
        this.networkManager = networkManager;
        this.minecraft = minecraft;
        this.parentScreen = parentScreen;
    }

    public void handle(Packet packet) {
        if (packet instanceof LoginSuccessPacket) {
            System.out.println("Logged in as " + ((LoginSuccessPacket) packet).getProfile());
            minecraft.networkManager = networkManager;
            minecraft.netHandler = new NetHandler(networkManager);
            networkManager.setHandler(minecraft.netHandler);
            ((NetworkClientPlayer) minecraft.thePlayer).sendQueue = minecraft.netHandler;
            if (minecraft.currentScreen instanceof ConnectingScreen) minecraft.displayGuiScreen(null);
        } else if (packet instanceof DisconnectWrapperPacket) {
            networkManager.closeChannel(((DisconnectWrapperPacket) packet).getReason());
        }
    }

    public void onDisconnected(ChatComponent reason) {
        minecraft.displayGuiScreen(new DisconnectedScreen(parentScreen, "connect.failed", reason));
    }
}
