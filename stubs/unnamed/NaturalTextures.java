// Stand-in for the texture patch's NaturalTextures: a subsystem this project only tells to update on a resource reload.
package unnamed;

public class NaturalTextures {
    public static void update() {
    }
}
