/*
 * Fetches a player's cosmetics profile as JSON over HTTP, keyed by UUID, and turns its cape and
 * dragon_wings entries into Cosmetic records. The records go into the shared cape and wing lists
 * on the CheatBreaker instance. A record is added only if no record with the same player id and
 * texture path is already there. Cape handling also registers textures with the TextureManager
 * through cacheCape, and for animated capes reads frame counts from the shared
 * Cosmetic.animatedCosmetics map, which must be filled before cacheCape runs. Every public method
 * makes one blocking request per call, and a single daemon thread executor is exposed for running
 * them.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public class CapeWingsLoader {
    /**
     * One parser instance is reused by all four fetch methods.
     */
    private static JsonParser parser = new JsonParser();
    /**
     * The cosmetics API's player address (system property client.cosmetics).
     */
    private static String api() {
        // The property is read on every call, so a change applies to the next request. The UUID is
        // appended directly, so the value must end with its own separator.
        return System.getProperty("client.cosmetics", "https://api.cosmetics.example/player/");
    }
    /**
     * One core thread, and daemon threads so pending checks never keep the JVM alive. Threads are
     * named "Cosmetic Checker #1" and so on.
     */
    public static final ThreadPoolExecutor cosmeticChecker = new ScheduledThreadPoolExecutor(1, new ThreadFactoryBuilder().setNameFormat("Cosmetic Checker #%d").setDaemon(true).build());
    /**
     * Does nothing if no world is loaded or the UUID is not a client player in it. The texture key
     * is client/capes/<name>.png, the path stored on the Cosmetic.
     */
    private static void cacheCape(UUID uuid, String capeURL, String capeName) {
        if (Minecraft.getMinecraft().theWorld == null) return;
        Entity _player = Minecraft.getMinecraft().theWorld.getPlayerByUUID(uuid.toString());


        if (!(_player instanceof AbstractClientPlayer)) return;
        AbstractClientPlayer player = (AbstractClientPlayer) _player;
        // The same key string is stored on the Cosmetic built by the callers, which ties the
        // registered texture to the record.
        ResourceLocation rl = new ResourceLocation("client/capes/" + capeName + ".png");

        TextureManager textureManager = Minecraft.getMinecraft().getTextureManager();

        ImageDownloader textureCape = new ImageDownloader(null, capeURL,
                null, new CapeImageBuffer(player, rl));

        textureManager.loadTexture(rl, textureCape);
        // An animated cape's frames sit next to its image: <name>/frame_<n>.png.
        for (int frame = 1; frame <= Cosmetic.animatedCosmetics.getOrDefault(capeName, 0); frame++) {
            textureManager.loadTexture(new ResourceLocation("client/capes/animated/" + capeName + "/frame_" + frame + ".png"),
                    new ImageDownloader(null, capeURL.replace(".png", "/frame_" + frame + ".png"), null, null));
        }
    }
    public static void checkCape(UUID uuid, String username) {
        try {
            // UUID.toString gives the hyphenated 36-character form.
            URL url = new URL(api() + uuid.toString());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            JsonObject profile;
            // For an HTTP error status, getInputStream throws an IOException, which the outer
            // catch swallows, so nothing is recorded.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                profile = parser.parse(reader).getAsJsonObject();
            }
            // Only IOException is caught. A missing "cosmetics" key or malformed JSON throws a
            // runtime exception out of this method.
            JsonObject cosmetics = profile.get("cosmetics").getAsJsonObject();

            for (Map.Entry<String, JsonElement> entry : cosmetics.entrySet()) {
                JsonElement element = entry.getValue();

                // The type match ignores case. A matching entry must also carry scale, active and
                // resourceLocation, or the reads below fail.
                if (!element.getAsJsonObject().get("type").getAsString().equalsIgnoreCase("cape")) continue;

                String name = entry.getKey();
                String type = element.getAsJsonObject().get("type").getAsString();
                float scale = element.getAsJsonObject().get("scale").getAsFloat();
                boolean active = element.getAsJsonObject().get("active").getAsBoolean();
                String resourceLocation = element.getAsJsonObject().get("resourceLocation").getAsString();
                // The map is written before cacheCape, which reads it to decide how many frame
                // textures to load.
                if (element.getAsJsonObject().has("frames")) Cosmetic.animatedCosmetics.put(name, element.getAsJsonObject().get("frames").getAsInt());

                // Here only active capes get their textures loaded, but inactive ones are still
                // recorded below.
                if (active) {
                    cacheCape(uuid, resourceLocation, name);
                }
                Cosmetic cape = new Cosmetic(uuid.toString(), name, type, scale, active, "client/capes/" + name + ".png");


                // isSimilar compares the player id and the "client/capes/<name>.png" path, so a
                // second fetch for the same player and cape name adds nothing.
                if (CheatBreaker.getInstance().getCapes().stream().noneMatch(capes -> CapeWingsLoader.isSimilar(capes, cape)))
                    CheatBreaker.getInstance().getCapes().add(cape);
            }
        } catch (IOException ignored) {}
    }

    /**
     * Same request and parsing as checkCape, but for "dragon_wings" entries. No textures are
     * loaded; only records with a client/wings path are stored.
     */
    public static void checkWings(UUID uuid, String username) {
        try {
            URL url = new URL(api() + uuid.toString());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            JsonObject profile;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                profile = parser.parse(reader).getAsJsonObject();
            }
            JsonObject cosmetics = profile.get("cosmetics").getAsJsonObject();

            for (Map.Entry<String, JsonElement> entry : cosmetics.entrySet()) {
                JsonElement element = entry.getValue().getAsJsonObject();

                if (!element.getAsJsonObject().get("type").getAsString().equalsIgnoreCase("dragon_wings")) continue;


                String name = entry.getKey();
                String type = element.getAsJsonObject().get("type").getAsString();
                float scale = element.getAsJsonObject().get("scale").getAsFloat();
                boolean active = element.getAsJsonObject().get("active").getAsBoolean();
                String resourceLocation = element.getAsJsonObject().get("resourceLocation").getAsString();

                Cosmetic wings = new Cosmetic(uuid.toString(), name, type, scale, active, "client/wings/" + name + ".png");


                // Duplicates are judged by player id and the wings path.
                if (CheatBreaker.getInstance().getWings().stream().noneMatch(capes -> CapeWingsLoader.isSimilar(capes, wings)))
                    CheatBreaker.getInstance().getWings().add(wings);
            }
        } catch (IOException ignored) {}
    }

    /**
     * Walks cape entries in the JSON object's iteration order and stops at the first active one,
     * returning true. Entries before it are cached and recorded, and later ones are never visited.
     * For {a: inactive, b: active, c: any}, a and b are handled and c is skipped. It returns false
     * if no cape entry is active or the request fails.
     */
    public static boolean applyCape(AbstractClientPlayer player) {
        UUID uuid = player.getGameProfile().getId();

        boolean applied = false;

        try {
            URL url = new URL(api() + uuid.toString());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            JsonObject profile;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                profile = parser.parse(reader).getAsJsonObject();
            }
            JsonObject cosmetics = profile.get("cosmetics").getAsJsonObject();

            for (Map.Entry<String, JsonElement> entry : cosmetics.entrySet()) {
                JsonElement element = entry.getValue();

                if (!element.getAsJsonObject().get("type").getAsString().equalsIgnoreCase("cape")) continue;

                String name = entry.getKey();
                String type = element.getAsJsonObject().get("type").getAsString();
                float scale = element.getAsJsonObject().get("scale").getAsFloat();
                boolean active = element.getAsJsonObject().get("active").getAsBoolean();
                String resourceLocation = element.getAsJsonObject().get("resourceLocation").getAsString();
                if (element.getAsJsonObject().has("frames")) Cosmetic.animatedCosmetics.put(name, element.getAsJsonObject().get("frames").getAsInt());

                    // Unlike checkCape, the texture is loaded for every cape entry reached,
                    // whether active or not.
                    cacheCape(uuid, resourceLocation, name);

                Cosmetic cape = new Cosmetic(uuid.toString(), name, type, scale, active, "client/capes/" + name + ".png");

                if (CheatBreaker.getInstance().getCapes().stream().noneMatch(capes -> CapeWingsLoader.isSimilar(capes, cape)))
                    CheatBreaker.getInstance().getCapes().add(cape);

                // The record is added before this check, so the active cape is always in the list
                // when true is returned.
                if (active) {
                    applied = true;
                    break;
                }
            }
        } catch (IOException ignored) {}

        return applied;
    }

    /**
     * Same first-active-wins walk as applyCape, over "dragon_wings" entries, without loading
     * textures.
     */
    public static boolean applyWings(AbstractClientPlayer player) {
        UUID uuid = player.getGameProfile().getId();

        boolean applied = false;

        try {
            URL url = new URL(api() + uuid.toString());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            JsonObject profile;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                profile = parser.parse(reader).getAsJsonObject();
            }
            JsonObject cosmetics = profile.get("cosmetics").getAsJsonObject();

            for (Map.Entry<String, JsonElement> entry : cosmetics.entrySet()) {
                JsonElement element = entry.getValue();

                if (!element.getAsJsonObject().get("type").getAsString().equalsIgnoreCase("dragon_wings")) continue;

                String name = entry.getKey();
                String type = element.getAsJsonObject().get("type").getAsString();
                float scale = element.getAsJsonObject().get("scale").getAsFloat();
                boolean active = element.getAsJsonObject().get("active").getAsBoolean();
                String resourceLocation = element.getAsJsonObject().get("resourceLocation").getAsString();


                Cosmetic wings = new Cosmetic(uuid.toString(), name, type, scale, active, "client/wings/" + name + ".png");


                if (CheatBreaker.getInstance().getWings().stream().noneMatch(capes -> CapeWingsLoader.isSimilar(capes, wings)))
                    CheatBreaker.getInstance().getWings().add(wings);

                // Leaving the loop here means later wing entries are not recorded on this call.
                if (active) {
                    applied = true;
                    break;
                }
            }
        } catch (IOException ignored) {}

        return applied;
    }
    /**
     * The texture path encodes the cosmetic's kind and name, so two records match only for the
     * same player, kind and name. Scale and active state are ignored, so a changed scale on a
     * later fetch does not replace the stored record.
     */
    private static boolean isSimilar(Cosmetic cosA, Cosmetic cosB) {
        return cosA.getPlayerID().equals(cosB.getPlayerID()) && cosA.getCapeLocation().equals(cosB.getCapeLocation());
    }
}
