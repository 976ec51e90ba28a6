// Stand-in for the game engine's model base: the hooks a renderer calls (living animations, then render,
// which poses the parts with setRotationAngles and draws them), the child flag, the texture size the parts
// take, and texture offsets by part and box name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BaseModel {
    public float textureWidth = 64, textureHeight = 32;
    public boolean isChild;
    private final Map<String, int[]> textureOffsets = new HashMap<>();

    public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
    }

    public void setRotationAngles(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity) {
    }

    public void setLivingAnimations(EntityLiving entity, float limbSwing, float limbSwingAmount, float partialTicks) {
    }

    protected void setTextureOffset(String name, int u, int v) {
        textureOffsets.put(name, new int[]{u, v});
    }

    public int[] getTextureOffset(String name) {
        return textureOffsets.get(name);
    }
}
