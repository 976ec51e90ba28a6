// Stand-in for the game engine's session: the player's name, id and access token.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Session {
    private final String username;
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public Session(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getPlayerID() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    public String getToken() {
        return token;
    }
}
