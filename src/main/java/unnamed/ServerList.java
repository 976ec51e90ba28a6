/*
 * Keeps an in-memory list of server entries backed by servers.dat in the client's data directory,
 * and loads it on construction. Entries from the fake-server provider are put ahead of the stored
 * ones on load and are left out on save, so only stored entries are written back. The index-based
 * methods read and edit the list in memory. Only swapServers saves by itself, so add, remove and
 * replace need a later saveServers call to persist.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerList {
	private static final Logger logger = LogManager.getLogger();
	private final Minecraft minecraft;
	private final List servers = new ArrayList();

	public ServerList(Minecraft mcIn) {
		this.minecraft = mcIn;
		this.loadServers();
	}

	public void loadServers() {
		try {
			// Clearing first means a repeated load replaces the list rather than appending
			// duplicates.
			this.servers.clear();
			ProfileValue nbttagcompound = ServerFileIO.read(new File(this.minecraft.mcDataDir, "servers.dat"));

			// A null read leaves the list empty, without even the fake entries, because those are
			// added after this check.
			if (nbttagcompound == null)
				return;

			NbtList nbttaglist = nbttagcompound.getList("servers", 10);

			// Fake servers are listed first and never written back to disk
			for(Object ignored : CheatBreaker.getInstance().getFakeServerProvider().getFakeServers()) {
				// Each provider item is a String array whose elements 0 and 1 become the second
				// and third constructor arguments.
				String[] fakeServer = (String[]) ignored;
				NetworkPlayerInfo finalFakeServer = new NetworkPlayerInfo(true, fakeServer[0], fakeServer[1]);
				this.servers.add(finalFakeServer);
			}
			for (int i = 0; i < nbttaglist.size(); ++i) {
				this.servers.add(NetworkPlayerInfo.fromNbt(nbttaglist.getCompound(i)));
			}
		} catch (Exception exception) {
			logger.error("Couldn\'t load server list", exception);
		}
	}

	public void saveServers() {
		try {
			NbtList nbttaglist = new NbtList();

			for (Iterator iterator = this.servers.iterator(); iterator
					.hasNext();) {
				NetworkPlayerInfo serverdata = (NetworkPlayerInfo) iterator.next();
				// Leaving out fake entries keeps provider-supplied servers from being written into
				// the file.
				if (!serverdata.fake) {
					nbttaglist.add(serverdata.toNbt());
				}
			}

			ProfileValue nbttagcompound1 = new ProfileValue();
			nbttagcompound1.setTag("servers", nbttaglist);
			ServerFileIO.write(nbttagcompound1,
					new File(this.minecraft.mcDataDir, "servers.dat"));
		} catch (Exception exception) {
			logger.error("Couldn\'t save server list", exception);
		}
	}

	/**
	 * Gets the NetworkPlayerInfo Object associated with the given index
	 */
	public NetworkPlayerInfo getServer(int i) {
		return (NetworkPlayerInfo) this.servers.get(i);
	}

	public void removeServer(int index) {
		try {
			// An out-of-range index is caught and printed, and the list stays unchanged.
			this.servers.remove(index);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addServer(NetworkPlayerInfo server) {
		this.servers.add(server);
	}

	public int countServers() {
		return this.servers.size();
	}

	public void swapServers(int index1, int index2) {
		NetworkPlayerInfo serverdata = this.getServer(index2);
		NetworkPlayerInfo serverdata1 = this.getServer(index1);

		// If either entry is fake, nothing is swapped or saved, e.g. swapping index 0 with 1 when
		// 0 is fake.
		if (!serverdata.fake && !serverdata1.fake) {
			this.servers.set(index1, serverdata);
			this.servers.set(index2, serverdata1);
			this.saveServers();
		}
	}

	public void replaceServer(int index, NetworkPlayerInfo server) {
		this.servers.set(index, server);
	}

	public static void updateServer(NetworkPlayerInfo server) {
		// The constructor already loads from disk, and the next call clears the list and loads it
		// again. Only the first entry matching both name and address is replaced, and the file is
		// then rewritten.
		ServerList serverList = new ServerList(Minecraft.getMinecraft());
		serverList.loadServers();

		for (int i = 0; i < serverList.countServers(); ++i) {
			NetworkPlayerInfo serverData = serverList.getServer(i);

			if (serverData.name.equals(server.name)
					&& serverData.address.equals(server.address)) {
				serverList.replaceServer(i, server);
				break;
			}
		}

		serverList.saveServers();
	}
}
