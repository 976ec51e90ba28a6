/*
 * Fills a Guava cache of player textures, fetching each GameProfile's texture map from the game's
 * session service.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.mojang.authlib.GameProfile;

import java.util.Map;

class TextureCacheLoader extends CacheLoader {
   final SkinManager owner;

   TextureCacheLoader(SkinManager owner) {
      super();
      this.owner = owner;
   }

   public Map loadTextures(GameProfile gameprofile) {
      return Minecraft.getMinecraft().getSessionService().getTextures(gameprofile, false);
   }

   @Override
   public Object load(Object key) {
      // Keys must be GameProfile objects, since the cast fails otherwise.
      return this.loadTextures((GameProfile)key);
   }
}
