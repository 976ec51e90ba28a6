// Stand-in for the game engine's leash knot model: a small knot around the fence post.
package unnamed;

public class LeashModel extends BaseModel {
    private final ModelPart knot;

    public LeashModel() {
        knot = new ModelPart(this, 0, 0);
        knot.addBox(-3, -8, -3, 6, 8, 6);
        knot.setRotationPoint(0, 0, 0);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
        knot.rotateAngleY = headYaw / (180F / (float) Math.PI);
        knot.render(scale);
    }
}
