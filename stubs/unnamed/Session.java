// Stand-in for the game engine's session: the logged-in player's name, id and access token.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Session {
    private final String username;
    private final String playerID;
    private final String token;

    /**
     * An offline session: the id is the game's offline-player UUID of the name.
     */
    public Session(String username) {
        this.username = username;
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8));
        this.playerID = id.toString();
        this.token = id.toString().replace("-", "");
    }

    public String getUsername() {
        return username;
    }

    public String getPlayerID() {
        return playerID;
    }

    public String getToken() {
        return token;
    }
}
