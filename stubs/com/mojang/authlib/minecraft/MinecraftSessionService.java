// Stand-in for authlib's session service: asks the session stand-in (system property "session.url",
// default http://127.0.0.1:8086) for a profile's texture URLs (textures marked unsigned fail a secure
// request) and tells it that a player joins a server (name, id, server hash and access token).
package com.mojang.authlib.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

public class MinecraftSessionService {
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure) {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = new EnumMap<>(MinecraftProfileTexture.Type.class);
        try (Reader in = new InputStreamReader(new URL(System.getProperty("session.url", "http://127.0.0.1:8086") + "/profile/" + URLEncoder.encode(profile.getName(), "UTF-8")).openStream(), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
            if (requireSecure && !json.has("signature")) {
                throw new InsecureTextureException("Textures of " + profile.getName() + " are not signed");
            }
            for (MinecraftProfileTexture.Type type : MinecraftProfileTexture.Type.values()) {
                if (json.has(type.name())) {
                    textures.put(type, new MinecraftProfileTexture(json.getAsJsonObject(type.name()).get("url").getAsString()));
                }
            }
        } catch (java.io.IOException e) {
            System.err.println("Could not get the textures of " + profile.getName() + ": " + e);
        }
        return textures;
    }

    /** Tells the session stand-in that the profile joins the server with this hash, with the access token. */
    public void joinServer(GameProfile profile, String accessToken, String serverId) throws java.io.IOException {
        JsonObject join = new JsonObject();
        join.addProperty("accessToken", accessToken);
        join.addProperty("selectedProfile", profile.getId().toString().replace("-", ""));
        join.addProperty("name", profile.getName());
        join.addProperty("serverId", serverId);
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("session.url", "http://127.0.0.1:8086") + "/session/minecraft/join").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(join.toString().getBytes(StandardCharsets.UTF_8));
        if (connection.getResponseCode() / 100 != 2) {
            throw new java.io.IOException("The session service answered " + connection.getResponseCode());
        }
    }

    public GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure) {
        return profile;
    }
}
