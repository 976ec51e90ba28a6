/*
 * Serves resources for one mod domain by asking three packs in turn: a named pack built from a
 * File read by reflection from the Minecraft instance, then a file pack and a folder pack, both
 * rooted at the game data directory. Streams fall through to the next pack on IOException,
 * existence checks succeed if any pack has the resource, and no metadata or pack image is given.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import lombok.SneakyThrows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public class ChainedResourcePack implements ResourcePack {
   public Set resourceDomains = null;
   private NamedPack primaryPack;
   private FileResourcePack secondaryPack;
   private FolderResourcePack tertiaryPack;
   private String packName;

   public ChainedResourcePack(String modId) {
      this.packName = modId;
      // Each instance reports its own modId as its one domain.
      resourceDomains = ImmutableSet.of(modId);
      // The File comes from a private field of the running Minecraft instance, picked by the
      // helper's type and index arguments, and it seeds the primary pack.
      File originalResourcePack = (File)ReflectionUtil.getPrivateField(Minecraft.getMinecraft(), Minecraft.class, File.class, 2);
      this.primaryPack = new NamedPack((new PackSource(originalResourcePack, modId)).getPack(), modId);
      this.secondaryPack = new FileResourcePack(Minecraft.getMinecraft().mcDataDir);
      this.tertiaryPack = new FolderResourcePack(Minecraft.getMinecraft().mcDataDir);
   }

   @Override
   public Set getResourceDomains() {
      return resourceDomains;
   }

   @Override
   @SneakyThrows
   public InputStream getInputStream(ResourceLocation res) {
      // Packs are tried in fixed order, each IOException moving to the next; an IOException from
      // the last pack escapes unchecked through @SneakyThrows even though the method declares
      // none.
      try {
         return this.primaryPack.getInputStream(res);
      } catch (IOException primaryError) {
         try {
            return this.secondaryPack.getInputStream(res);
         } catch (IOException secondaryError) {
            return this.tertiaryPack.getInputStream(res);
         }
      }
   }

   @Override
   public boolean resourceExists(ResourceLocation res) {
      // The || chain short-circuits, so later packs are not asked once an earlier one reports the
      // resource.
      return this.primaryPack.resourceExists(res) || this.secondaryPack.resourceExists(res) || this.tertiaryPack.resourceExists(res);
   }

   @Override
   public PackMetadataSection getPackMetadata(ResourcePackRepository resourcePackLoader, String metadataSectionName) {
      return null;
   }

   @Override
   public BufferedImage getPackImage() {
      return null;
   }

   @Override
   public String getPackName() {
      // A modId of "foo" yields "fooResourcePack".
      return this.packName + "ResourcePack";
   }
}
