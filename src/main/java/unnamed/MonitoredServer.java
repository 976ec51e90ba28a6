package unnamed;

/**
 * A service whose status the ServerStatusChecker follows: its key in the status JSON, the name shown in
 * notifications and its last known status.
 */
public class MonitoredServer {
    private final String name;
    private final String displayName;
    private ServerStatus status = ServerStatus.UNKNOWN;

    public MonitoredServer(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ServerStatus getStatus() {
        return status;
    }

    public void setStatus(ServerStatus status) {
        this.status = status;
    }
}
