/*
 * Plays a looping, non-attenuated ride sound whose volume follows the minecart's horizontal speed,
 * and marks itself done once the cart is dead or the player is no longer riding it.
 */
package unnamed;

public class MinecartInsideSound extends AbstractTexture {

	private final PlayerEntity player;
	private final Entity minecart;

	public MinecartInsideSound(PlayerEntity player, Entity minecart) {
		super(new ResourceLocation("minecraft:minecart.inside"));
		this.player = player;
		this.minecart = minecart;
		this.attenuationType = AttenuationType.NONE;
		this.repeat = true;
		this.pitch = 0;
	}

	@Override
	public void tick() {
		if (!this.minecart.isDead && this.player.isRiding()
				&& this.player.ridingEntity == this.minecart) {
			float speed = MathHelper
					.sqrt_float(this.minecart.motionX * this.minecart.motionX + this.minecart.motionZ * this.minecart.motionZ);
			// The threshold works out to 0.01 blocks per tick; slower movement is silent.
			if ((double) speed >= 3.0D * 0.0033333333333333335D) {
				// The factor is about 0.75, so a speed of 0.5 gives a volume of 0.375, and any
				// speed of 1 or more gives the maximum of 0.75.
				this.volume = 0.0F + MathHelper.clamp(speed, 0.0F, 1.0F) * (2.2962964F * 0.3266129F);
			} else {
				this.volume = 0.0F;
			}
		} else {
			this.done = true;
		}

	}
}
