package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

/**
 * Runs on the main thread with the textures SkinLoadTask gathered: loads the skin and the cape and
 * tells the task's callback of each.
 */
class SkinApplyTask implements Runnable {
    final SkinLoadTask task;
    final Map textures;

    SkinApplyTask(SkinLoadTask task, Map textures) {
        this.task = task;
        this.textures = textures;
    }

    @Override
    public void run() {
        for (MinecraftProfileTexture.Type type : new MinecraftProfileTexture.Type[]{MinecraftProfileTexture.Type.SKIN, MinecraftProfileTexture.Type.CAPE}) {
            if (textures.containsKey(type)) {
                task.skinManager.loadSkin((MinecraftProfileTexture) textures.get(type), type, task.callback);
            }
        }
    }
}
