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

   public void updateIcon(MapData keyBinding) {
      getOrCreateIcon(keyBinding).update();
   }

   public void updateIcon(MapData keyBinding, boolean toggle) {
      getOrCreateIcon(keyBinding).update(toggle);
   }

   /**
    * Entries are keyed by keyName, so bindings that share a name share one IconEntry.
    */
   private IconEntry getOrCreateIcon(MapData keyBinding) {
      IconEntry icon = (IconEntry)this.entries.get(keyBinding.keyName);
      if(icon == null) {
         icon = new IconEntry(this, keyBinding, null);
         this.entries.put(keyBinding.keyName, icon);
      }

      return icon;
   }

   /**
    * Each texture is released from the owner before the map is emptied; later updates create fresh
    * entries.
    */
   public void clear() {
      for (IconEntry icon : (Collection<IconEntry>) this.entries.values()) {
         this.owner.deleteTexture(icon.texture);
      }

      this.entries.clear();
   }
}
