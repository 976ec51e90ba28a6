// Stand-in for the game engine's living entity renderer: turns the model to the body's yaw, tips it over
// while dying, lets the renderer scale it (preRenderCallback), poses it (setLivingAnimations), draws it with
// the entity's texture and then up to four extra passes with the pass model where shouldRenderPass asks.
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public abstract class LivingRenderer extends EntityRenderBase {
    protected BaseModel mainModel;
    protected BaseModel renderPassModel;

    public LivingRenderer(BaseModel model, float shadowSize) {
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }

    public void setModel(BaseModel model) {
        this.renderPassModel = model;
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((EntityLiving) entity, x, y, z, yaw, partialTicks);
    }

    public void doRender(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((EntityLiving) entity, x, y, z, yaw, partialTicks);
    }

    public void doRender(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);
        mainModel.isChild = entity.isChild();
        if (renderPassModel != null) renderPassModel.isChild = entity.isChild();
        // When the entity rides a living mount, the engine takes the body yaw from the mount. This
        // stub uses the entity's own yaw.
        float bodyYaw = entity.prevRenderYawOffset + (entity.renderYawOffset - entity.prevRenderYawOffset) * partialTicks;
        float headYaw = entity.prevRotationYawHead + (entity.rotationYawHead - entity.prevRotationYawHead) * partialTicks - bodyYaw;
        float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        float age = getTailRotation(entity, partialTicks);
        GL11.glTranslatef((float) x, (float) y, (float) z);
        GL11.glRotatef(180.0F - bodyYaw, 0, 1, 0);
        if (entity.deathTime > 0) {
            float fall = MathHelper.sqrt_float(Math.min(1.0F, (entity.deathTime + partialTicks - 1) / 12.0F));
            GL11.glRotatef(fall * getDeathMaxRotation(entity), 0, 0, 1);
        }
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        preRenderCallback(entity, partialTicks);
        // The engine shifts by -1.5078125 here, not -1.5.
        GL11.glTranslatef(0.0F, -1.5F, 0.0F);
        float swingAmount = Math.min(1.0F, entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * partialTicks);
        float swing = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        mainModel.setLivingAnimations(entity, swing, swingAmount, partialTicks);
        // An invisible entity is skipped here, while the engine still draws it faintly when the
        // viewing player can see it.
        if (!entity.isInvisible()) {
            bindEntityTexture(entity);
            mainModel.render(entity, swing, swingAmount, age, headYaw, pitch, 0.0625F);
        }
        for (int pass = 0; pass < 4; ++pass) {
            if (shouldRenderPass(entity, pass, partialTicks) > 0 && renderPassModel != null) {
                renderPassModel.setLivingAnimations(entity, swing, swingAmount, partialTicks);
                renderPassModel.render(entity, swing, swingAmount, age, headYaw, pitch, 0.0625F);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glEnable(GL11.GL_ALPHA_TEST);
                GL11.glDepthMask(true);
            }
        }
        // Unlike the engine, this stub draws no hurt tint, held items or name tag.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();
    }

    public void preRenderCallback(EntityLiving entity, float partialTicks) {
    }

    /** Whether pass 0-3 draws the pass model: above 0 draws, 0 or less does not. */
    public int shouldRenderPass(EntityLiving entity, int pass, float partialTicks) {
        return -1;
    }

    /** The age handed to the model; tails and wings take their angle from it. */
    protected float getTailRotation(EntityLiving entity, float partialTicks) {
        return entity.ticksExisted + partialTicks;
    }

    protected float getDeathMaxRotation(EntityLiving entity) {
        return 90.0F;
    }
}
