package unnamed;

import java.net.UnknownHostException;

class ConnectTask implements Runnable
{
    final ConnectingScreen owner;

    ConnectTask(ConnectingScreen screen)
    {
        owner = screen;
    }

    @Override
    public void run()
    {
        try
        {
            ConnectingScreen.getParent(owner).getPinger().ping(ConnectingScreen.getServerData(owner));
        }
        catch (UnknownHostException e)
        {
            // A ping of -1 marks failure. This catch must come before the general one because
            // UnknownHostException is also an Exception.
            ConnectingScreen.getServerData(owner).ping = -1L;
            ConnectingScreen.getServerData(owner).statusMessage = ChatColor.DARK_RED + "Can\'t resolve hostname";
        }
        catch (Exception e)
        {
            ConnectingScreen.getServerData(owner).ping = -1L;
            ConnectingScreen.getServerData(owner).statusMessage = ChatColor.DARK_RED + "Can\'t connect to server.";
        }
    }
}
