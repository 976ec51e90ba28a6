package unnamed;

public abstract class AbstractTexture extends TextureSprite implements TickableSoundInstance {
	
	/**
	 * Stays false until a subclass sets it; isDone reports it.
	 */
	protected boolean done = false;

	protected AbstractTexture(ResourceLocation location) {
		super(location);
	}
	
	@Override
	public boolean isDone() {
		return done;
	}
	
}
