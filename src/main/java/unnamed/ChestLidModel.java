/*
 * Builds a one-part lid model, an 8x8x8 box spanning y -8 to 0 around its rotation point at the
 * origin. Texture size and UV offset come from the constructor, with defaults of 64x64 at (0, 35).
 * render sets yaw and pitch from head angles in degrees, then draws the part.
 */
package unnamed;

public class ChestLidModel extends BaseModel
{

  public ModelPart lid;

  public ChestLidModel()
  {
    this(0, 35, 64, 64);
  }

  public ChestLidModel(int x, int y, int width, int height)
  {
    this.textureWidth = width;
    this.textureHeight = height;

    this.lid = new ModelPart(this, x, y);
    this.lid.addBox(-4, -8, -4, 8, 8, 8, 0.0F);
    this.lid.setRotationPoint(0.0F, 0.0F, 0.0F);
  }

  @Override
  public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float rotationYawHead,
      float rotationPitch, float scale)
  {
    this.setRotationAngles(limbSwing, limbSwingAmount, age, rotationYawHead, rotationPitch, scale, entity);
    this.lid.render(scale);
  }

  @Override
  public void setRotationAngles(float limbSwing, float limbSwingAmount, float age, float rotationYawHead,
      float rotationPitch, float scale, Entity entity)
  {
    super.setRotationAngles(limbSwing, limbSwingAmount, age, rotationYawHead, rotationPitch, scale, entity);

    // Degrees to radians
    this.lid.rotateAngleY = rotationYawHead / (25.277548F * 2.2666667F);
    // Both divisors multiply to about 57.3, so a pitch of 90 degrees gives about 1.571 radians.
    this.lid.rotateAngleX = rotationPitch / (4.571429F * 12.53345F);
  }
}
