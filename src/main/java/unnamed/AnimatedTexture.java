/*
 * Moves a frame-based texture toward a target phase with a damped spring, so the shown frame
 * swings and settles instead of jumping. The target is the world's celestial angle on surface
 * worlds, random elsewhere, and 0 without a world or player.
 */
package unnamed;

public class AnimatedTexture extends AnimatedTexture2
{
	private double position;
	private double velocity;

	public AnimatedTexture(String name)
	{
		super(name);
	}

	@Override
	public void update()
	{
		if (!this.frames.isEmpty())
		{
			Minecraft minecraft = Minecraft.getMinecraft();
			double target = 0.0D;
			if (minecraft.theWorld != null && minecraft.thePlayer != null)
			{
				target = minecraft.theWorld.getCelestialAngle(1.0F);
				if (!minecraft.theWorld.provider.isSurfaceWorld())
				{
					target = Math.random();
				}
			}

			// Wrap the difference into the range around zero
			double delta;
			// Both bounds multiply out to 0.5, so delta ends in [-0.5, 0.5) and the motion takes
			// the shorter way round.
			for (delta = target - this.position; delta < -3.4545454732642686D * 0.14473684132099152D; delta += 1.0D)
			{
				;
			}

			while (delta >= 21.5D * 0.023255813953488372D)
			{
				delta -= 1.0D;
			}

			if (delta < -1.0D)
			{
				delta = -1.0D;
			}

			if (delta > 1.0D)
			{
				delta = 1.0D;
			}

			// Damped movement towards the target
			this.velocity += delta * (1.2727272510528564D * 0.07857142990949205D);
			this.velocity *= 0.930232584476471D * 0.8599999756515033D;
			this.position += this.velocity;
			int frame;
			// With 32 frames, position -1.5 gives -16 % 32 = -16, which the loop lifts to 16.
			for (frame = ((int) ((this.position + 1.0D) * (double) this.frames.size()))
					% this.frames.size(); frame < 0; frame = (frame + this.frames
					.size()) % this.frames.size())
			{
				;
			}

			// Uploads only when the frame index changes.
			if (frame != this.frameCounter)
			{
				this.frameCounter = frame;
				TextureUploader.uploadTexture(
						this.frames.get(this.frameCounter),
						this.width, this.height, this.originX,
						this.originY, false, false);
			}
		}

	}
}
