package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The head, hairFront and nose share the pivot (0, 15, -4) and copy the head's angles, so they
 * turn as one piece.
 */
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
      // Every pivot is shifted by yOffset. For example, head -1 + 16 = 15, legs 3 + 16 = 19, arms
      // -3 + 16 = 13.
      int yOffset = 16;
      this.head = new ModelPart(this, 0, 0);
      this.head.addBox(-2, -6, -2, 4, 6, 3, 0.0F);
      this.head.setRotationPoint(0.0F, -1 + yOffset, -4);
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
      this.rightLeg = new ModelPart(this, 26, 0);
      this.rightLeg.addBox(-1, 0.0F, -3, 3, 5, 3);
      this.rightLeg.setRotationPoint(1.0F, 3 + yOffset, 1.0F);
      this.leftArm = new ModelPart(this, 24, 13);
      this.leftArm.addBox(0.0F, 0.0F, -3, 1, 4, 6);
      this.leftArm.setRotationPoint(-4, -3 + yOffset, 0.0F);
      this.rightArm = new ModelPart(this, 24, 13);
      this.rightArm.addBox(-1, 0.0F, -3, 1, 4, 6);
      this.rightArm.setRotationPoint(4, -3 + yOffset, 0.0F);
   }

   @Override
   public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
      // Angles are set before any part is drawn, because render uses the current values.
      this.setRotationAngles(f, f1, f2, f3, f4, f5, entity);
      if (this.isChild) {
         // child: head is shifted, the rest is drawn at half scale
         float f6 = 2.0F;
         GL11.glPushMatrix();
         // The head group is moved by 5 * f5 on y and 2 * f5 on z at full size.
         GL11.glTranslatef(0.0F, 5 * f5, 2.0F * f5);
         this.head.render(f5);
         this.hairFront.render(f5);
         this.nose.render(f5);
         GL11.glPopMatrix();
         GL11.glPushMatrix();
         // The translate runs after the scale, so the 24 * f5 offset becomes 12 * f5 in model
         // units.
         GL11.glScalef(1.0F / f6, 1.0F / f6, 1.0F / f6);
         GL11.glTranslatef(0.0F, 24 * f5, 0.0F);
         this.body.render(f5);
         this.leftLeg.render(f5);
         this.rightLeg.render(f5);
         this.leftArm.render(f5);
         this.rightArm.render(f5);
         GL11.glPopMatrix();
      } else {
         this.head.render(f5);
         this.hairFront.render(f5);
         this.nose.render(f5);
         this.body.render(f5);
         this.leftLeg.render(f5);
         this.rightLeg.render(f5);
         this.leftArm.render(f5);
         this.rightArm.render(f5);
      }
   }

   @Override
   public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
      this.head.rotateAngleX = f4 / (465.52817F * 0.12307692F);
      this.head.rotateAngleY = f3 / (3.5384614F * 16.192286F);
      this.hairFront.rotateAngleX = this.head.rotateAngleX;
      this.hairFront.rotateAngleY = this.head.rotateAngleY;
      this.nose.rotateAngleX = this.head.rotateAngleX;
      this.nose.rotateAngleY = this.head.rotateAngleY;
      // The body tilt is constant and ignores every input.
      this.body.rotateAngleX = 1.6896552F * 0.929655F;
      // The legs swing with cos(f), scaled by f1, so f1 = 0 means no swing. The right leg's added
      // phase offsets it from the left leg.
      this.leftLeg.rotateAngleX = MathHelper.cos(f * (0.4710505F * 1.4142857F)) * (3.5F * 0.4F) * f1;
      this.rightLeg.rotateAngleX =
              MathHelper.cos(f * (1.6F * 0.41637498F) + 2.7227137F * 1.1538461F) * (0.13636364F * 10.266666F) * f1;
      // The arms take f2 with opposite signs, so they mirror each other.
      this.leftArm.rotateAngleZ = f2;
      this.rightArm.rotateAngleZ = -f2;
   }
}
