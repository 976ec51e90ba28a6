package unnamed;

public class ScalableTexture extends TextureSprite {
	/**
	 * Width is the product of two constants, about 0.25, and renderScale goes in as the height.
	 */
	public static ScalableTexture createScaled(ResourceLocation resourceLocation, float renderScale) {
		return new ScalableTexture(resourceLocation, 0.82608694F * 0.3026316F, renderScale, false, 0,
				AttenuationType.NONE, 0, 0, 0);
	}

	/**
	 * Unit width and height, no smoothing, no mip levels and no attenuation.
	 */
	public static ScalableTexture create(ResourceLocation resourceLocation) {
		return new ScalableTexture(resourceLocation, 1F, 1F, false, 0, AttenuationType.NONE, 0, 0, 0);
	}

	/**
	 * Width is fixed at 4 with linear attenuation, and the paddings become the left, top and right
	 * insets.
	 */
	public static ScalableTexture createLinear(ResourceLocation resourceLocation, float paddingLeft, float paddingTop,
			float paddingRight) {
		return new ScalableTexture(resourceLocation, 4, 1F, false, 0, AttenuationType.LINEAR, paddingLeft, paddingTop,
				paddingRight);
	}

	public ScalableTexture(ResourceLocation resourceLocation, float width1, float height1, float paddingLeft,
			float paddingTop, float paddingRight) {
		this(resourceLocation, width1, height1, false, 0, AttenuationType.LINEAR, paddingLeft, paddingTop, paddingRight);
	}

	/**
	 * Every constructor ends here.
	 */
	private ScalableTexture(ResourceLocation resourceLocation, float width1, float height1, boolean smooth, int mipLevels,
			AttenuationType filter, float paddingLeft, float paddingTop, float paddingRight) {
		super(resourceLocation);
		volume = width1;
		pitch = height1;
		xPosF = paddingLeft;
		yPosF = paddingTop;
		zPosF = paddingRight;
		this.repeat = smooth;
		this.repeatDelay = mipLevels;
		this.attenuationType = filter;
	}

}
