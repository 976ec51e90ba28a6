// Stand-in for the game engine's movement input: the strafe and forward amounts, jump and sneak.
package unnamed;

public class MovementInput {
    public float moveStrafe;
    public float moveForward;
    public boolean jump;
    public boolean sneak;

    public void update() {
    }
}
