/*
 * Builds the whole multipart body in memory, then posts it in one write and throws on any non-2xx
 * status. Field values are written through their toString, and the file part is always named
 * "file" with filename "report".
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts a multipart form: one text field per map entry, then the bytes as the file part.
 */
public class HttpUploader {
    public static void upload(String url, Map<?, ?> fields, byte[] file) throws IOException {
        // Hex of the nano clock, so it differs from one call to the next.
        String boundary = "----" + Long.toHexString(System.nanoTime());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Map.Entry<?, ?> field : fields.entrySet()) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n" + field.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"report\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(file);
        // The CRLF ends the file data; the trailing two dashes mark the closing boundary.
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Try-with-resources closes the request stream before the response code is read.
        try (OutputStream out = connection.getOutputStream()) {
            body.writeTo(out);
        }
        int code = connection.getResponseCode();
        // Integer division checks the status class: 204 / 100 = 2 passes, while 302 / 100 = 3
        // throws.
        if (code / 100 != 2) {
            throw new IOException("Upload failed with HTTP " + code);
        }
    }
}
