// Stand-in for the game engine's server list row: the saved entry and its pinged server data; the ping runs
// on the multiplayer screen's pool through the project's ServerPingTask.
package unnamed;

public class ServerEntry {
    private final MultiplayerScreen parent;
    public final NetworkPlayerInfo entry;
    private final ServerInfo data;

    public ServerEntry(MultiplayerScreen parent, NetworkPlayerInfo entry) {
        this.parent = parent;
        this.entry = entry;
        this.data = new ServerInfo(entry.name, entry.address);
        this.data.motd = ChatColor.DARK_GRAY + "Pinging...";
        parent.pingPool.submit(new ServerPingTask(this));
    }

    static MultiplayerScreen getParent(ServerEntry entry) {
        return entry.parent;
    }

    static ServerInfo getServerData(ServerEntry entry) {
        return entry.data;
    }
}
