package unnamed;

public abstract class AbstractTexture extends TextureSprite implements TickableSoundInstance {
	
	/**
	 * Stays false until a subclass sets it; isFinished reports it.
	 */
	protected boolean finished = false;

	protected AbstractTexture(ResourceLocation location) {
		super(location);
	}
	
	@Override
	public boolean isFinished() {
		return finished;
	}
	
}
