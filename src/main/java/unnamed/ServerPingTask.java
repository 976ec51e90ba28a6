/*
 * Pings one entry's server data through its parent's pinger; on failure it stores -1 as the
 * response time and a red error message instead of letting the exception escape.
 */
package unnamed;

import java.net.UnknownHostException;

class ServerPingTask implements Runnable {
   final ServerEntry owner;

   ServerPingTask(ServerEntry entry) {
      this.owner = entry;
   }

   public void run() {
      try {
         ServerEntry.getParent(this.owner).getPinger().ping(ServerEntry.getServerData(this.owner));
      } catch (UnknownHostException e) {
         ServerEntry.getServerData(this.owner).responseTime = -1L;
         ServerEntry.getServerData(this.owner).motd = ChatColor.DARK_RED + "Can't resolve hostname";
      } catch (Exception e) {
         ServerEntry.getServerData(this.owner).responseTime = -1L;
         ServerEntry.getServerData(this.owner).motd = ChatColor.DARK_RED + "Can't connect to server.";
      }
   }
}
