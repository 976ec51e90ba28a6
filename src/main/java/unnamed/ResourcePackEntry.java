/*
 * Represents one resource pack, stored as a folder or an archive, and holds what is shown for it.
 * load opens the pack, reads its "pack" metadata and icon (falling back to the repository's
 * default pack icon), then closes it. getPackName, getDescription and bindIcon read what load
 * sets, so load must run first. Equality and hashing both come from toString.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;

import org.apache.commons.io.IOUtils;

public class ResourcePackEntry {
  private final File file;
  private ResourcePack resourcePack;
  private PackMetadataSection packMetadata;
  private BufferedImage image;
  public ResourceLocation iconLocation;
  final ResourcePackRepository2 resourcePackList;

  private ResourcePackEntry(ResourcePackRepository2 resourcePackList, File file) {
    this.resourcePackList = resourcePackList;
    this.file = file;
  }

  public void load() {
    // A directory gets a folder reader and anything else is read as an archive. close runs at the
    // end of load, after the metadata and icon have been captured.
    this.resourcePack = this.file.isDirectory() ? new FolderResourcePack(this.file) : new FileResourcePack(this.file);
    this.packMetadata = this.resourcePack.getPackMetadata(resourcePackList.packLoader, "pack");
    this.image = this.resourcePack.getPackImage();

    if (this.image == null) {
      this.image = this.resourcePackList.defaultResourcePack.getPackImage();
    }

    this.close();
  }

  public void bindIcon(TextureManager textureManagerIn) {
    // The dynamic texture is created only while iconLocation is null, so every later call just
    // rebinds the same location.
    if (this.iconLocation == null) {
      this.iconLocation = textureManagerIn.getDynamicTextureLocation("texturepackicon", new PackIconImage(this.image));
    }

    textureManagerIn.bindTexture(this.iconLocation);
  }

  public void close() {
    if (this.resourcePack instanceof Closeable) {
      IOUtils.closeQuietly((Closeable) this.resourcePack);
    }
  }

  public ResourcePack getResourcePack() {
    return this.resourcePack;
  }

  public String getPackName() {
    return this.resourcePack.getPackName();
  }

  public String getDescription() {
    // A null packMetadata, from a missing or invalid "pack" section, yields red error text instead
    // of the description.
    return this.packMetadata == null ? ChatColor.RED + "Invalid pack.mcmeta (or missing 'pack' section)" : this.packMetadata.getPackDescription().getFormattedText();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return other instanceof ResourcePackEntry ? this.toString().equals(other.toString()) : false;
    }
  }

  @Override
  public int hashCode() {
    return this.toString().hashCode();
  }

  @Override
  public String toString() {
    // A zip named pack.zip modified at 1000 ms gives "pack.zip:zip:1000". Renaming or touching the
    // file therefore makes it compare unequal to older entries.
    return String.format("%s:%s:%d", new Object[]{this.file.getName(), this.file.isDirectory() ? "folder" : "zip", Long.valueOf(this.file.lastModified())});
  }

  /**
   * Delegates to the private constructor; the third argument is ignored.
   */
  ResourcePackEntry(ResourcePackRepository2 resourcePackRepository, File file, Object resourcePackListIn) {
    this(resourcePackRepository, file);
  }
}
