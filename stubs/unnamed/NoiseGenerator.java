// Stand-in for the game engine's noise generator: smooth 2D value noise in -1..1 from a seed.
package unnamed;

public class NoiseGenerator {
    private final long seed;

    public NoiseGenerator(long seed) {
        this.seed = seed;
    }

    private double corner(long x, long z) {
        long h = seed ^ x * 341873128712L ^ z * 132897987541L;
        h = (h ^ h >>> 29) * 0x5DEECE66DL;
        return ((h ^ h >>> 32) & 65535) / 32767.5 - 1.0;
    }

    /**
     * Hashed corner values blended by smoothstep: value noise, not the game's gradient noise.
     */
    public double noise(double x, double z) {
        long ix = (long) Math.floor(x), iz = (long) Math.floor(z);
        double fx = x - ix, fz = z - iz;
        fx = fx * fx * (3 - 2 * fx);
        fz = fz * fz * (3 - 2 * fz);
        double a = corner(ix, iz) + (corner(ix + 1, iz) - corner(ix, iz)) * fx;
        double b = corner(ix, iz + 1) + (corner(ix + 1, iz + 1) - corner(ix, iz + 1)) * fx;
        return a + (b - a) * fz;
    }
}
