package unnamed;

import java.io.IOException;

/**
 * Measures the current server's response time with the game's status ping, off the render thread;
 * the result lands in the server info's responseTime.
 */
public class PingFetcher {

    public void fetch(ServerInfo info) {
        try {
            new ServerPinger().ping(info);
        } catch (IOException | RuntimeException e) {
            ClientLogger.logError("Ping of " + info.serverIP + " failed: " + e);
        }
    }
}
