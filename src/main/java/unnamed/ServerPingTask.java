package unnamed;

import java.net.UnknownHostException;

class ServerPingTask implements Runnable {
   final ServerEntry owner;

   ServerPingTask(ServerEntry entry) {
      this.owner = entry;
   }

   public void run() {
      // UnknownHostException has to be caught before the general Exception, or the hostname
      // message would never be set.
      try {
         ServerEntry.getPinger(this.owner).getPingTask().ping(ServerEntry.getData(this.owner));
      } catch (UnknownHostException e) {
         // A ping of -1 marks the entry as failed, and the motd carries the reason.
         ServerEntry.getData(this.owner).ping = -1L;
         ServerEntry.getData(this.owner).motd = ChatColor.DARK_RED + "Can't resolve hostname";
      } catch (Exception e) {
         ServerEntry.getData(this.owner).ping = -1L;
         ServerEntry.getData(this.owner).motd = ChatColor.DARK_RED + "Can't connect to server.";
      }
   }
}
