// Stand-in for the game engine's multiplayer screen: lists servers.dat through the project's ServerList
// (fake servers first) with each entry's ping, and joins, adds, edits, deletes and moves entries up. The wheel
// scrolls the rows a row at a time; a click in the list's area (above the button bar) selects a row.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MultiplayerScreen extends GuiScreen {
    private final GuiScreen parent;
    private final ServerPinger pinger = new ServerPinger();
    final ExecutorService pingPool = Executors.newFixedThreadPool(5, task -> {
        Thread thread = new Thread(task, "Server Pinger");
        thread.setDaemon(true);
        return thread;
    });
    ServerList serverList;
    final List<ServerEntry> entries = new ArrayList<>();
    int selected = -1;
    /** The first row shown. */
    int scroll;

    public MultiplayerScreen(GuiScreen parent) {
        this.parent = parent;
    }

    public ServerPinger getPinger() {
        return pinger;
    }

    void refresh() {
        entries.clear();
        for (int i = 0; i < serverList.countServers(); i++) {
            entries.add(new ServerEntry(this, serverList.getServer(i)));
        }
        selected = Math.min(selected, entries.size() - 1);
    }

    @Override
    public void initGui() {
        if (serverList == null) {
            serverList = new ServerList(mc);
            refresh();
        }
        String[] labels = {"Join", "Add", "Edit", "Delete", "Move up", "Refresh", "Done"};
        for (int i = 0; i < labels.length; i++) {
            buttonList.add(new ButtonWidget2(i, width / 2 - 182 + i * 52, height - 28, 50, 20, labels[i]));
        }
    }

    /** Adds the entry (index -1) or replaces the one at the index, saves and comes back. */
    public void confirmEdit(NetworkPlayerInfo info, int index) {
        if (index < 0) {
            serverList.addServer(info);
        } else {
            serverList.replaceServer(index, info);
        }
        serverList.saveServers();
        refresh();
        mc.displayGuiScreen(this);
    }

    @Override
    protected void actionPerformed(ButtonWidget2 button) {
        NetworkPlayerInfo info = selected < 0 ? null : serverList.getServer(selected);
        if (button.id == 1) {
            mc.displayGuiScreen(new ServerEditScreen(this, new NetworkPlayerInfo(false, "Minecraft Server", ""), -1));
        } else if (button.id == 5) {
            refresh();
        } else if (button.id == 6) {
            mc.displayGuiScreen(parent);
        } else if (info == null) {
            return;
        } else if (button.id == 0) {
            mc.displayGuiScreen(new ConnectingScreen(this, mc, new ServerInfo(info.name, info.address)));
        } else if (info.fake) {
            return;
        } else if (button.id == 2) {
            mc.displayGuiScreen(new ServerEditScreen(this, new NetworkPlayerInfo(false, info.name, info.address), selected));
        } else if (button.id == 3) {
            // Removes and saves at once; the game's screen first asks in a yes/no screen.
            serverList.removeServer(selected);
            serverList.saveServers();
            refresh();
        } else if (button.id == 4 && selected > 0 && !serverList.getServer(selected - 1).fake) {
            serverList.swapServers(selected, selected - 1);
            selected--;
            refresh();
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        int row = (mouseY - 32) / 36;
        if (mouseY >= 32 && row < shownRows() && scroll + row < entries.size() && Math.abs(mouseX - width / 2) < 150) {
            // A click only selects; in the game a double click on a row also joins that server.
            selected = scroll + row;
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    /** How many rows fit between the title and the button bar. */
    private int shownRows() {
        return (height - 58) / 36;
    }

    @Override
    public void handleMouseWheel(int delta) {
        scroll = Math.max(0, Math.min(scroll - Integer.signum(delta), entries.size() - shownRows()));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        fontRendererObj.drawString("Play Multiplayer", width / 2 - fontRendererObj.getStringWidth("Play Multiplayer") / 2, 12, 0xFFFFFF);
        for (int i = scroll; i < Math.min(entries.size(), scroll + shownRows()); i++) {
            ServerInfo data = ServerEntry.getServerData(entries.get(i));
            int x = width / 2 - 150, y = 32 + (i - scroll) * 36;
            if (i == selected) drawRect(x - 2, y - 2, x + 302, y + 34, 0xFF808080);
            drawRect(x - 1, y - 1, x + 301, y + 33, 0xFF000000);
            String ping = data.responseTime < 0 ? ChatColor.DARK_RED + "(no connection)" : data.responseTime + " ms  " + data.populationInfo;
            fontRendererObj.drawString(data.serverName + (entries.get(i).entry.fake ? ChatColor.GOLD + " *" : ""), x + 2, y + 2, 0xFFFFFF);
            fontRendererObj.drawString(data.motd, x + 2, y + 13, 0x808080);
            fontRendererObj.drawString(ping, x + 298 - fontRendererObj.getStringWidth(ping), y + 2, 0x80FF80);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
