// Stand-in for the game engine's small fireball, drawn as a sprite of the items atlas.
package unnamed;

public class EntityItem extends Entity {
    public EntityItem(World world) {
        super(world);
        width = height = 0.3125F;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        rotationYaw += 10.0F;
    }
}
