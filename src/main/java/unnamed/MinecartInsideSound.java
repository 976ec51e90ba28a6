package unnamed;

public class MinecartInsideSound extends AbstractTexture {

	private final PlayerEntity minecart;
	private final Entity player;

	public MinecartInsideSound(PlayerEntity minecart, Entity player) {
		super(new ResourceLocation("minecraft:minecart.inside"));
		this.minecart = minecart;
		this.player = player;
		this.attenuationType = AttenuationType.NONE;
		this.repeat = true;
		this.pitch = 0;
	}

	@Override
	public void tick() {
		// Once this check fails, done is set and never cleared here, so the repeating sound ends
		// for good.
		if (!this.player.isDead && this.minecart.isRiding()
				&& this.minecart.ridingEntity == this.player) {
			float speed = MathHelper
					.sqrt_float(this.player.motionX * this.player.motionX + this.player.motionZ * this.player.motionZ);
			// Only horizontal speed counts; below 0.01 the sound stays silent but alive, above it
			// volume is 0.75 times the speed capped at 1.
			if ((double) speed >= 3.0D * 0.0033333333333333335D) {
				this.volume = 0.0F + MathHelper.clamp(speed, 0.0F, 1.0F) * (2.2962964F * 0.3266129F);
			} else {
				this.volume = 0.0F;
			}
		} else {
			this.done = true;
		}

	}
}
