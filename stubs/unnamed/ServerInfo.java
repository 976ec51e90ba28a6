// Stand-in for the game engine's server data: the address played on or listed, and what its status ping
// answered (MOTD, protocol version, game version, players, response time; ready once the ping is done).
package unnamed;

public class ServerInfo {
    public String serverName;
    public String serverIP;
    public int serverPort = -1;
    public long responseTime = -1L;
    public String motd = "";
    public int version = -1;
    public String gameVersion = "", brand = "", populationInfo = "";
    public volatile boolean ready;

    public ServerInfo(String serverName, String serverIP) {
        this.serverName = serverName;
        this.serverIP = serverIP;
    }

    public String getVersion() {
        return gameVersion;
    }

    public String getBrand() {
        return brand;
    }
}
