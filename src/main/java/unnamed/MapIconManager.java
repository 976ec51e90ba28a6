/*
 * Caches one IconEntry per map key name, created on first update and reused afterwards, and
 * forwards each update call to that entry. clear deletes every cached entry's texture from the
 * owning TextureManager and empties the cache, so later updates build fresh entries.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

public class MapIconManager {

   static final ResourceLocation mapIconsTexture = new ResourceLocation("textures/map/map_icons.png");
   final TextureManager owner;
   private final Map entries = Maps.newHashMap();

   public MapIconManager(TextureManager owner) {
      this.owner = owner;
   }

   public void updateIcon(MapData mapData) {
      getOrCreateIcon(mapData).update();
   }

   public void updateIcon(MapData mapData, boolean toggle) {
      getOrCreateIcon(mapData).update(toggle);
   }

   /**
    * Entries are keyed by keyName, so maps that share a name share one IconEntry.
    */
   private IconEntry getOrCreateIcon(MapData mapData) {
      IconEntry icon = (IconEntry)this.entries.get(mapData.keyName);
      if(icon == null) {
         icon = new IconEntry(this, mapData, null);
         this.entries.put(mapData.keyName, icon);
      }

      return icon;
   }

   /**
    * Textures are deleted before the map is emptied, because the entries are the only references
    * used to find them.
    */
   public void clear() {
      for (IconEntry icon : (Collection<IconEntry>) this.entries.values()) {
         this.owner.deleteTexture(icon.texture);
      }

      this.entries.clear();
   }
}
