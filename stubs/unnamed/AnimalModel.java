// Stand-in for the game engine's four-legged animal models (cow, sheep and its fleece, wolf and its collar
// layer): a head, a level body and four legs that swing in pairs; the wolf's tail takes the tail angle
// handed in as the age. A layer's boxes grow by whole pixels on each side.
package unnamed;

public class AnimalModel extends BaseModel {
    private final ModelPart head, body, tail;
    private final ModelPart[] legs = new ModelPart[4];

    public AnimalModel(int legHeight, int grow, boolean withTail) {
        float top = 24 - legHeight;
        head = new ModelPart(this, 0, 0);
        head.addBox(-4 - grow, -4 - grow, -6 - grow, 8 + 2 * grow, 8 + 2 * grow, 6 + 2 * grow);
        head.setRotationPoint(0, top - 4, -8);
        body = new ModelPart(this, 28, 8);
        body.addBox(-5 - grow, -8 - grow, -7 - grow, 10 + 2 * grow, 16 + 2 * grow, 8 + 2 * grow);
        body.setRotationPoint(0, top + 1, 0);
        body.rotateAngleX = (float) Math.PI / 2;
        for (int i = 0; i < legs.length; i++) {
            legs[i] = new ModelPart(this, 0, 16);
            legs[i].addBox(-2 - grow, 0, -2 - grow, 4 + 2 * grow, legHeight, 4 + 2 * grow);
            legs[i].setRotationPoint(i % 2 == 0 ? -3 : 3, top, i < 2 ? -5 : 7);
        }
        tail = withTail ? new ModelPart(this, 9, 18) : null;
        if (tail != null) {
            tail.addBox(-1, 0, -1, 2, 8, 2);
            tail.setRotationPoint(0, top, 8);
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity);
        head.render(scale);
        body.render(scale);
        for (ModelPart leg : legs) {
            leg.render(scale);
        }
        if (tail != null) tail.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity) {
        head.rotateAngleY = (float) Math.toRadians(headYaw);
        head.rotateAngleX = (float) Math.toRadians(headPitch);
        for (int i = 0; i < legs.length; i++) {
            legs[i].rotateAngleX = MathHelper.cos(limbSwing * 0.66F + (i == 1 || i == 2 ? (float) Math.PI : 0)) * 1.4F * limbSwingAmount;
        }
        if (tail != null) tail.rotateAngleX = age;
    }
}
