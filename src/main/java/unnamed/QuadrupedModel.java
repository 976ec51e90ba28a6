/*
 * Builds a four-legged box model of a head, body, two tail segments and four limbs, and poses it
 * each frame. setLivingAnimations resets every part's rotation point to the standing layout, then
 * applies a child, sneaking or sitting variant and records the choice in animationState. render
 * calls setRotationAngles, which reads animationState to pick a gait and tail swing, then draws
 * the parts, scaled down for children, so the pose last set by setLivingAnimations shapes each
 * render.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class QuadrupedModel extends BaseModel {
	ModelPart head;

	ModelPart body;
	ModelPart tailLeft;
	ModelPart tailRight;

	ModelPart legLeft;
	ModelPart legRight;
	ModelPart armLeft;
	ModelPart armRight;

	/** This is used to keep track of the current state of this model - child, normal, sneaking, sitting. */
	int animationState = 1;

	/**
	 * The qualified texture offsets are registered before the head's named boxes are added;
	 * rotation points set here equal the standing values setLivingAnimations reassigns, e.g. body
	 * Y 17 - 5 = 12 and Z 2 - 12 = -10.
	 */
	public QuadrupedModel()
	{
		this.setTextureOffset("head.main", 0, 0);
		this.setTextureOffset("head.nose", 0, 24);
		this.setTextureOffset("head.ear1", 0, 10);
		this.setTextureOffset("head.ear2", 6, 10);
		this.head = new ModelPart(this, "head");
		this.head.addBox("main", -2.5F, -2, -3, 5, 4, 5);
		this.head.addBox("nose", -1.5F, 0.0F, -4, 3, 2, 2);
		this.head.addBox("ear1", -2, -3, 0.0F, 1, 1, 2);
		this.head.addBox("ear2", 1.0F, -3, 0.0F, 1, 1, 2);
		this.head.setRotationPoint(0.0F, 15, -9);
		this.body = new ModelPart(this, 20, 0);
		this.body.addBox(-2, 3, -8, 4, 16, 6, 0.0F);
		this.body.setRotationPoint(0.0F, 12, -10);
		this.tailLeft = new ModelPart(this, 0, 15);
		this.tailLeft.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
		this.tailLeft.rotateAngleX = 0.9F;
		this.tailLeft.setRotationPoint(0.0F, 15, 8);
		this.tailRight = new ModelPart(this, 4, 15);
		this.tailRight.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
		this.tailRight.setRotationPoint(0.0F, 20, 14);
		this.armRight = new ModelPart(this, 8, 13);
		this.armRight.addBox(-1, 0.0F, 1.0F, 2, 6, 2);
		this.armRight.setRotationPoint(1.1F, 18, 5);
		this.armLeft = new ModelPart(this, 8, 13);
		this.armLeft.addBox(-1, 0.0F, 1.0F, 2, 6, 2);
		this.armLeft.setRotationPoint(-1.1F, 18, 5);
		this.legLeft = new ModelPart(this, 40, 0);
		this.legLeft.addBox(-1, 0.0F, 0.0F, 2, 10, 2);
		this.legLeft.setRotationPoint(1.2F, 13.8F, -5);
		this.legRight = new ModelPart(this, 40, 0);
		this.legRight.addBox(-1, 0.0F, 0.0F, 2, 10, 2);
		this.legRight.setRotationPoint(-1.2F, 13.8F, -5);
	}

	/**
	 * Rotation angles are set before drawing, so limbs render in this frame's pose. scale is the
	 * unit scale passed to each part.
	 */
	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

		if (this.isChild)
		{
			// The head is drawn at 1.5 / k = 0.75 size and the other parts at 1 / k = 0.5, giving
			// a child a proportionally larger head; each scale sits in its own push/pop so it does
			// not leak into the next group or later drawing.
			float k = 2.0F;
			GL11.glPushMatrix();
			GL11.glScalef(1.5F / k, 1.5F / k, 1.5F / k);
			GL11.glTranslatef(0.0F, 10 * scale, 4 * scale);
			this.head.render(scale);
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glScalef(1.0F / k, 1.0F / k, 1.0F / k);
			// The shift is in model units: with scale = 0.0625 it is 24 * 0.0625 = 1.5 after
			// scaling.
			GL11.glTranslatef(0.0F, 24 * scale, 0.0F);
			this.body.render(scale);
			this.armRight.render(scale);
			this.armLeft.render(scale);
			this.legLeft.render(scale);
			this.legRight.render(scale);
			this.tailLeft.render(scale);
			this.tailRight.render(scale);
			GL11.glPopMatrix();
		}
		else
		{
			// Adults draw all eight parts unscaled in the caller's matrix.
			this.head.render(scale);
			this.body.render(scale);
			this.tailLeft.render(scale);
			this.tailRight.render(scale);
			this.armRight.render(scale);
			this.armLeft.render(scale);
			this.legLeft.render(scale);
			this.legRight.render(scale);
		}
	}

	/**
	 * Sets the model's various rotation angles from the limb swing and head rotation.
	 */
	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
	{
		// Converts degrees to radians by dividing by 180/π, e.g. a headPitch of 90 gives about
		// 1.5708.
		this.head.rotateAngleX = headPitch / (180F / (float)Math.PI);
		this.head.rotateAngleY = netHeadYaw / (180F / (float)Math.PI);

		// Sitting skips the rest, so the body, limb and tail angles set by setLivingAnimations
		// stay in place; every other state overwrites them here, including the child's π/2
		// right-tail angle.
		if (this.animationState != 3)
		{
			this.body.rotateAngleX = ((float)Math.PI / 2F);

			if (this.animationState == 2)
			{
				// Sneaking: the arms swing nearly together (phases 0 and 0.3) and the legs
				// opposite them; each peak angle equals limbSwingAmount, so at amount 0 every limb
				// holds at 0 and the right tail at 1.7278761.
				this.armRight.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
				this.armLeft.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 0.3F) * 1.0F * limbSwingAmount;
				this.legLeft.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI + 0.3F) * 1.0F * limbSwingAmount;
				this.legRight.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.0F * limbSwingAmount;
				this.tailRight.rotateAngleX = 1.7278761F + 0.31415927F * MathHelper.cos(limbSwing) * limbSwingAmount;
			}
			else
			{
				// Walking and child: diagonal pairs share a phase, right arm with right leg at 0,
				// left arm with left leg at π.
				this.armRight.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
				this.armLeft.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.0F * limbSwingAmount;
				this.legLeft.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.0F * limbSwingAmount;
				this.legRight.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;

				// Tail swing amplitude is π/4 when walking and 0.47123894 in the child state 0.
				if (this.animationState == 1)
				{
					this.tailRight.rotateAngleX = 1.7278761F + ((float)Math.PI / 4F) * MathHelper.cos(limbSwing) * limbSwingAmount;
				}
				else
				{
					this.tailRight.rotateAngleX = 1.7278761F + 0.47123894F * MathHelper.cos(limbSwing) * limbSwingAmount;
				}
			}
		}
	}

	@Override
	public void setLivingAnimations(EntityLiving entity, float limbSwing, float limbSwingAmount, float partialTicks)
	{
		// An argument that is not an EntityMob throws ClassCastException here.
		EntityMob entityanimal = (EntityMob)entity;
		// Each call starts from the standing layout so an earlier child or sitting pose does not
		// persist; limb angles are not reset here, as setRotationAngles rewrites them outside
		// sitting.
		this.body.rotationPointY = 17 - 5;
		this.body.rotationPointZ = 2 - 12;
		this.head.rotationPointY = 15;
		this.head.rotationPointZ = -9;
		this.tailLeft.rotationPointY = 15;
		this.tailLeft.rotationPointZ = 8;
		this.tailRight.rotationPointY = 21 - 7 + 6;
		this.tailRight.rotationPointZ = 14;
		this.legLeft.rotationPointY = this.legRight.rotationPointY = 13.8F;
		this.legLeft.rotationPointZ = this.legRight.rotationPointZ = -5;
		this.armRight.rotationPointY = this.armLeft.rotationPointY = 21 - 3;
		this.armRight.rotationPointZ = this.armLeft.rotationPointZ = 8 - 3;
		this.tailLeft.rotateAngleX = 0.9F;

		// isChild takes priority over isSneaking, which takes priority over isSitting; only when
		// none holds is the walking state 1 chosen.
		if (entityanimal.isChild())
		{
			this.body.rotationPointY = 18 - 5;
			this.head.rotationPointY = 17;
			this.tailLeft.rotationPointY = 16;
			this.tailRight.rotationPointY = 16;
			this.tailRight.rotationPointZ = 16;
			this.tailLeft.rotateAngleX = ((float)Math.PI / 2F);
			this.tailRight.rotateAngleX = ((float)Math.PI / 2F);
			this.animationState = 0;
		}
		else if (entityanimal.isSneaking())
		{
			// Moves the right tail up to the left tail's standing height of 15.
			this.tailRight.rotationPointY = this.tailLeft.rotationPointY;
			this.tailRight.rotationPointZ = 16;
			this.tailLeft.rotateAngleX = (float)Math.PI / 2F;
			this.tailRight.rotateAngleX = (float)Math.PI / 2F;
			this.animationState = 2;
		}
		else if (entityanimal.isSitting())
		{
			// The body tilts to π/4 and drops to Y 18 - 5 + 2 - 3 - 4 = 8; state 3 stops
			// setRotationAngles from resetting it to π/2.
			this.body.rotateAngleX = ((float)Math.PI / 4F);
			this.body.rotationPointY = 18 - 5+2-3-4;
			this.body.rotationPointZ = -5;
			this.head.rotationPointY = 11.7F;
			this.head.rotationPointZ = -8;
			this.tailLeft.rotationPointY = 23;
			this.tailLeft.rotationPointZ = 6;
			this.tailRight.rotationPointY = 21 - 7 + 6 + 2;
			this.tailRight.rotationPointZ = 13.2F;
			this.tailLeft.rotateAngleX = 1.7278761F;
			this.tailRight.rotateAngleX = 2.670354F;
			this.legLeft.rotateAngleX = this.legRight.rotateAngleX = -0.15707964F;
			this.legLeft.rotationPointY = this.legRight.rotationPointY = 15.8F;
			this.legLeft.rotationPointZ = this.legRight.rotationPointZ = -7;
			this.armRight.rotateAngleX = this.armLeft.rotateAngleX = -((float)Math.PI / 2F);
			this.armRight.rotationPointY = this.armLeft.rotationPointY = 21;
			this.armLeft.rotationPointZ = 1;
			this.armRight.rotationPointZ = 1;
			this.animationState = 3;
		}
		else
		{
			this.animationState = 1;
		}
	}
}
