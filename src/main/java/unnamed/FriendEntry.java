/*
 * Holds one friend's status and redraws the whole row on each updateHover call; a left click
 * inside the row, when focused, opens that friend's chat in the friends overlay of the scaled
 * display.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * One row of the friend list: the head, the name, and the status text in the status colour.
 */
public class FriendEntry extends AbstractWidget {
    private final PlayerStatus friend;

    public FriendEntry(PlayerStatus friend) {
        this.friend = friend;
    }

    @Override
    public void updateHover(float mouseX, float mouseY, boolean focused) {
        if (focused && isMouseOver(mouseX, mouseY)) {
            // Highlight only when the parent passes focus and the pointer lies inside the row.
            DrawUtils.drawRect(x, y, x + width, y + height, -13750738);
        }
        // Offline friends take the OFFLINE colour whatever online status they carry.
        int color = PlayerStatus.getStatusColor(friend.isOnline() ? friend.getOnlineStatus() : OnlineStatus.OFFLINE);
        // A 16x16 square in the status colour sits behind the 14x14 head drawn last (half-size 7
        // at x+5, y+4), leaving a one-unit coloured border.
        DrawUtils.drawRect(x + 4.0F, y + 3.0F, x + 20.0F, y + 19.0F, color);
        CheatBreaker.getInstance().nameFont.drawString(friend.getName(), x + 24.0F, y + 2.0F, -1);
        CheatBreaker.getInstance().buttonFont.drawString(ChatColor.stripColor(friend.getStatusText()), x + 24.0F, y + 11.0F, color);
        // Resets to white so the head texture is not tinted by the colour just used.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The face is looked up by the name with colour codes stripped.
        CosmeticRenderer.drawHead(CheatBreaker.getInstance().getNormalFace(ChatColor.stripColor(friend.getName())), 7.0F, x + 5.0F, y + 4.0F);
    }

    /**
     * A click opens the chat with this friend.
     */
    @Override
    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean focused) {
        // Returning true tells the caller the click was consumed.
        if (focused && button == 0 && isMouseOver(mouseX, mouseY)) {
            ScaledDisplay.getInstance().getFriendsOverlay().openChat(friend.getPlayerId());
            return true;
        }
        return false;
    }

    public PlayerStatus getFriend() {
        return friend;
    }
}
