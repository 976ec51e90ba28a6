/*
 * A scrollable list of friend entries with a text filter, drawn inside a clipped region. setBounds
 * re-sorts the children, places each entry that matches the filter in a 22-pixel row under a
 * 13-pixel filter field, and gives the scroll bar the total content height. Rendering first
 * removes entries queued in pendingRemoval, then draws either a connection-lost message or the
 * clipped, scroll-shifted rows. Every key press re-runs the layout so filter changes show at once,
 * and mouse events are shifted by the scroll offset before they reach rows and the filter field.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class FriendList extends CompositeWidget<FriendEntry> {
	
	private final SearchField filterField;
	private final ScrollBar scrollBar;
	/**
	 * Entries queued by other code through getPendingRemoval; they are taken out at the start of
	 * the next updateHover rather than while children is being walked.
	 */
	private List<FriendEntry> pendingRemoval = new ArrayList<FriendEntry>();
	
	public FriendList(List<FriendEntry> entries) {
		super(entries);
		
		this.filterField = new SearchField(CheatBreaker.getInstance().smallFont, "Filter", 0x2fffffff, 0x6fffffff);
		this.scrollBar = new ScrollBar(this);
	}
	
	public void refreshLayout() {
		this.setBounds(this.x, this.y, this.width, this.height);
	}
	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		
		this.filterField.setBounds(x, y, width, 13);
		// The scroll bar takes the rightmost 4 pixels and the full height of the list.
		this.scrollBar.setBounds(x + width - 4, y, 4, height);
		
		// online friends first, then alphabetical by name
		this.children.sort((e1, e2) -> {
			String username1 = ChatColor.stripColor(e1.getFriend().getName());
			String username2 = ChatColor.stripColor(e2.getFriend().getName());
			
			// Two friends with the same online state sort by their color-stripped names; otherwise
			// the online one returns -1 and comes first.
			if (e1.getFriend().isOnline() == e2.getFriend().isOnline()) {
				return username1.compareTo(username2);
			} else {
				return e1.getFriend().isOnline() ? -1 : 1;
			}
		});
		
		boolean alternateColor = true;
		int i = 0;
		for (FriendEntry entry : this.children) {
			if (this.matchesFilter(entry)) {
				// Rows start 14 below the top, past the 13-pixel filter field; the third match
				// (i=2) lands at y+14+44 = y+58. Entries that don't match keep their old bounds,
				// so the other methods check the filter again before drawing or clicking them.
				entry.setBounds(x, y + 14 + i++ * 22, width, 22);
			}
		}
		
		// For example, 5 matching entries give 14 + 5*22 = 124.
		this.scrollBar.setContentHeight(14 + i * 22);
	}
	
	private boolean matchesFilter(FriendEntry entry) {
		// An empty filter matches everything; otherwise it is a case-insensitive prefix match on
		// the color-stripped name.
		return this.filterField.getText().equals("") || ChatColor.stripColor(entry.getFriend().getName()).toLowerCase().startsWith(this.filterField.getText().toLowerCase());
	}
	
	@Override
	public void updateHover(float mouseX, float mouseY, boolean focused) {
		// Removal happens before children is copied for drawing, and the friends overlay is
		// rebuilt afterwards.
		if (!this.pendingRemoval.isEmpty()) {
			this.children.removeAll(this.pendingRemoval);
			this.pendingRemoval.clear();
			ScaledDisplay.getInstance().getFriendsOverlay().rebuild();
		}
		
		// While disconnected only this message is drawn, and the scroll bar, rows and filter field
		// are skipped for the frame.
		if (!CheatBreaker.getInstance().getConnection().isConnected()) {
			float pX = this.x + this.width / 2;
			float pY = this.y + 10;
			CheatBreaker.getInstance().mediumFont.drawCenteredString("Connection lost", pX, pY, 0xffffffff);
			pX = this.x + this.width / 2;
			pY = this.y + 10 + 12;
			CheatBreaker.getInstance().smallFont.drawCenteredString("Please try again later.", pX, pY, 0xffffffff);
			return;
		}
		
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_SCISSOR_TEST);
		
		ScaledDisplay resolution = ScaledDisplay.getInstance();
		
		// The drag is handled before drawing so the rows use this frame's scroll offset.
		this.scrollBar.handleDrag(mouseX, mouseY, focused);
		
		// clip the entries to the list's bounds
		CosmeticRenderer.scissor(
				(int) this.x,
				(int) this.y,
				(int) (this.x + this.width),
				(int) (this.y + this.height),
				(int) (resolution.getScaledResolution().getScaleFactor() * resolution.getScale()),
				(int) resolution.getDisplayHeight()
		);
		
		// Looping over a copy means changes made to children during a row's render don't disturb
		// this loop.
		ImmutableList<FriendEntry> childrenCopy = ImmutableList.copyOf(this.children);
		
		for (FriendEntry child : childrenCopy) {
			// Rows get focus only when the pointer is not over the scroll bar.
			if (matchesFilter(child))
				child.render(mouseX, mouseY - this.scrollBar.getScrollOffset(), focused && !scrollBar.isMouseOver(mouseX, mouseY));
		}
		
		// This shows only when the list itself is empty, not when the filter hides every entry.
		if (childrenCopy.isEmpty()) {
			float pX = this.x + this.width / 2;
			float pY = this.y + 10 + 20;
			CheatBreaker.getInstance().mediumFont.drawCenteredString("No friends", pX, pY, 0xffffffff);
		}
		
		this.filterField.render(mouseX, mouseY - this.scrollBar.getScrollOffset(), focused);
		
		GL11.glDisable(GL11.GL_SCISSOR_TEST);
		GL11.glPopMatrix();
		
		// Called after scissoring is turned off, so the scroll bar is not clipped.
		this.scrollBar.updateHover(mouseX, mouseY, focused);
	}
	
	@Override
	public void update() {
		this.scrollBar.update();
	}
	
	@Override
	public void dispose() {
		this.filterField.dispose();
		this.scrollBar.dispose();
	}
	
	@Override
	public void refresh() {
		this.filterField.refresh();
		this.scrollBar.refresh();
	}
	
	@Override
	public void keyTyped(char unicode, int key) {
		super.keyTyped(unicode, key);
		
		this.filterField.keyTyped(unicode, key);
		this.scrollBar.keyTyped(unicode, key);
		
		// Re-running the layout applies the new filter text and the sort order at once.
		this.setBounds(this.x, this.y, this.width, this.height);
	}
	
	@Override
	public boolean mouseClicked(float mouseX, float mouseY, int button, boolean focused) {
		// The filter field gets the click even when the list is not focused.
		this.filterField.mouseClicked(mouseX, mouseY - this.scrollBar.getScrollOffset(), button, focused);
		
		// A right-click on a focused, empty filter field triggers a fresh layout.
		if (this.filterField.isFocused() && button == 1 && this.filterField.getText().equals("")) {
			this.refreshLayout();
		}
		
		if (!focused) {
			return false;
		}
		
		this.scrollBar.mouseClicked(mouseX, mouseY, button, focused);
		
		boolean focussed = false;
		for (FriendEntry child : this.children) {
			if (!matchesFilter(child)) continue;
			// The loop stops after the first row that reports it handled the click.
			if (focussed) break;
			focussed = child.mouseClicked(mouseX, mouseY - this.scrollBar.getScrollOffset(), button, focused && !this.scrollBar.isMouseOver(mouseX, mouseY));
		}
		
		return focussed;
	}
	
	@Override
	public boolean mouseReleased(float mouseX, float mouseY, int button, boolean focused) {
		// The filter field and scroll bar get the release even when unfocused, so a drag in
		// progress can end.
		this.filterField.mouseReleased(mouseX, mouseY - this.scrollBar.getScrollOffset(), button, focused);
		this.scrollBar.mouseReleased(mouseX, mouseY, button, focused);
		
		if (!focused) {
			return false;
		}
		
		boolean focussed = false;
		for (FriendEntry child : this.children) {
			if (!matchesFilter(child)) continue;
			if (focussed) break;
			focussed = child.mouseReleased(mouseX, mouseY - this.scrollBar.getScrollOffset(), button, focused);
		}
		
		return focussed;
	}
	
	public List<FriendEntry> getPendingRemoval() {
		return this.pendingRemoval;
	}
	
}
