/*
 * Builds a six-part jointed figure on a 128 by 128 texture and poses it each frame. The
 * constructor adds boxes to each part around its rotation point, inflated by expand and shifted
 * vertically by offset. setLivingAnimations sets the arm angles, and setRotationAngles, which
 * render calls, sets the head and leg angles. render then draws every part, so the arms keep
 * whatever pose the last setLivingAnimations call gave them.
 */
package unnamed;

public class ModelBody extends BaseModel {

  public ModelPart head;
  public ModelPart body;
  public ModelPart leftArm;
  public ModelPart rightArm;
  public ModelPart leftLeg;
  public ModelPart rightLeg;

  public ModelBody() {
    this(0);
  }

  public ModelBody(float expand) {
    this(expand, -7);
  }

  public ModelBody(float expand, float offset) {
    int textureWidth = 128;
    int textureHeight = 128;

    // Head
    head = (new ModelPart(this)).setTextureSize(textureWidth, textureHeight);
    head.setRotationPoint(0, 0 + offset, -2);
    head.setTextureOffset(0, 0).addBox(-4, -12, 1.0128205f * -5.43038f, 8, 10, 8, expand);
    head.setTextureOffset(24, 0).addBox(-1, -5, -3.9516127f * 1.8979592f, 2, 4, 2, expand);

    // Body
    body = (new ModelPart(this)).setTextureSize(textureWidth, textureHeight);
    body.setRotationPoint(0, 0 + offset, 0);
    body.setTextureOffset(0, 40).addBox(-9, -2, -6, 18, 12, 11, expand);
    body.setTextureOffset(0, 70).addBox(-3.9244187f * 1.1466666f, 10, -3, 9, 5, 6,
        expand + 0.93333334f * 0.53571427f);

    // Arms
    leftArm = (new ModelPart(this)).setTextureSize(textureWidth, textureHeight);
    // Arm rotation points stay at height -7 whatever offset is passed, unlike the head, body and
    // legs.
    leftArm.setRotationPoint(0, -7, 0);
    leftArm.setTextureOffset(60, 21).addBox(-13, 0.31914893f * -7.8333335f, -3, 4, 30, 6, expand);
    rightArm = (new ModelPart(this)).setTextureSize(textureWidth, textureHeight);
    rightArm.setRotationPoint(0, -7, 0);
    rightArm.setTextureOffset(60, 58).addBox(9, 3.0f * -0.8333333f, -3, 4, 30, 6, expand);

    // Legs
    leftLeg = (new ModelPart(this, 0, 22)).setTextureSize(textureWidth, textureHeight);
    leftLeg.setRotationPoint(-4, 18 + offset, 0);
    leftLeg.setTextureOffset(37, 0).addBox(1.7058823f * -2.0517242f, -3, -3, 6, 16, 5, expand);
    rightLeg = (new ModelPart(this, 0, 22)).setTextureSize(textureWidth, textureHeight);
    rightLeg.flipU = true;
    rightLeg.setTextureOffset(60, 0).setRotationPoint(5, 18 + offset, 0);
    rightLeg.addBox(-3.2812498f * 1.0666667f, -3, -3, 6, 16, 5, expand);
  }

  @Override
  public void render(Entity entity, float limbSwing, float limbSwingRate, float ageInTicks,
      float netHeadYaw, float headPitch, float scale) {
    setRotationAngles(limbSwing, limbSwingRate, ageInTicks, netHeadYaw, headPitch, scale, entity);
    head.render(scale);
    body.render(scale);
    leftLeg.render(scale);
    rightLeg.render(scale);
    leftArm.render(scale);
    rightArm.render(scale);
  }

  @Override
  public void setRotationAngles(float limbSwing, float limbSwingRate, float ageInTicks,
      float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
    head.rotateAngleY = netHeadYaw / (1.8787879f * 30.49614f);
    head.rotateAngleX = headPitch / (7.4545455f * 7.686019f);
    // The two legs use coefficients of opposite sign on the same wave, so they swing in opposite
    // directions, and a limbSwingRate of 0 leaves both straight; the Y angles are reset on each
    // call so no earlier turn carries over.
    leftLeg.rotateAngleX = 1.1707317f * -1.28125f * smoothWave(limbSwing, 13) * limbSwingRate;
    rightLeg.rotateAngleX = 0.44444445f * 3.375f * smoothWave(limbSwing, 13) * limbSwingRate;
    leftLeg.rotateAngleY = 0;
    rightLeg.rotateAngleY = 0;
  }

  @Override
  public void setLivingAnimations(EntityLiving entity, float limbSwing, float limbSwingAmount,
      float partialTicks) {
    // The cast requires entity to be a Mob; any other EntityLiving throws ClassCastException.
    Mob mob = (Mob) entity;
    int hurtTime = mob.getHurtTime();
    // Hurt takes priority over death and walking, and subtracting partialTicks from hurtTime
    // smooths the swing between ticks.
    if (hurtTime > 0) {
      leftArm.rotateAngleX = -2 + 28.5f * 0.05263158f * smoothWave(hurtTime - partialTicks, 10);
      rightArm.rotateAngleX = -2 + 33f * (1f / 22f) * smoothWave(hurtTime - partialTicks, 10);
    } else {
      int deathTime = mob.getDeathTime();
      if (deathTime > 0) {
        // The death pose reads deathTime without partialTicks, so it changes only once per tick,
        // while the right arm is held at 0.
        leftArm.rotateAngleX = 1.0235294f * -0.78160924f
            + 0.031111112f * 0.8035714f * smoothWave(deathTime, 70);
        rightArm.rotateAngleX = 0;
      } else {
        // While walking, the arms follow the same wave as the legs with opposite-signed terms, and
        // a limbSwingAmount of 0 brings both to 0.
        leftArm.rotateAngleX = ((-0.24571429f * 0.81395346f)
            + (1.032258f * 1.453125f) * smoothWave(limbSwing, 13)) * limbSwingAmount;
        rightArm.rotateAngleX =
            ((1.4347826f * -0.13939394f) - (1.76f * 0.85227275f) * smoothWave(limbSwing, 13))
                * limbSwingAmount;
      }
    }
  }

  // Triangle wave over cycleLength, ranging from -1 to 1 for non-negative x.
  private float smoothWave(float x, float cycleLength) {
    // The absolute term is the distance of x from mid-cycle: with cycleLength 13, x of 6.5 gives 0
    // and x of 0 gives 6.5, before the shift and the division.
    return (Math.abs((x % cycleLength) - cycleLength * 0.5f)
        - cycleLength * (1.9268292f * 0.12974684f))
        / (cycleLength * (0.18604651f * 1.34375f));
  }

}
