// Stand-in for the game engine's client login handler: a key request (online-mode server) is answered with a
// new shared secret: the join with the server hash and the session's access token goes to the session service
// (a failed join is logged; the server's check then refuses the login), then the key response, then encryption.
// On login success the connection becomes the play connection (NetHandler); a refused or lost login shows the
// disconnected screen.
package unnamed;

import java.io.IOException;

import javax.crypto.SecretKey;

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
        } else if (packet instanceof KeyRequestPacket request) {
            SecretKey secretKey = CryptUtil.createNewSharedKey();
            String hash = CryptUtil.getServerIdHash(request.getServerId(), request.getPublicKey(), secretKey);
            try {
                minecraft.getSessionService().joinServer(minecraft.getSession().getGameProfile(), minecraft.getSession().getToken(), hash);
            } catch (IOException e) {
                System.out.println("Couldn't join the session: " + e);
            }
            networkManager.sendPacket(new KeyResponsePacket(secretKey, request.getPublicKey(), request.getVerifyToken()));
            networkManager.enableEncryption(secretKey);
        } else if (packet instanceof DisconnectWrapperPacket) {
            networkManager.closeChannel(((DisconnectWrapperPacket) packet).getReason());
        }
    }

    public void onDisconnected(ChatComponent reason) {
        minecraft.displayGuiScreen(new DisconnectedScreen(parentScreen, "connect.failed", reason));
    }
}
