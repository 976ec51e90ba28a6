/*
 * Draws a leash knot entity with the leash model at the given position, flipped on X and Y, with
 * face culling off and alpha testing on. The Entity-typed overrides cast to the knot type and
 * forward to the knot-specific doRender and texture getter, which always returns the same
 * lead-knot texture.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class LeadKnotRenderer extends EntityRenderBase {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/lead_knot.png");
    private LeashModel leashModel = new LeashModel();

    public void doRender(EntityLeashKnot knot, double posX, double posY, double posZ, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glTranslatef((float) posX, (float) posY, (float) posZ);
        float scale = 1.625F * 0.03846154F;
        // Rescale-normal keeps normals unit length under the flipping scale that follows.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glScalef(-1, -1, 1.0F);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        this.bindEntityTexture(knot);
        // Every animation argument is zero, so the knot is drawn in a fixed pose; yaw and
        // partialTicks do not change it.
        this.leashModel.render(knot, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale);
        GL11.glPopMatrix();
    }

    protected ResourceLocation getEntityTexture(EntityLeashKnot knot) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return this.getEntityTexture((EntityLeashKnot) entity);
    }

    @Override
    public void doRender(Entity entity, double posX, double posY, double posZ, float yaw, float partialTicks) {
        this.doRender((EntityLeashKnot) entity, posX, posY, posZ, yaw, partialTicks);
    }

}
