// Stand-in for the game engine's biped model: head, body, arms, legs and the cloak, posed from the walk, the
// head turn and the swing, then drawn.
package unnamed;

public class ModelBiped extends BaseModel {
    public ModelPart head, body, rightArm, leftArm, rightLeg, leftLeg, cloak;
    public float swingProgress;

    public ModelBiped() {
        this(0.0F, 0.0F, 64, 64);
    }

    public ModelBiped(float scale, float yOffset, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        boolean wide = textureHeight == 64;
        head = part(0, 0, -4, -8, -4, 8, 8, 8, scale, 0, yOffset);
        body = part(16, 16, -4, 0, -2, 8, 12, 4, scale, 0, yOffset);
        rightArm = part(40, 16, -3, -2, -2, 4, 12, 4, scale, -5, 2 + yOffset);
        leftArm = part(wide ? 32 : 40, wide ? 48 : 16, -1, -2, -2, 4, 12, 4, scale, 5, 2 + yOffset);
        rightLeg = part(0, 16, -2, 0, -2, 4, 12, 4, scale, -1.9F, 12 + yOffset);
        leftLeg = part(wide ? 16 : 0, wide ? 48 : 16, -2, 0, -2, 4, 12, 4, scale, 1.9F, 12 + yOffset);
        cloak = new ModelPart(this, 0, 0).setTextureSize(64, 32).addBox(-5, 0, -1, 10, 16, 1, scale);
    }

    private ModelPart part(int u, int v, float x, float y, float z, int w, int h, int d, float scale, float px, float py) {
        ModelPart part = new ModelPart(this, u, v).addBox(x, y, z, w, h, d, scale);
        part.setRotationPoint(px, py, 0);
        return part;
    }

    /**
     * swingProgress is never read; the game's biped swings the arm with it.
     */
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
        for (ModelPart part : new ModelPart[]{head, body, rightArm, leftArm, rightLeg, leftLeg}) {
            part.rotateAngleX = part.rotateAngleY = part.rotateAngleZ = part.offsetX = 0.0F;
        }
        head.rotateAngleY = headYaw / (180F / (float) Math.PI);
        head.rotateAngleX = headPitch / (180F / (float) Math.PI);
        rightArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        leftArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * limbSwingAmount;
        rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        rightArm.rotateAngleZ = MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        leftArm.rotateAngleZ = -rightArm.rotateAngleZ;
    }

    /**
     * Draws the six parts as posed; the game's biped render takes the entity, calls
     * setRotationAngles first and adds a headwear layer.
     */
    public void render(float scale) {
        for (ModelPart part : new ModelPart[]{head, body, rightArm, leftArm, rightLeg, leftLeg}) {
            part.render(scale);
        }
    }
}
