// Stand-in for the texture patch's ConnectedTextures: a subsystem this project only tells to update and reload on a
// resource reload.
package unnamed;

public class ConnectedTextures {
    public static void update() {
    }

    public static void reload() {
    }
}
