// Stand-in for the game engine's ghast model: a cube body with nine tentacles that sway with age.
package unnamed;

public class GhastModel extends BaseModel {
    private final ModelPart body;
    private final ModelPart[] tentacles = new ModelPart[9];

    public GhastModel() {
        body = new ModelPart(this, 0, 0);
        body.addBox(-8, -8, -8, 16, 16, 16);
        body.setRotationPoint(0, 8, 0);
        for (int i = 0; i < tentacles.length; i++) {
            tentacles[i] = new ModelPart(this, 0, 0);
            tentacles[i].addBox(-1, 0, -1, 2, 3 + i * 7 % 6, 2);
            tentacles[i].setRotationPoint((i % 3 - 1) * 5, 16, (i / 3 - 1) * 5);
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity);
        body.render(scale);
        for (ModelPart tentacle : tentacles) {
            tentacle.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity) {
        for (int i = 0; i < tentacles.length; i++) {
            tentacles[i].rotateAngleX = 0.2F * MathHelper.sin(age * 0.3F + i) + 0.4F;
        }
    }
}
