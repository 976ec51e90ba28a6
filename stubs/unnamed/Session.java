// Stand-in for the game engine's session: the player's name and id.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Session {
    private final String username;

    public Session(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getPlayerID() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
