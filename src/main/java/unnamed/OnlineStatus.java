package unnamed;

/**
 * A friend's presence; the backend sends it as the ordinal.
 */
public enum OnlineStatus {
    ONLINE, AWAY, BUSY, OFFLINE
}
