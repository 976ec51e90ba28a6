// Stand-in for the game engine's spider model: head, neck, body and eight legs spread to the sides that step
// as it walks.
package unnamed;

public class SpiderModel extends BaseModel {
    private final ModelPart head, neck, body;
    private final ModelPart[] legs = new ModelPart[8];

    public SpiderModel() {
        head = new ModelPart(this, 32, 4);
        head.addBox(-4, -4, -8, 8, 8, 8);
        head.setRotationPoint(0, 15, -3);
        neck = new ModelPart(this, 0, 0);
        neck.addBox(-3, -3, -3, 6, 6, 6);
        neck.setRotationPoint(0, 15, 0);
        body = new ModelPart(this, 0, 12);
        body.addBox(-5, -4, -6, 10, 8, 12);
        body.setRotationPoint(0, 15, 9);
        for (int i = 0; i < legs.length; i++) {
            legs[i] = new ModelPart(this, 18, 0);
            legs[i].addBox(i % 2 == 0 ? -15 : -1, -1, -1, 16, 2, 2);
            legs[i].setRotationPoint(i % 2 == 0 ? -4 : 4, 15, 2 - i / 2);
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity);
        head.render(scale);
        neck.render(scale);
        body.render(scale);
        for (ModelPart leg : legs) {
            leg.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity) {
        head.rotateAngleY = (float) Math.toRadians(headYaw);
        head.rotateAngleX = (float) Math.toRadians(headPitch);
        for (int i = 0; i < legs.length; i++) {
            float side = i % 2 == 0 ? 1 : -1, pair = i / 2;
            // Simpler than the engine's spider: one cosine swing per leg pair about Y and a fixed
            // 0.6 tilt, with no lifting of the feet.
            float step = MathHelper.cos(limbSwing * 1.2F + pair * 1.6F) * 0.4F * limbSwingAmount;
            legs[i].rotateAngleY = side * ((pair - 1.5F) * 0.35F + step);
            legs[i].rotateAngleZ = side * 0.6F;
        }
    }
}
