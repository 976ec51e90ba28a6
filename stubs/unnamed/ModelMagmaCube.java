// Stand-in for the game engine's magma cube model: eight stacked slices around a core; the slices spread
// apart as the cube squishes.
package unnamed;

public class ModelMagmaCube extends BaseModel {
    private final ModelPart[] slices = new ModelPart[8];
    private final ModelPart core;

    public ModelMagmaCube() {
        for (int i = 0; i < slices.length; i++) {
            slices[i] = new ModelPart(this, 0, i * 2);
            slices[i].addBox(-4, 16 + i, -4, 8, 1, 8);
        }
        core = new ModelPart(this, 0, 16);
        core.addBox(-2, 18, -2, 4, 4, 4);
    }

    @Override
    public void setLivingAnimations(EntityLiving entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        SlimeEntity cube = (SlimeEntity) entity;
        float squish = Math.max(0, cube.prevSquishFactor + (cube.squishFactor - cube.prevSquishFactor) * partialTicks);
        for (int i = 0; i < slices.length; i++) {
            // Offsets run up from the bottom slice; the game's magma cube centres them on the
            // fifth slice.
            slices[i].rotationPointY = (i - 7) * squish * 1.7F;
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
        core.render(scale);
        for (ModelPart slice : slices) {
            slice.render(scale);
        }
    }
}
