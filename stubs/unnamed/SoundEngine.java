// Stand-in for the game engine's sound system subclass, on the paulscode SoundSystem stand-in.
package unnamed;

import paulscode.sound.SoundSystem;

public class SoundEngine extends SoundSystem {
}
