/*
 * Pings one server entry's data through its parent's pinger on whatever thread runs it. On failure
 * it marks the data unreachable with responseTime -1 and a red error message.
 */
package unnamed;

import java.net.UnknownHostException;

class ConnectTask implements Runnable
{
    final ServerEntry owner;

    ConnectTask(ServerEntry owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        try
        {
            ServerEntry.getParent(owner).getPinger().ping(ServerEntry.getServerData(owner));
        }
        catch (UnknownHostException e)
        {
            // Hostname failures are caught ahead of the general case so they get their own
            // message.
            ServerEntry.getServerData(owner).responseTime = -1L;
            ServerEntry.getServerData(owner).motd = ChatColor.DARK_RED + "Can\'t resolve hostname";
        }
        catch (Exception e)
        {
            ServerEntry.getServerData(owner).responseTime = -1L;
            ServerEntry.getServerData(owner).motd = ChatColor.DARK_RED + "Can\'t connect to server.";
        }
    }
}
