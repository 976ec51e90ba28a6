// Stand-in for the game engine's login session: the local player's profile.
package unnamed;

import com.mojang.authlib.GameProfile;

public class LoginSession {
    private final GameProfile profile;

    public LoginSession(GameProfile profile) {
        this.profile = profile;
    }

    public String getUsername() {
        return profile.getName();
    }

    public String getPlayerID() {
        return profile.getId().toString().replace("-", "");
    }

    public GameProfile getGameProfile() {
        return profile;
    }
}
