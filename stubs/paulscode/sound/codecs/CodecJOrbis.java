// Stand-in for the paulscode Ogg Vorbis codec (nothing is decoded).
package paulscode.sound.codecs;

public class CodecJOrbis {
}
