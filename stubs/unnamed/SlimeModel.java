// Stand-in for the game engine's slime model: the translucent outer cube (texture row 0), or the core with
// eyes and mouth (any other row).
package unnamed;

public class SlimeModel extends BaseModel {
    private final ModelPart[] parts;

    public SlimeModel(int textureV) {
        if (textureV == 0) {
            parts = new ModelPart[]{box(0, 0, -4, 16, -4, 8)};
        } else {
            parts = new ModelPart[]{box(0, textureV, -3, 17, -3, 6), box(32, 0, -3.25F, 18, -3.5F, 2),
                    box(32, 4, 1.25F, 18, -3.5F, 2), box(32, 8, 0, 21, -3.5F, 1)};
        }
    }

    private ModelPart box(int u, int v, float x, float y, float z, int size) {
        ModelPart part = new ModelPart(this, u, v);
        part.addBox(x, y, z, size, size, size);
        return part;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
        for (ModelPart part : parts) {
            part.render(scale);
        }
    }
}
