/*
 * Renders a boat entity. It moves to the given position, turns to 180 minus the yaw and adds a
 * roll that shakes after a hit. It then binds the boat texture, mirrors the X and Y axes and draws
 * the model inside one pushed matrix.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BoatRenderer extends EntityRenderBase {

    private static final ResourceLocation boatTexture = new ResourceLocation("textures/entity/boat.png");
    protected BaseModel model;

    public BoatRenderer() {
        // The product comes to about 0.5.
        this.shadowSize = 0.07534247F * 6.6363635F;
        this.model = new BoatModel();
    }

    public void renderBoat(EntityBoat boat, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        GL11.glRotatef(180 - yaw, 0, 1, 0);

        // Subtracting partialTicks makes both values fall smoothly between ticks, and the damage
        // term is kept from going negative. With timeSinceHit 5, damage 10 and partialTicks 0.5,
        // the roll is sin(4.5) * 4.5 * 9.5 / 10 * getForwardDirection() degrees.
        float timeSinceHit = (float) boat.getTimeSinceHit() - partialTicks;
        float shakeAmount = (float) boat.getDamageTaken() - partialTicks;

        if (shakeAmount < 0) shakeAmount = 0;

        if (timeSinceHit > 0)
            GL11.glRotatef(MathHelper.sin(timeSinceHit) * timeSinceHit * shakeAmount / 10 * boat.getForwardDirection(), 1, 0, 0);

        float scale = 0.37068966F * 2.0232558F;

        // These two scale calls cancel, so the net scale is unchanged.
        GL11.glScalef(scale, scale, scale);
        GL11.glScalef(1.0F / scale, 1.0F / scale, 1.0F / scale);

        this.bindEntityTexture(boat);

        GL11.glScalef(-1, -1, 1);

        // The third argument works out to about -0.1 and the last to about 0.0625.
        this.model.render(boat, 0f, 0f, 1.8095238F * -0.055263158F, 0, 0, 0.11674528F * 0.53535354F);
        GL11.glPopMatrix();
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        // The cast means any entity that is not an EntityBoat throws ClassCastException.
        return this.getBoatTexture((EntityBoat) entity);
    }

    /**
     * This protected hook returns the one shared texture for every boat.
     */
    protected ResourceLocation getBoatTexture(EntityBoat boat) {
        return BoatRenderer.boatTexture;
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderBoat((EntityBoat) entity, x, y, z, yaw, partialTicks);
    }
}
