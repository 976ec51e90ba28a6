// Stand-in for the game engine's login authenticator: asks the session service (the session stand-in, at
// the system property sessionHost, default http://127.0.0.1:8085) whether the player has joined with the
// server hash, then lets the login through or refuses it.
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Computes the server hash from the handler's server id, public key and secret key, asks
 * hasJoined, swaps in a profile with the returned UUID in dashed form and marks the login ready;
 * any failure disconnects.
 */
public class UserAuthenticatorThread extends Thread {
    private final ServerLoginHandler handler;

    public UserAuthenticatorThread(ServerLoginHandler handler, String name) {
        super(name);
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            String hash = CryptUtil.getServerIdHash(handler.serverId, handler.server.getKeyPair().getPublic(), handler.secretKey);
            String name = handler.gameProfile.getName();
            URL url = new URL(System.getProperty("sessionHost", "http://127.0.0.1:8085") + "/session/minecraft/hasJoined?username="
                    + URLEncoder.encode(name, "UTF-8") + "&serverId=" + hash);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if (connection.getResponseCode() != 200) {
                handler.disconnect("Failed to verify username!");
                return;
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            String id = json.get("id").getAsString().replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5");
            handler.gameProfile = new GameProfile(UUID.fromString(id), name);
            ServerLoginHandler.logger.info("UUID of player " + name + " is " + id);
            handler.loginState = LoginState.READY_TO_ACCEPT;
        } catch (Exception e) {
            ServerLoginHandler.logger.error("Couldn't verify username", e);
            handler.disconnect("Authentication servers are down. Please try again later, sorry!");
        }
    }
}
