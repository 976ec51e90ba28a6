// Stand-in for the session and skin services: serves, from a folder, each player's textures as JSON
// (/profile/NAME: SKIN from NAME.png, CAPE from NAME_cape.png, each at /textures/HASH) and the skin
// images (/textures/HASH, /MinecraftSkins/NAME.png), and the join check of online-mode logins: it remembers
// each join (POST /session/minecraft/join: name, id, server hash, access token) and answers
// /session/minecraft/hasJoined?username=NAME&serverId=HASH with the id and name (200) for a remembered join,
// else 204. Start: SessionServerStandIn [PORT [FOLDER]] (default 8086 and ./skins); the client finds it through
// -Dsession.url=http://127.0.0.1:PORT, a server through -DsessionHost=http://127.0.0.1:PORT.
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.hash.Hashing;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionServerStandIn {
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8086, new File(args.length > 1 ? args[1] : "skins"));
        System.out.println("Session stand-in on 127.0.0.1:" + (args.length > 0 ? args[0] : "8086"));
    }

    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Map<String, JsonObject> joins = new ConcurrentHashMap<>();
        server.createContext("/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            String last = path.length > 2 ? path[2] : "";
            System.out.println("[Session] " + exchange.getRequestURI());
            if (exchange.getRequestURI().getPath().equals("/session/minecraft/join")) {
                JsonObject join = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                System.out.println("[Session] " + join.get("name").getAsString() + " joins " + join.get("serverId").getAsString() + " with token " + join.get("accessToken").getAsString());
                joins.put(join.get("name").getAsString(), join);
                reply(exchange, 204, new byte[0]);
                return;
            }
            if (exchange.getRequestURI().getPath().equals("/session/minecraft/hasJoined")) {
                Map<String, String> query = Splitter.on('&').withKeyValueSeparator('=').split(exchange.getRequestURI().getQuery());
                JsonObject join = joins.get(query.get("username")), profile = new JsonObject();
                if (join == null || !join.get("serverId").getAsString().equals(query.get("serverId"))) {
                    reply(exchange, 204, new byte[0]);
                    return;
                }
                profile.add("id", join.get("selectedProfile"));
                profile.add("name", join.get("name"));
                reply(exchange, 200, profile.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path[1].equals("profile")) {
                StringBuilder json = new StringBuilder("{\"signature\":\"stand-in\"");
                String[][] files = {{"SKIN", last + ".png"}, {"CAPE", last + "_cape.png"}};
                for (String[] texture : files) {
                    File file = new File(folder, texture[1]);
                    if (file.isFile()) {
                        json.append(",\"").append(texture[0]).append("\":{\"url\":\"").append(base).append("/textures/").append(hash(file)).append("\"}");
                    }
                }
                reply(exchange, 200, json.append('}').toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            File[] matches = folder.listFiles(file -> path[1].equals("textures") ? hash(file).equals(last) : file.getName().equals(last));
            reply(exchange, matches != null && matches.length > 0 ? 200 : 404, matches != null && matches.length > 0 ? Files.readAllBytes(matches[0].toPath()) : new byte[0]);
        });
        server.start();
        return server;
    }

    private static String hash(File file) {
        try {
            return com.google.common.io.Files.asByteSource(file).hash(Hashing.sha256()).toString();
        } catch (IOException e) {
            return "";
        }
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
