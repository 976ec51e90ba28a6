/*
 * Runnable that collects a profile's textures through the session service and hands the result to
 * a SkinApplyTask on the client thread.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.InsecureTextureException;

import java.util.HashMap;

class SkinLoadTask implements Runnable {

    final GameProfile profile;
    final boolean requireSecure;
    final SkinAvailableCallback callback;
    final SkinManager skinManager;

    SkinLoadTask(SkinManager skinManager, GameProfile profile, boolean requireSecure, SkinAvailableCallback callback) {
        this.skinManager = skinManager;
        this.profile = profile;
        this.requireSecure = requireSecure;
        this.callback = callback;
    }

    @Override
    public void run() {
        HashMap map = Maps.newHashMap();

        try {
            // If secure textures are required and the check fails, the exception is swallowed and
            // the map stays empty.
            map.putAll(this.skinManager.sessionService.getTextures(this.profile, this.requireSecure));
        } catch (InsecureTextureException insecuretextureexception) {
            ;
        }

        // for the local player, fall back to freshly fetched profile properties
        if (map.isEmpty() && this.profile.getId().equals(Minecraft.getMinecraft().getSession().getGameProfile().getId())) {
            // This fallback applies only to the local player: it fetches the profile properties
            // again and reads the textures without requiring them to be secure.
            map.putAll(this.skinManager.sessionService.getTextures(
                    this.skinManager.sessionService.fillProfileProperties(this.profile, false), false));
        }

        // The apply step is queued with addScheduledTask, so it runs on the client thread and not
        // this worker. The map may still be empty here.
        Minecraft.getMinecraft().addScheduledTask(new SkinApplyTask(this, map));
    }

}
