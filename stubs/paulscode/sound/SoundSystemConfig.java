// Stand-in for the paulscode SoundSystemConfig: library and codec registration (nothing to load) and the
// default rolloff.
package paulscode.sound;

public class SoundSystemConfig {
    public static void addLibrary(Class<?> library) throws SoundSystemException {
    }

    public static void setCodec(String extension, Class<?> codec) throws SoundSystemException {
    }

    public static float getDefaultRolloff() {
        return 0.03F;
    }
}
