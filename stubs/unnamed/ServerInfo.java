// Stand-in for the game engine's server entry: the address played on and its last response time.
package unnamed;

public class ServerInfo {
    public String serverName;
    public String serverIP;
    public long responseTime = -1L;

    public ServerInfo(String serverName, String serverIP) {
        this.serverName = serverName;
        this.serverIP = serverIP;
    }
}
