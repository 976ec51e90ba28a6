// Stand-in for the texture patch's CustomColors: a subsystem this project only tells to update and reload on a
// resource reload.
package unnamed;

public class CustomColors {
    public static void update() {
    }

    public static void reload() {
    }
}
