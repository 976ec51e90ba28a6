/*
 * Turns the game's movement key bindings into movement values on each update. Forward and back,
 * and left and right, each add or subtract 1, so opposite keys cancel to 0. Jump and sneak copy
 * their keys, and sneaking scales both axes down.
 */
package unnamed;

public class PlayerMovementInput extends MovementInput
{
    private GameSettings gameSettings;

    public PlayerMovementInput(GameSettings gameSettings)
    {
        this.gameSettings = gameSettings;
    }

    @Override
    public void update()
    {
        this.moveStrafe = 0.0F;
        this.moveForward = 0.0F;

        if (this.gameSettings.keyBindForward.isPressed())
            ++this.moveForward;

        if (this.gameSettings.keyBindBack.isPressed())
            --this.moveForward;

        if (this.gameSettings.keyBindLeft.isPressed())
            ++this.moveStrafe;

        if (this.gameSettings.keyBindRight.isPressed())
            --this.moveStrafe;

        this.jump = this.gameSettings.keyBindJump.isPressed();
        this.sneak = this.gameSettings.keyBindSneak.isPressed();

        if (this.sneak)
        {
            // Each constant pair multiplies to about 0.3, so a sneaking full press yields roughly
            // 0.3 instead of 1.
            this.moveStrafe = (float) ((double) this.moveStrafe * (0.07874999976530671 * 3.809523820877075));
            this.moveForward = (float) ((double) this.moveForward * (0.15600000446319592 * 1.923076868057251));
        }
    }
}
