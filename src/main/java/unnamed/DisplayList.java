/*
 * Wraps an OpenGL display list id with an optional texture: it binds the texture, or, when there
 * is none, switches off 2D texturing around the list call.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class DisplayList {
	
	private static final TextureManager textureManager = Minecraft.getMinecraft().renderEngine;
	
	private final int listId;
	private final ResourceLocation texture;
	
	public DisplayList(int listId, ResourceLocation texture) {
		this.listId = listId;
		this.texture = texture;
	}
	
	public void draw() {
        if (texture == null) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
        } else {
        	textureManager.bindTexture(texture);
        }
        
        // Display list rendering
        GL11.glCallList(listId);
        
        // Texturing is re-enabled only on the null-texture path, which restores the state switched
        // off before the call.
        if (texture == null) {
        	GL11.glEnable(GL11.GL_TEXTURE_2D);
        }
	}
	
	public void delete() {
		GL11.glDeleteLists(listId, 1);
	}
	
}
