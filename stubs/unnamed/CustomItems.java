// Stand-in for the texture patch's CustomItems: a subsystem this project only tells to update on a resource reload.
package unnamed;

public class CustomItems {
    public static void update() {
    }
}
