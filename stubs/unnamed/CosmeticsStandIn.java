// Stand-in for the cosmetics API: a JDK HTTP server on 127.0.0.1 that serves files from the folder named on its
// command line; /player/<uuid> answers with player/<uuid>.json there (or no cosmetics), any other path with that
// file (the cape images). It logs every request.
// Start: CosmeticsStandIn FOLDER [PORT] (default port 8096); the client reads it with
// -Dclient.cosmetics=http://127.0.0.1:PORT/player/
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CosmeticsStandIn {
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean player = path.startsWith("/player/");
            File file = new File(folder, player ? path + ".json" : path);
            byte[] body = file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath()) ? Files.readAllBytes(file.toPath())
                    : player ? "{\"cosmetics\":{}}".getBytes(StandardCharsets.UTF_8) : null;
            System.out.println("[cosmetics] " + exchange.getRequestMethod() + " " + path + (body == null ? " 404" : " 200"));
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8096);
    }
}
