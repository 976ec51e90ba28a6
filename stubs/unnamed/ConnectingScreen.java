// Stand-in for the game engine's connecting screen: makes the server data the current one, runs the
// project's ConnectThread once the screen is shown (so a quick failure's screen replaces it) and hands the connection's packets to the login handler while it is open.
package unnamed;

import java.net.InetSocketAddress;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConnectingScreen extends GuiScreen {
    static final Logger LOGGER = LogManager.getLogger();
    static final ServerPinger pinger = new ServerPinger();
    volatile boolean cancelled;
    volatile NetworkManager networkManager;
    final Minecraft minecraft;
    final GuiScreen parentScreen;
    private final ConnectThread connectThread;

    public ConnectingScreen(GuiScreen parentScreen, Minecraft minecraft, ServerInfo serverData) {
        this.minecraft = minecraft;
        this.parentScreen = parentScreen;
        minecraft.serverData = serverData;
        InetSocketAddress address = Minecraft.toAddress(serverData.serverIP);
        connectThread = new ConnectThread(this, "Server Connector", address.getHostString(), address.getPort());
    }

    @Override
    public void updateScreen() {
        if (networkManager != null) {
            networkManager.processReceivedPackets();
        }
    }

    @Override
    public void initGui() {
        if (connectThread.getState() == Thread.State.NEW) connectThread.start();
        buttonList.add(new ButtonWidget2(0, width / 2 - 100, height / 2 + 30, "Cancel"));
    }

    @Override
    protected void actionPerformed(ButtonWidget2 button) {
        cancelled = true;
        if (networkManager != null) {
            networkManager.closeChannel(new TranslatedComponent("Aborted"));
        }
        minecraft.displayGuiScreen(parentScreen);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        String text = networkManager == null ? "Connecting to the server..." : "Logging in...";
        fontRendererObj.drawString(text, width / 2 - fontRendererObj.getStringWidth(text) / 2, height / 2 - 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
