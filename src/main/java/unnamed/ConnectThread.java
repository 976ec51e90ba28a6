/*
 * Resolves a host on its own thread, pings it, then opens a login connection, and shows a
 * DisconnectedScreen on any failure. The shared ConnectingScreen supplies the cancelled flag,
 * which is checked before resolving and before each error screen, and it receives the new
 * networkManager. A five-second poll waits for the ping to set serverData.ready. A TimedTask
 * watchdog is started after the handshake and is finished on login success or on disconnect.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

class ConnectThread extends Thread {

    final ConnectingScreen screen;
    final String host;
    final int port;
    
    ConnectThread(final ConnectingScreen screen, String threadName, String host, int port) {
    	super(threadName);
    	
        this.screen = screen;
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        InetAddress address = null;

        try {
            if (screen.cancelled) return;

            address = InetAddress.getByName(host);
            
            Minecraft.getMinecraft().serverData.serverIP = address.getHostAddress();
            Minecraft.getMinecraft().serverData.serverPort = port;
            
            ConnectingScreen.pinger.ping(Minecraft.getMinecraft().serverData);
            
            // Wait until the server data has been filled in by the ping
            long deadline = System.currentTimeMillis() + 5000L;
            // The loop polls every 100 ms, and an interrupted sleep only prints its trace. After
            // 5000 ms the SocketTimeoutException falls to the generic catch, so its text reaches
            // the failure screen.
            while (!Minecraft.getMinecraft().serverData.ready) {
                if (System.currentTimeMillis() > deadline) throw new java.net.SocketTimeoutException("The server did not answer the ping");
            	try {
					Thread.sleep(100L);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            
            NetworkManager networkManager = screen.networkManager = NetworkManager.connect(address, port);
            // The watchdog closes a login the server leaves unanswered; the failure screen follows.
            TimedTask login = new TimedTask(5) {
                @Override
                public void onTimeout() {
                    finish();
                    networkManager.closeChannel(new TranslatedComponent("disconnect.timeout"));
                }
            };
            networkManager.setHandler(new LoginHandler(networkManager, screen.minecraft, screen.parentScreen) {
                @Override
                public void handle(Packet packet) {
                    // Only a LoginSuccessPacket stops the watchdog; every packet still goes on to
                    // the base handler.
                    if (packet instanceof LoginSuccessPacket) login.finish();
                    super.handle(packet);
                }

                @Override
                public void onDisconnected(ChatComponent reason) {
                    login.finish();
                    super.onDisconnected(reason);
                }
            });
            // The handshake sends -1332 as the version when the pinged server reported it, and 5
            // otherwise.
            screen.networkManager.sendPacket(new HandshakePacket((Minecraft.getMinecraft().serverData.version == -1332) ? -1332 : 5, host, port, ProtocolState.LOGIN));
            // The watchdog starts after the handshake and before the player info packet, so its
            // window covers the login exchange.
            login.start();
            screen.networkManager.sendPacket(new PlayerInfoPacket(screen.minecraft.getSession().getUsername()));
        } catch (UnknownHostException e) {
            // Once the screen is cancelled, the error is dropped and the screen is not replaced.
            if (screen.cancelled) return;
            ConnectingScreen.LOGGER.error("Couldn\'t connect to server", e);
            screen.minecraft.displayGuiScreen(new DisconnectedScreen(screen.parentScreen, "connect.failed", new TranslatedComponent("disconnect.genericReason", "Unknown host")));
        } catch (Exception e) {
            if (screen.cancelled) return;
            ConnectingScreen.LOGGER.error("Couldn\'t connect to server", e);
            String disconnectMessage = e.toString();
            // The address stays null when resolution fails, so stripping happens only after
            // resolving. replaceAll reads addressAndPort as a regular expression, so the dots in
            // it match any character.
            if (address != null) {
                String addressAndPort = address.toString() + ":" + port;
                disconnectMessage = disconnectMessage.replaceAll(addressAndPort, "");
            }
            screen.minecraft.displayGuiScreen(new DisconnectedScreen(screen.parentScreen, "connect.failed", new TranslatedComponent("disconnect.genericReason", disconnectMessage)));
        }
    }
}
