/*
 * Keeps a list of resource packs found as folders or files in one directory, rebuilds that list
 * from disk on request, and tracks which of them are selected. The constructor makes sure the
 * directory exists, scans it, then selects packs by matching the pack names saved in the game
 * settings. The same list objects are shared by the reload, query and selection methods. A pack
 * named by a URL can also be downloaded into a separate directory, with a flag marking that a
 * download is running.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.compress.utils.IOUtils;

public class ResourcePackRepository2
{
    protected static final FileFilter packFilter = new PackFileFilter();
    private final File dir;
    public final ResourcePack defaultResourcePack;
    private final File downloadDir;
    public final ResourcePackRepository packLoader;
    ResourcePack downloadingPack;
    private boolean downloading;
    private List entries = Lists.newArrayList();
    private List selectedEntries = Lists.newArrayList();

    public ResourcePackRepository2(File dir, File downloadDir, ResourcePack defaultPack, ResourcePackRepository loader, GameSettings gameSettings)
    {
        this.dir = dir;
        this.downloadDir = downloadDir;
        this.defaultResourcePack = defaultPack;
        this.packLoader = loader;
        this.ensureDirExists();
        this.reloadEntries();
        // Selection follows the order of the saved names and takes the first entry with each name.
        // A saved name with no matching entry is skipped, and a name saved twice adds that entry
        // twice.
        Iterator iterator = gameSettings.resourcePackNames.iterator();
        while (iterator.hasNext())
        {
            String packName = (String)iterator.next();
            Iterator iterator1 = this.entries.iterator();

            while (iterator1.hasNext())
            {
                ResourcePackEntry entry = (ResourcePackEntry)iterator1.next();

                if (entry.getPackName().equals(packName))
                {
                    this.selectedEntries.add(entry);
                    break;
                }
            }
        }
    }

    private void ensureDirExists()
    {
        // A plain file sitting at the directory's path is deleted so the directories can be
        // created in its place. The boolean results of both calls are ignored.
        if (!this.dir.isDirectory())
        {
            this.dir.delete();
            this.dir.mkdirs();
        }
    }

    private List listPackFiles()
    {
        return this.dir.isDirectory() ? Arrays.asList(this.dir.listFiles(packFilter)) : Collections.emptyList();
    }

    /**
     * Entries already in the list are reused as they are, and new ones are loaded. Whatever is
     * left over from the old list is closed.
     */
    public void reloadEntries()
    {
        ArrayList arraylist = Lists.newArrayList();
        Iterator iterator = this.listPackFiles().iterator();

        while (iterator.hasNext())
        {
            File file = (File)iterator.next();
            ResourcePackEntry entry = new ResourcePackEntry(this, file, null);

            // Only entries not seen before are loaded. Because of the try block, a pack that fails
            // to load is closed and left out instead of stopping the scan.
            if (!this.entries.contains(entry))
            {
                try
                {
                    entry.load();
                    arraylist.add(entry);
                }
                catch (Exception exception)
                {
                    entry.close();
                    arraylist.remove(entry);
                }
            }
            else
            {
                int i = this.entries.indexOf(entry);

                if (i > -1 && i < this.entries.size())
                {
                    arraylist.add(this.entries.get(i));
                }
            }
        }

        // Reused entries are taken out of the old list first so the loop below closes only entries
        // that are no longer present.
        this.entries.removeAll(arraylist);
        iterator = this.entries.iterator();

        while (iterator.hasNext())
        {
            ResourcePackEntry entry1 = (ResourcePackEntry)iterator.next();
            entry1.close();
        }

        this.entries = arraylist;
    }

    public List getEntries()
    {
        // Callers get an immutable snapshot, so a later reload or selection change does not alter
        // a list they already hold.
        return ImmutableList.copyOf(this.entries);
    }

    public List getSelectedEntries()
    {
        return ImmutableList.copyOf(this.selectedEntries);
    }

    public void setSelectedEntries(List newEntries)
    {
        // The existing list is cleared and refilled rather than replaced.
        this.selectedEntries.clear();
        this.selectedEntries.addAll(newEntries);
    }

    public File getDir()
    {
        return this.dir;
    }

    public void downloadResourcePack(String url)
    {
        // For example, ".../packs/my-pack.zip?x=1" becomes "my-pack.zip?x=1", then "my-pack.zip"
        // once the query is cut off.
        String fileName = url.substring(url.lastIndexOf("/") + 1);

        if (fileName.contains("?"))
        {
            fileName = fileName.substring(0, fileName.indexOf("?"));
        }

        // Names that do not end in ".zip" are silently ignored.
        if (fileName.endsWith(".zip"))
        {
            // Every non-word character is removed, so "my-pack.zip" is saved as "mypackzip" inside
            // the download directory.
            File target = new File(this.downloadDir, fileName.replaceAll("\\W", ""));
            this.clearDownloadingPack();
            this.downloadPack(url, target);
        }
    }

    private void downloadPack(String url, File target)
    {
        HashMap hashmap = Maps.newHashMap();
        ProgressListener progresslistener = new ProgressListener();
        hashmap.put("X-Minecraft-Username", Minecraft.getMinecraft().getSession().getUsername());
        hashmap.put("X-Minecraft-UUID", Minecraft.getMinecraft().getSession().getPlayerID());
        hashmap.put("X-Minecraft-Version", "1.7.10");
        // The flag is set before the download starts. clearDownloadingPack resets it together with
        // the pack reference.
        this.downloading = true;
        Minecraft.getMinecraft().setDownloadProgressListener(progresslistener);
        HttpUtil.downloadResourcePack(target, url, new DownloadListener(this), hashmap, 52428800, progresslistener, Minecraft.getMinecraft().getProxy());
    }

    public ResourcePack getDownloadingPack()
    {
        return this.downloadingPack;
    }

    public void clearDownloadingPack()
    {
        this.downloadingPack = null;
        this.downloading = false;
    }

    public class Entry
    {
        private final File file;
        private ResourcePack resourcePack;
        private PackMetadataSection packMeta;
        private BufferedImage packImage;
        private ResourceLocation packIcon;
        final ResourcePackRepository2 repository;

        private Entry(ResourcePackRepository2 owner, File packFile)
        {
            this.repository = owner;
            this.file = packFile;
        }

        /**
         * Opens the pack only long enough to read its "pack" metadata section and its image, then
         * closes it. The default pack's image is used when the pack has none.
         */
        public void load()
        {
            this.resourcePack = this.file.isDirectory() ? new FolderResourcePack(this.file) : new FileResourcePack(this.file);
            this.packMeta = this.resourcePack.getPackMetadata(this.repository.packLoader, "pack");
            this.packImage = this.resourcePack.getPackImage();

            if (this.packImage == null)
            {
                this.packImage = this.repository.defaultResourcePack.getPackImage();
            }

            this.closeResourcePack();
        }

        public void bindPackIcon(TextureManager textureManager)
        {
            // The dynamic texture is registered once on first use and cached, so later calls only
            // bind it.
            if (this.packIcon == null)
            {
                this.packIcon = textureManager.getDynamicTextureLocation("texturepackicon", new PackIconImage(this.packImage));
            }

            textureManager.bindTexture(this.packIcon);
        }

        public void closeResourcePack()
        {
            if (this.resourcePack instanceof Closeable)
            {
                IOUtils.closeQuietly((Closeable)this.resourcePack);
            }
        }

        public ResourcePack getResourcePack()
        {
            return this.resourcePack;
        }

        public String getPackName()
        {
            return this.resourcePack.getPackName();
        }

        public String getDescription()
        {
            // A missing or invalid metadata section shows a red error line in place of a
            // description.
            return this.packMeta == null ? ChatColor.RED + "Invalid pack.mcmeta (or missing \'pack\' section)" : this.packMeta.getPackDescription().getFormattedText();
        }

        public boolean equals(Object object)
        {
            // Equality, like hashCode, rests on toString, so two entries match when the file name,
            // its kind and its modification time all match.
            return this == object ? true : object instanceof Entry ? this.toString().equals(object.toString()) : false;
        }

        public int hashCode()
        {
            return this.toString().hashCode();
        }

        public String toString()
        {
            // A zip named pack.zip gives "pack.zip:zip:" followed by its modification time.
            // Touching the file therefore changes the entry's identity.
            return String.format("%s:%s:%d", new Object[] {this.file.getName(), this.file.isDirectory() ? "folder" : "zip", Long.valueOf(this.file.lastModified())});
        }

    }
}
