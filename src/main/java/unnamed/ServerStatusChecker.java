/*
 * Fetches a JSON array from the configured status URL, where each element is an object mapping
 * server names to status strings, and writes each parsed status onto every monitored server whose
 * name matches. A notification is shown when a server moves between known states into up or down
 * while a world is loaded. It runs as its own thread; any failure is printed rather than rethrown,
 * and the reader is closed in every case.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class ServerStatusChecker extends Thread {

   public void run() {
      BufferedReader reader = null;
      try {
         URLConnection connection = (new URL(CheatBreaker.getInstance().getStatusConfig().statusUrl)).openConnection();
         reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
         JsonArray statuses = (new JsonParser()).parse(reader).getAsJsonArray();

         for(int i = 0; i < statuses.size(); ++i) {
            Iterator entryIterator = statuses.get(i).getAsJsonObject().entrySet().iterator();

            while(entryIterator.hasNext()) {
               Map.Entry entry = (Map.Entry)entryIterator.next();
               Iterator serverIterator = CheatBreaker.getInstance().servers.iterator();

               while(serverIterator.hasNext()) {
                  MonitoredServer server = (MonitoredServer)serverIterator.next();
                  // Names match ignoring case, and a key matching several servers updates each of
                  // them.
                  if(server.getName().equalsIgnoreCase((String)entry.getKey())) {
                     ServerStatus status = ServerStatus.fromString(((JsonElement)entry.getValue()).getAsString());
                     // A null result from fromString leaves the server's status untouched.
                     if(status != null) {
                        // Notifies only when the status really changes into UP or DOWN from a
                        // state other than UNKNOWN or BUSY; for example UP to DOWN notifies, but
                        // UNKNOWN to UP stays silent.
                        if(status != server.getStatus() && server.getStatus() != ServerStatus.UNKNOWN && server.getStatus() != ServerStatus.BUSY && (status == ServerStatus.DOWN || status == ServerStatus.UP)) {
                           ChatColor color = status == ServerStatus.UP?ChatColor.GREEN:ChatColor.RED;
                           String state = status == ServerStatus.UP?"online":"offline";
                           if(Minecraft.getMinecraft().theWorld != null) {
                              CheatBreaker.getInstance().getHud().notifications.show("info", "Minecraft " + ChatColor.AQUA.toString() + server.getDisplayName().toLowerCase() + ChatColor.RESET.toString() + " server is now " + color.toString() + state + ChatColor.RESET.toString() + ".", 7500L);
                           }
                        }

                        // Stored after the comparison above, so that check always sees the
                        // previous status.
                        server.setStatus(status);
                     }
                  }
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // Also reached when the URL or connection fails before the reader exists.
         IOUtils.closeQuietly(reader);
      }

   }
}
