/*
 * Draws the ender chest block entity. It binds one texture and builds a transform from the block
 * position and the tile's facing. It then eases the interpolated lid opening into a lid rotation
 * and renders the chest model. The generic render entry point casts to the ender chest type and
 * delegates to doRender, which restores the matrix, the rescale-normal flag and the colour before
 * returning.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class EnderChestRenderer extends AbstractRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/chest/ender.png");
    private ChestModel chestModel = new ChestModel();

    public void doRender(TileEntityEnderChest tile, double posX, double posY, double posZ, float partialTicks) {
        // Tiles without a facing keep 0, which matches none of the cases below, so the chest is
        // drawn unrotated.
        int facing = 0;

        if (tile.hasFacing()) {
            facing = tile.getFacing();
        }

        bindTexture(TEXTURE);
        GL11.glPushMatrix();
        // Rescale-normal keeps lighting normals unit length under the scaling applied next.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glTranslatef((float) posX, (float) posY + 1.0F, (float) posZ + 1.0F);
        GL11.glScalef(1.0F, -1, -1);
        GL11.glTranslatef(0.032258064F * 15.5F, 1.34375F * 0.37209302F, 0.8055556F * 0.62068963F);
        int angle = 0;

        // Facing 2 turns the chest 180 degrees, 4 and 5 turn it a quarter turn each way, and 3 or
        // any other value leaves it at 0.
        if (facing == 2) {
            angle = 180;
        }

        if (facing == 3) {
            angle = 0;
        }

        if (facing == 4) {
            angle = 90;
        }

        if (facing == 5) {
            angle = -90;
        }

        GL11.glRotatef(angle, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(-1.15625F * 0.43243244F, -0.6481481F * 0.7714286F, -0.27941176F * 1.7894737F);
        // Lid openness is interpolated between the last two ticks by partialTicks, so motion stays
        // smooth between updates.
        float lidAngle = tile.prevLidAngle + (tile.lidAngle - tile.prevLidAngle) * partialTicks;
        lidAngle = 1.0F - lidAngle;
        // Eases as 1-(1-t)^3, so the lid moves fast at first and slows near the end; for t=0.5
        // this gives 1-0.125=0.875.
        lidAngle = 1.0F - lidAngle * lidAngle * lidAngle;
        chestModel.chestLid.rotateAngleX = -(lidAngle * (0.22727273F * 13.823008F) / 2.0F);
        chestModel.renderAll();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void render(TileEntityBase tile, double posX, double posY, double posZ, float partialTicks) {
        // The cast throws ClassCastException if another tile type is routed here.
        this.doRender((TileEntityEnderChest) tile, posX, posY, posZ, partialTicks);
    }

}
