/*
 * Draws an item entity as a single textured square that faces the camera. renderSprite pushes the
 * matrix and binds the texture from getEntityTexture. It then moves to the entity position, scales
 * by the constructor's factor, turns the quad toward the viewer and draws sprite 0 of the item
 * atlas. Finally it pops the matrix so later draws are unaffected.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ScaledSpriteRenderer extends EntityRenderBase
{
    private float scale;
    
    public ScaledSpriteRenderer(float scale)
    {
        this.scale = scale;
    }
    
    public void renderSprite(EntityItem entityItem, double x, double y, double z, float yaw, float partialTicks)
    {
        GL11.glPushMatrix();
        this.bindEntityTexture(entityItem);
        GL11.glTranslatef((float)x, (float)y, (float)z);
        // Rescaling normals keeps lighting correct after the uniform glScalef below; it is
        // switched off again before the pop.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        // Dividing by 1.0F leaves the factor unchanged, so 0.5 stays 0.5.
        float scale = this.scale / 1.0F;
        GL11.glScalef(scale, scale, scale);
        TextureObject textureObject = Items.textureAtlas.getSprite(0);
        Tessellator tessellator = Tessellator.instance;
        float minU = textureObject.getMinU();
        float maxU = textureObject.getMaxU();
        float maxV = textureObject.getMaxV();
        float minV = textureObject.getMinV();
        float width = 1.0F;
        float offsetX = 0.7F * 0.71428573F;
        float offsetY = 0.7671233F * 0.32589287F;
        // Rotating by the negated view angles after the translation turns the quad about the
        // entity's own position to face the player.
        GL11.glRotatef(180 - this.renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-this.renderManager.playerViewX, 1.0F, 0.0F, 0.0F);
        // The quad is width wide and one unit tall, shifted by offsetX and offsetY; bottom corners take maxV,
        // top corners minV.
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 1.0F, 0.0F);
        tessellator.addVertexWithUV(0.0F - offsetX, 0.0F - offsetY, 0.0D, minU, maxV);
        tessellator.addVertexWithUV(width - offsetX, 0.0F - offsetY, 0.0D, maxU, maxV);
        tessellator.addVertexWithUV(width - offsetX, 1.0F - offsetY, 0.0D, maxU, minV);
        tessellator.addVertexWithUV(0.0F - offsetX, 1.0F - offsetY, 0.0D, minU, minV);
        tessellator.draw();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
    }
    
    protected ResourceLocation getSpriteTexture(EntityItem item)
    {
        return TextureMaps.itemsTexture;
    }
    
    @Override
    public ResourceLocation getEntityTexture(Entity entity)
    {
        // getSpriteTexture ignores its argument, but the cast still runs, so an entity that is not
        // an EntityItem throws ClassCastException.
        return this.getSpriteTexture((EntityItem)entity);
    }
    
    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.renderSprite((EntityItem)entity, x, y, z, yaw, partialTicks);
    }
}
