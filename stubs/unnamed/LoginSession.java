// Stand-in for the game engine's login session: the local player's profile and access token.
package unnamed;

import com.mojang.authlib.GameProfile;

public class LoginSession {
    private final GameProfile profile;
    private final String token = java.util.UUID.randomUUID().toString().replace("-", "");

    public LoginSession(GameProfile profile) {
        this.profile = profile;
    }

    public String getUsername() {
        return profile.getName();
    }

    public String getPlayerID() {
        return profile.getId().toString().replace("-", "");
    }

    public String getToken() {
        return token;
    }

    public GameProfile getGameProfile() {
        return profile;
    }
}
