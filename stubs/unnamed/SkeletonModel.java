// Stand-in for the game engine's skeleton model: a thin-limbed biped whose legs and arms swing as it walks.
package unnamed;

public class SkeletonModel extends BaseModel {
    private final ModelPart head, body, rightArm, leftArm, rightLeg, leftLeg;

    public SkeletonModel() {
        head = part(0, 0, -4, -8, -4, 8, 8, 8, 0, 0);
        body = part(16, 16, -4, 0, -2, 8, 12, 4, 0, 0);
        rightArm = part(40, 16, -1, -2, -1, 2, 12, 2, -5, 2);
        leftArm = part(40, 16, -1, -2, -1, 2, 12, 2, 5, 2);
        rightLeg = part(0, 16, -1, 0, -1, 2, 12, 2, -2, 12);
        leftLeg = part(0, 16, -1, 0, -1, 2, 12, 2, 2, 12);
    }

    private ModelPart part(int u, int v, float x, float y, float z, int w, int h, int d, float px, float py) {
        ModelPart part = new ModelPart(this, u, v);
        part.addBox(x, y, z, w, h, d);
        part.setRotationPoint(px, py, 0);
        return part;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity);
        for (ModelPart part : new ModelPart[]{head, body, rightArm, leftArm, rightLeg, leftLeg}) {
            part.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity) {
        head.rotateAngleY = (float) Math.toRadians(headYaw);
        head.rotateAngleX = (float) Math.toRadians(headPitch);
        // Legs here swing with amplitude 1, unlike the game's biped model, which swings them at a
        // 0.6662 rate with amplitude 1.4.
        float swing = MathHelper.cos(limbSwing * 0.6F) * limbSwingAmount;
        rightLeg.rotateAngleX = leftArm.rotateAngleX = swing;
        leftLeg.rotateAngleX = rightArm.rotateAngleX = -swing;
        rightArm.rotateAngleZ = 0.05F * MathHelper.sin(age * 0.1F) + 0.05F;
        leftArm.rotateAngleZ = -rightArm.rotateAngleZ;
    }
}
