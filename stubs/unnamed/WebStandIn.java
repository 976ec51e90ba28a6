// Stand-in for the service-status URL and the upload endpoint, on 127.0.0.1: GET /status serves the JSON
// file given (default status.json in the working folder, re-read on each request), POST /upload logs and
// keeps the last upload in uploads/. Run: WebStandIn [port] [statusFile] (default 8090).
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class WebStandIn {
    public static HttpServer start(int port, File statusFile, File uploadDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/status", exchange -> reply(exchange, 200, statusFile.exists() ? Files.readAllBytes(statusFile.toPath()) : "[]".getBytes()));
        server.createContext("/upload", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            uploadDir.mkdirs();
            Files.write(new File(uploadDir, "last-upload.bin").toPath(), body);
            System.out.println("Upload: " + body.length + " bytes, " + exchange.getRequestHeaders().getFirst("Content-Type"));
            reply(exchange, 200, "OK".getBytes());
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port, new File(args.length > 1 ? args[1] : "status.json"), new File("uploads"));
        System.out.println("Web stand-in on 127.0.0.1:" + port);
    }
}
