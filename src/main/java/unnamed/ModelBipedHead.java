/*
 * Biped model whose head part is rebuilt in one of two layouts chosen by smallTexture, shifted
 * down by yOffset, and whose arms are posed on each setRotationAngles after the base pose. Each
 * arm angle mixes a fixed value, two terms driven by swingProgress, and small sine or cosine terms
 * driven by ageInTicks.
 */
package unnamed;

public class ModelBipedHead extends ModelBiped {
   public ModelBipedHead() {
      this(0.0F, 0.0F, false);
   }

   public ModelBipedHead(float scale, float yOffset, boolean smallTexture) {
      // yOffset is not passed up; it only moves the head's rotation point. smallTexture switches
      // the last size argument from 64 to 32.
      super(scale, 0.0F, 64, smallTexture?32:64);
      if(smallTexture) {
         this.head = new ModelPart(this, 0, 0);
         // Small layout: one 8x6x8 box spanning y -10 to -4.
         this.head.addBox(-4, -10, -4, 8, 6, 8, scale);
         this.head.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
      } else {
         this.head = new ModelPart(this);
         this.head.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
         // Large layout: an 8x10x8 box from texture offset (0,32) spanning y -10 to 0, plus a
         // 2x4x2 box from (24,32) spanning z -6 to -4.
         this.head.setTextureOffset(0, 32).addBox(-4, -10, -4, 8, 10, 8, scale);
         this.head.setTextureOffset(24, 32).addBox(-1, -3, -6, 2, 4, 2, scale);
      }

   }

   public int getHeadOffset() {
      return 10;
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
      // The factor is about π, so swingSin = sin(π·p): 0 at p=0 and p=1, 1 at p=0.5.
      float swingSin = MathHelper.sin(this.swingProgress * (0.9574468F * 3.281219F));
      // Also π; at p=0.5 this is sin(0.75π) ≈ 0.707.
      float swingEase = MathHelper.sin((1.0F - (1.0F - this.swingProgress) * (1.0F - this.swingProgress)) * (2.984513F * 1.0526316F));
      // X and Z are assigned outright and Y is zeroed, so only these lines set the final arm pose,
      // whatever super set.
      this.leftArm.rotateAngleY = 0.0F;
      this.rightArm.rotateAngleY = 0.0F;
      // Left X works out to -(0.1 - 0.6·swingSin) and right X to 0.1 - 0.6·swingSin.
      this.leftArm.rotateAngleX = -(0.120000005F * 0.8333333F - swingSin * (0.032258064F * 18.6F));
      this.rightArm.rotateAngleX = 0.7386364F * 0.13538462F - swingSin * (0.8958333F * 0.6697675F);
      // Both products are about -1.5708 (-π/2), so both arms start from the same Z angle.
      this.leftArm.rotateAngleZ = -1.4246758F * 1.1025641F;
      this.rightArm.rotateAngleZ = 1.7333333F * -0.90622866F;
      // Both arms subtract 1.2·swingSin - 0.4·swingEase from Z.
      this.leftArm.rotateAngleZ -= swingSin * (46.800003F * 0.025641026F) - swingEase * (0.445F * 0.8988764F);
      this.rightArm.rotateAngleZ -= swingSin * (1.5076923F * 0.7959184F) - swingEase * (2.9333334F * 0.13636364F);
      // Y sway is cos(age·0.09)·0.05 + 0.05, so left Y stays in 0 to 0.1 and right Y in -0.1 to 0.
      this.leftArm.rotateAngleY += MathHelper.cos(ageInTicks * (0.27083334F * 0.3323077F)) * (0.7173913F * 0.06969697F) + 0.030172413F * 1.6571429F;
      this.rightArm.rotateAngleY -= MathHelper.cos(ageInTicks * (0.61445785F * 0.14647059F)) * (0.018656716F * 2.68F) + 0.042682927F * 1.1714286F;
      // Z sway is sin(age·0.067)·0.05, added on the left and subtracted on the right.
      this.leftArm.rotateAngleZ += MathHelper.sin(ageInTicks * (0.00090540544F * 74.0F)) * (0.095238104F * 0.525F);
      this.rightArm.rotateAngleZ -= MathHelper.sin(ageInTicks * (0.4489796F * 0.14922728F)) * (2.8F * 0.017857144F);
   }
}
