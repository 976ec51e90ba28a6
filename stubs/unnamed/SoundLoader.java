// Stand-in for the game engine's sound library loader: starts the sound system at the master volume.
package unnamed;

public class SoundLoader implements Runnable {
    private final SoundManager manager;

    public SoundLoader(SoundManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.soundEngine = new SoundEngine();
        manager.soundEngine.setMasterVolume(manager.gameSettings.getSoundLevel(SoundCategory.MASTER));
        manager.loaded = true;
        SoundManager.LOGGER.info(SoundManager.soundMarker, "Sound engine started");
    }
}
