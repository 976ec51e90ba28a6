// Stand-in for the game engine's HTTP helper: downloads a server resource pack on its own thread with the
// given headers, refusing files larger than the cap.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

public class HttpUtil {
    public static void downloadResourcePack(File target, String url, DownloadListener listener, Map<String, String> headers, int maxSize, ProgressListener progress, Proxy proxy) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
                headers.forEach(connection::setRequestProperty);
                long length = connection.getContentLengthLong();
                if (length > maxSize) {
                    throw new IOException("Filesize is bigger than maximum allowed (file is " + length + ", limit is " + maxSize + ")");
                }
                target.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        total += n;
                        if (total > maxSize) {
                            throw new IOException("Filesize was bigger than maximum allowed (got >= " + total + ", limit was " + maxSize + ")");
                        }
                        out.write(buffer, 0, n);
                        progress.percent = length > 0 ? (int) (total * 100 / length) : 0;
                    }
                }
                listener.onSuccess(target);
            } catch (IOException e) {
                target.delete();
                listener.onFailure(e);
            }
        }, "Resource pack downloader").start();
    }
}
