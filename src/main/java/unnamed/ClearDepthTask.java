/*
 * A GuiScreen that, while the render settings are not marked cleared, lets the screen handler
 * clear and then wipes the depth buffer; closing it saves RenderSettings.instance, and the getters
 * expose the inherited Minecraft, size, button list and font renderer.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class ClearDepthTask extends GuiScreen {
	
	public void clearDepthBuffer() {
		
		if (!ClientApi.instance.getRenderSettings().cleared) {
			
			ClientApi.instance.getScreenHandler().clear(mc);
			
			// Only depth is cleared; colour is left intact.
			GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
		}
	}
	
	@Override
	public void onGuiClosed() {
		
		RenderSettings.instance.save();
	}

	public Minecraft getMinecraft() {
	
		return mc;
	}
	
	public int getWidth() {
		
		return width;
	
	}

	public int getHeight() {
		
		return height;
	}

	public List getEntries() {
		
		return buttonList;
	}

	public FontRenderer getFontRenderer() {
	
		return fontRendererObj;
	}
}
