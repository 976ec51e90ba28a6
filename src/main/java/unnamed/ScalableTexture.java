package unnamed;

public class ScalableTexture extends TextureSprite {
	/**
	 * Volume is the product of two constants, about 0.25, and the given pitch goes in as it is.
	 */
	public static ScalableTexture createScaled(ResourceLocation resourceLocation, float pitch) {
		return new ScalableTexture(resourceLocation, 0.82608694F * 0.3026316F, pitch, false, 0,
				AttenuationType.NONE, 0, 0, 0);
	}

	/**
	 * Unit volume and pitch, no repeat, no repeat delay and no attenuation.
	 */
	public static ScalableTexture create(ResourceLocation resourceLocation) {
		return new ScalableTexture(resourceLocation, 1F, 1F, false, 0, AttenuationType.NONE, 0, 0, 0);
	}

	/**
	 * Volume is fixed at 4 with linear attenuation, and the sound is placed at the
	 * given x, y and z.
	 */
	public static ScalableTexture createLinear(ResourceLocation resourceLocation, float x, float y,
			float z) {
		return new ScalableTexture(resourceLocation, 4, 1F, false, 0, AttenuationType.LINEAR, x, y,
				z);
	}

	public ScalableTexture(ResourceLocation resourceLocation, float volume, float pitch, float x,
			float y, float z) {
		this(resourceLocation, volume, pitch, false, 0, AttenuationType.LINEAR, x, y, z);
	}

	/**
	 * Every constructor ends here.
	 */
	private ScalableTexture(ResourceLocation resourceLocation, float volume, float pitch, boolean repeat, int repeatDelay,
			AttenuationType attenuationType, float x, float y, float z) {
		super(resourceLocation);
		this.volume = volume;
		this.pitch = pitch;
		xPosF = x;
		yPosF = y;
		zPosF = z;
		this.repeat = repeat;
		this.repeatDelay = repeatDelay;
		this.attenuationType = attenuationType;
	}

}
