/*
 * Adapts a BaseScreen to a wrapped GuiWidget: lifecycle and input events are forwarded to the
 * renderer, and several are then passed on to the superclass as well. drawScreen draws nothing of
 * its own and only ticks the renderer's children. The items list holds ButtonBase entries that
 * addItem and removeItem manage by each Button's value, and getItems unwraps each entry as a
 * CosmeticItem.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CosmeticsOverlay extends BaseScreen
{
	private GuiWidget renderer;
	
	public CosmeticsOverlay(final GuiWidget window)
	{
		super();
		this.renderer = window;
		// A synchronized wrapper, so single add, remove and clear calls from different threads do
		// not interleave.
		this.items = Collections.synchronizedList(new ArrayList<ButtonBase>());
	}
	
	public GuiWidget getRenderer()
	{
		return this.renderer;
	}
	
	@Override
	public void onInit()
	{
		// The renderer is initialised before the superclass, so it is ready when the base screen
		// finishes its own setup.
		this.renderer.onInit();
		super.onInit();
	}
	
	public void drawText(final String text, final int x, final int y, final int c)
	{
		super.drawText(this.fontRenderer, text, x, y, c);
	}
	
	public void drawShadowText(final String text, final int x, final int y, final int c)
	{
		super.drawShadowText(this.fontRenderer, text, x, y, c);
	}
	
	public void drawColoredRect(final int x, final int y, final int width, final int height, final int color, final int alpha)
	{
		// This calls BaseScreen's drawTexturedRect directly, not the override below.
		super.drawTexturedRect(x, y, width, height, color, alpha);
	}
	
	public void drawTexturedRect(int x, int y, int width, int height, int color, int alpha) {
		BaseScreen.drawRect((float) x, (float) y, (float) width, (float) height, color, alpha);
	}
	
	@Override
	public void onClose()
	{
		super.onClose();
	}
	
	@Override
	public boolean isVisible()
	{
		return super.isVisible();
	}
	
	@Override
	public void setFocus(final int focus)
	{
		super.setFocus(focus);
	}
	
	@Override
	public void drawScreen(final int mouseX, final int mouseY, final float partialTicks)
	{
		// No super call here, so the base screen draws nothing and all visible content comes from
		// the renderer's children.
		this.renderer.tickChildren(mouseX, mouseY, partialTicks);
	}
	
	@Override
	public void drawElement(final Element item, final int x, final int y)
	{
		super.drawElement(item, x, y);
	}
	
	@Override
	public void drawString(final String label, final int x, final int y)
	{
		super.drawString(label, x, y);
	}
	
	@Override
	public void drawList(final List lines, final int x, final int y)
	{
		super.drawList(lines, x, y);
	}
	
	@Override
	public void onDestroy()
	{
		// The renderer is closed before the base screen tears itself down.
		this.renderer.onClose();
		super.onDestroy();
	}
	
	public int getFontHeight()
	{
		return this.fontRenderer.fontHeight;
	}
	
	public int getStringWidth(final String str)
	{
		return this.fontRenderer.getStringWidth(str);
	}
	
	public void drawStringAt(final String text, final int x, final int y, final int color)
	{
		this.fontRenderer.drawString(text, (float) x, (float) y, color);
	}
	
	public List wrapText(final String input, final int width)
	{
		return this.fontRenderer.listFormattedStringToWidth(input, width);
	}
	
	@Override
	public final void setActiveButton(final ButtonBase button)
	{
		// The button must be a CosmeticItem or the cast throws; the renderer receives the wrapped
		// item, not the button.
		this.renderer.setActiveButton(((CosmeticItem) button).getItem());
	}
	
	public void clearItems()
	{
		this.items.clear();
	}
	
	public void addItem(final Button button)
	{
		// The button's value is stored, not the Button itself, and removeItem removes by the same
		// value.
		this.items.add(button.getButtonValue());
	}
	
	public List getItems()
	{
		// Returns a new list, so changing it leaves items untouched; every entry is cast to
		// CosmeticItem.
		final ArrayList<Object> list = new ArrayList<Object>(this.items.size());
		for (final ButtonBase button : this.items)
		{
			list.add(((CosmeticItem) button).getItem());
		}
		return list;
	}
	
	public void removeItem(final Button button)
	{
		this.items.remove(button.getButtonValue());
	}
	
	@Override
	public void onMouseClick(final int x, final int y, final int button)
	{
		this.renderer.onMouseClick(x, y, button);
		super.onMouseClick(x, y, button);
	}
	
	@Override
	public void onInitComplete()
	{
		// Initialisation completion is passed to the renderer as onMouseDrag before the superclass
		// runs.
		this.renderer.onMouseDrag();
		super.onInitComplete();
	}
	
	@Override
	public void onMouseMove()
	{
		this.renderer.onMouseMove();
		super.onMouseMove();
	}
	
	@Override
	public void onMouseWheel(final int x, final int y, final int delta)
	{
		// Wheel, timed, character and toggle events go only to the renderer; the superclass never
		// sees them.
		this.renderer.onMouseWheel(x, y, delta);
	}
	
	@Override
	public void onTimedEvent(final int x, final int y, final int state, final long ticks)
	{
		this.renderer.onTimedEvent(x, y, state, ticks);
	}
	
	@Override
	public void onCharTyped(final char key, final int code)
	{
		this.renderer.onCharTyped(key, code);
	}
	
	@Override
	public void onToggle(final boolean isNew, final int state)
	{
		this.renderer.onToggle(isNew, state);
	}
	
	@Override
	public void onUpdate()
	{
		this.renderer.onUpdate();
		super.onUpdate();
	}
}
