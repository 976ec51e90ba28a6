/*
 * Holds one player's presence data and turns it into display text and an ARGB status colour.
 * getStatusColor maps an OnlineStatus to a colour, and getStatusText builds a label from online,
 * server, onlineStatus and offlineSince. Instances come from the Lombok builder, reached through
 * newBuilder.
 */
package unnamed;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class PlayerStatus {
    private final String playerId;
    private String name;
    private String status;
    private String server;
    private boolean online;
    private long offlineSince;
    private OnlineStatus onlineStatus;

    /**
     * A null status and OFFLINE both give dark grey, while ONLINE and any other value fall through
     * to green; every colour has 0xFF alpha.
     */
    public static int getStatusColor(OnlineStatus onlineStatus) {
        if (onlineStatus == null) {
            return 0xFF373737;
        }
        switch (onlineStatus) {
            case BUSY:
                return 0xFFE52B2B;
            case AWAY:
                return 0xFFE5B72B;
            case OFFLINE:
                return 0xFF373737;
            case ONLINE:
            default:
                return 0xFF33FF33;
        }
    }

    public String getStatusText() {
        String statusText;
        if (online) {
            // A non-empty server takes priority over onlineStatus, and in the other branch
            // onlineStatus must be non-null, since switching on null throws NullPointerException.
            if (server != null && !Objects.equals(server, "")) {
                statusText = "Playing" + ChatColor.BOLD + " " + server;
            } else {
                statusText = "Online";
                switch (onlineStatus) {
                    case BUSY:
                        statusText = "Busy";
                        break;
                    case AWAY:
                        statusText = "Away";
                        break;
                }
            }
        } else {
            // offlineSince is epoch milliseconds, and only the largest nonzero unit is shown:
            // 90,000,000 ms gives d=1 and "Offline for 1 day", while under a minute gives "Offline
            // for 0 minutes".
            long milli = System.currentTimeMillis() - offlineSince;
            long seconds = 1000;
            long minutes = seconds * 60;
            long hours = minutes * 60;
            long days = hours * 24;

            long d = milli / days;
            milli %= days;
            long h = milli / hours;
            milli %= hours;
            long m = milli / minutes;

            if (d > 0) {
                statusText = "Offline for " + d + (d == 1 ? " day" : " days");
            } else if (h > 0) {
                statusText = "Offline for " + h + (h == 1 ? " hour" : " hours");
            } else {
                statusText = "Offline for " + m + (m == 1 ? " minute" : " minutes");
            }
        }

        return statusText;
    }

    public static PlayerStatusBuilder newBuilder() {
        return new PlayerStatusBuilder();
    }
}
