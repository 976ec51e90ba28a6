/*
 * Builds a small jointed figure from eight ModelParts, then poses and draws it each frame. The
 * constructor places every pivot 16 units lower on y. render first calls setRotationAngles with
 * the entity's motion values and then draws every part. For a child, the head group is drawn on
 * its own and the rest at half scale. Head, hairFront and nose share one pivot and copy the head's
 * angles, so they turn as a single unit.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class PlayerModel extends BaseModel {
   public ModelPart head;
   public ModelPart body;
   public ModelPart leftLeg;
   public ModelPart rightLeg;
   public ModelPart leftArm;
   public ModelPart rightArm;
   public ModelPart hairFront;
   public ModelPart nose;

   public PlayerModel() {
      // Every pivot y adds this offset. For example, the head pivot is at -1 + 16 = 15, the legs
      // at 19 and the arms at 13.
      int yOffset = 16;
      this.head = new ModelPart(this, 0, 0);
      this.head.addBox(-2, -6, -2, 4, 6, 3, 0.0F);
      this.head.setRotationPoint(0.0F, -1 + yOffset, -4);
      // hairFront and nose reuse the head's pivot (0, 15, -4). Copying the head's angles to them
      // in setRotationAngles keeps them attached when the head turns.
      this.hairFront = new ModelPart(this, 14, 0);
      this.hairFront.addBox(-2, -4, -4, 4, 2, 2, 0.0F);
      this.hairFront.setRotationPoint(0.0F, -1 + yOffset, -4);
      this.nose = new ModelPart(this, 14, 4);
      this.nose.addBox(-1, -2, -3, 2, 2, 2, 0.0F);
      this.nose.setRotationPoint(0.0F, -1 + yOffset, -4);
      this.body = new ModelPart(this, 0, 9);
      this.body.addBox(-3, -4, -3, 6, 8, 6, 0.0F);
      this.body.setRotationPoint(0.0F, yOffset, 0.0F);
      this.leftLeg = new ModelPart(this, 26, 0);
      this.leftLeg.addBox(-1, 0.0F, -3, 3, 5, 3);
      this.leftLeg.setRotationPoint(-2, 3 + yOffset, 1.0F);
      // The right leg matches the left leg's constructor arguments and box. Only its pivot x
      // differs: 1 instead of -2.
      this.rightLeg = new ModelPart(this, 26, 0);
      this.rightLeg.addBox(-1, 0.0F, -3, 3, 5, 3);
      this.rightLeg.setRotationPoint(1.0F, 3 + yOffset, 1.0F);
      this.leftArm = new ModelPart(this, 24, 13);
      this.leftArm.addBox(0.0F, 0.0F, -3, 1, 4, 6);
      this.leftArm.setRotationPoint(-4, -3 + yOffset, 0.0F);
      // The right arm shares the left arm's (24, 13) arguments. Its box starts at x -1 instead of
      // 0 and its pivot is at x 4 instead of -4, mirroring the left arm.
      this.rightArm = new ModelPart(this, 24, 13);
      this.rightArm.addBox(-1, 0.0F, -3, 1, 4, 6);
      this.rightArm.setRotationPoint(4, -3 + yOffset, 0.0F);
   }

   @Override
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // The angles are set before any part is drawn, so both branches render the current pose.
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      if (this.isChild) {
         // child: head is shifted, the rest is drawn at half scale
         float scaleDivisor = 2.0F;
         // Each push/pop pair confines its translate or scale to one group. Without the pops, the
         // half scale would persist into whatever renders next.
         GL11.glPushMatrix();
         // The head group is moved by 5 * scale on y and 2 * scale on z at full size.
         GL11.glTranslatef(0.0F, 5 * scale, 2.0F * scale);
         this.head.render(scale);
         this.hairFront.render(scale);
         this.nose.render(scale);
         GL11.glPopMatrix();
         GL11.glPushMatrix();
         // The translate runs after the glScalef, so the 24 * scale offset becomes 12 * scale in
         // model units.
         GL11.glScalef(1.0F / scaleDivisor, 1.0F / scaleDivisor, 1.0F / scaleDivisor);
         GL11.glTranslatef(0.0F, 24 * scale, 0.0F);
         this.body.render(scale);
         this.leftLeg.render(scale);
         this.rightLeg.render(scale);
         this.leftArm.render(scale);
         this.rightArm.render(scale);
         GL11.glPopMatrix();
      } else {
         // An adult draws all eight parts with no extra transform, in the same order as the child
         // branch.
         this.head.render(scale);
         this.hairFront.render(scale);
         this.nose.render(scale);
         this.body.render(scale);
         this.leftLeg.render(scale);
         this.rightLeg.render(scale);
         this.leftArm.render(scale);
         this.rightArm.render(scale);
      }
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
      // The head pitch and yaw are each divided by a fixed constant with no clamping, so large
      // inputs give large angles.
      this.head.rotateAngleX = headPitch / (465.52817F * 0.12307692F);
      this.head.rotateAngleY = netHeadYaw / (3.5384614F * 16.192286F);
      this.hairFront.rotateAngleX = this.head.rotateAngleX;
      this.hairFront.rotateAngleY = this.head.rotateAngleY;
      this.nose.rotateAngleX = this.head.rotateAngleX;
      this.nose.rotateAngleY = this.head.rotateAngleY;
      // The body tilt is a constant and does not depend on any argument.
      this.body.rotateAngleX = 1.6896552F * 0.929655F;
      // The legs swing with cos(limbSwing), scaled by limbSwingAmount, so limbSwingAmount = 0 means no
      // swing. The right leg's added phase offsets it from the left leg.
      this.leftLeg.rotateAngleX = MathHelper.cos(limbSwing * (0.4710505F * 1.4142857F)) * (3.5F * 0.4F) * limbSwingAmount;
      this.rightLeg.rotateAngleX =
              MathHelper.cos(limbSwing * (1.6F * 0.41637498F) + 2.7227137F * 1.1538461F) * (0.13636364F * 10.266666F) * limbSwingAmount;
      // The arms take ageInTicks with opposite signs, so they mirror each other.
      this.leftArm.rotateAngleZ = ageInTicks;
      this.rightArm.rotateAngleZ = -ageInTicks;
   }
}
