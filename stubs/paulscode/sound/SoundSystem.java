// Stand-in for the paulscode SoundSystem: keeps each source in memory (volume, pitch, position, playing) and
// plays nothing. A source plays for the length its Ogg Vorbis file gives (none if unreadable), a looping one
// until stopped.
package paulscode.sound;

import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sound.sampled.AudioFormat;

public class SoundSystem {
    public static class Source {
        public final String fileName;
        public final boolean streaming;
        public final boolean loop;
        public final long lengthMillis;
        public float x, y, z, volume = 1.0F, pitch = 1.0F;
        public boolean playing;
        long endTime;

        Source(String fileName, boolean streaming, boolean loop, long lengthMillis, float x, float y, float z) {
            this.fileName = fileName;
            this.streaming = streaming;
            this.loop = loop;
            this.lengthMillis = lengthMillis;
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    public final Map<String, Source> sources = new ConcurrentHashMap<>();
    public final float[] listenerPosition = new float[3];
    public final float[] listenerOrientation = new float[6];
    private float masterVolume = 1.0F;

    public void newSource(boolean priority, String name, URL url, String fileName, boolean loop, float x, float y, float z, int attenuation, float distance) {
        // The priority, attenuation and distance arguments are ignored here, while paulscode uses
        // them to set how the source fades with distance.
        sources.put(name, new Source(fileName, false, loop, lengthMillis(url), x, y, z));
    }

    public void newStreamingSource(boolean priority, String name, URL url, String fileName, boolean loop, float x, float y, float z, int attenuation, float distance) {
        sources.put(name, new Source(fileName, true, loop, lengthMillis(url), x, y, z));
    }

    public void rawDataStream(AudioFormat format, boolean priority, String name, float x, float y, float z, int attenuation, float distance) {
        // A raw stream gets length 0 and no loop, so it counts as not playing as soon as play
        // returns, whereas in paulscode it plays the data fed to it.
        sources.put(name, new Source(name, true, false, 0, x, y, z));
    }

    /** Length from the Vorbis sample rate (first page) and the last page's granule position. */
    static long lengthMillis(URL url) {
        try (InputStream in = url.openStream()) {
            ByteBuffer data = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
            int rate = data.getInt(27 + (data.get(26) & 255) + 12);
            int last = new String(data.array(), "ISO-8859-1").lastIndexOf("OggS");
            return rate > 0 && last >= 0 ? data.getLong(last + 6) * 1000 / rate : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public void play(String name) {
        Source source = sources.get(name);
        if (source != null) {
            source.playing = true;
            source.endTime = System.currentTimeMillis() + source.lengthMillis;
        }
    }

    public void pause(String name) {
        // In paulscode a paused source resumes where it stopped, but here pausing is the same as
        // stopping, and a later play starts the full length again.
        stop(name);
    }

    public void stop(String name) {
        Source source = sources.get(name);
        if (source != null) {
            source.playing = false;
        }
    }

    public boolean playing(String name) {
        Source source = sources.get(name);
        return source != null && source.playing && (source.loop || System.currentTimeMillis() < source.endTime);
    }

    public void removeSource(String name) {
        sources.remove(name);
    }

    public void setVolume(String name, float volume) {
        Source source = sources.get(name);
        if (source != null) {
            source.volume = volume;
        }
    }

    public void setPitch(String name, float pitch) {
        Source source = sources.get(name);
        if (source != null) {
            source.pitch = pitch;
        }
    }

    public void setPosition(String name, float x, float y, float z) {
        Source source = sources.get(name);
        if (source != null) {
            source.x = x;
            source.y = y;
            source.z = z;
        }
    }

    public void setMasterVolume(float volume) {
        masterVolume = volume;
    }

    public float getMasterVolume() {
        return masterVolume;
    }

    public void setListenerPosition(float x, float y, float z) {
        listenerPosition[0] = x;
        listenerPosition[1] = y;
        listenerPosition[2] = z;
    }

    public void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ) {
        float[] orientation = {lookX, lookY, lookZ, upX, upY, upZ};
        System.arraycopy(orientation, 0, listenerOrientation, 0, 6);
    }

    public void cleanup() {
        sources.clear();
    }
}
