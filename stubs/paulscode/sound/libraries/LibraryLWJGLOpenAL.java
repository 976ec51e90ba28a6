// Stand-in for the paulscode OpenAL library (nothing is played).
package paulscode.sound.libraries;

public class LibraryLWJGLOpenAL {
}
