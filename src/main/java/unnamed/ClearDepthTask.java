package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class ClearDepthTask extends GuiScreen {
	
	public void clearDepthBuffer() {
		
		// This runs only while the task state is not marked cleared, and the handler is called
		// before the buffer is cleared.
		if (!TaskHolder.task.getState().cleared) {
			
			TaskHolder.task.getHandler().clear(minecraft);
			
			// 256 is GL_DEPTH_BUFFER_BIT, so only depth is cleared and colour is left intact.
			GL11.glClear(256);
		}
	}
	
	@Override
	public void t_() {
		
		RenderSettings.clearDepthTask.reset();
	}

	public Minecraft getMinecraft() {
	
		return minecraft;
	}
	
	public int getCount() {
		
		return count;
	
	}

	public int getIndex() {
		
		return index;
	}

	public List getEntries() {
		
		return entries;
	}

	public ScreenHandler getHandler() {
	
		return handler;
	}
}
