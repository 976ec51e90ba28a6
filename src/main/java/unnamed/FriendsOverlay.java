/*
 * Keeps the friend rows, the request rows, the rows queued for removal, a chat field and the id of
 * the open chat. rebuild replaces both row lists from the connection and then reapplies the
 * bounds, which lay out the header, friend list, request rows and chat field. Each render first
 * drops queued rows, then draws the panel, the requests when connected, and the chat when one is
 * open. Keys go to the chat field first; Enter there sends a whisper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.lwjgl.input.Keyboard;

/**
 * The friends panel: a header, the friend list, and below it the friend requests. Rebuilt from the
 * link's data whenever the backend sends friends or requests. A click on a friend opens the chat
 * with them to the right of the panel: their chat log, and a box whose Enter sends a message.
 */
public class FriendsOverlay extends AbstractWidget {
    private final FriendList friendList = new FriendList(new ArrayList<>());
    private final CompositeWidget<FriendRequestRow> requestList = new CompositeWidget<>(new ArrayList<>());
    private final List<FriendRequestRow> pendingRemoval = new CopyOnWriteArrayList<>();
    private final SearchField chatField = new SearchField(CheatBreaker.getInstance().smallFont, "Message", 0x2fffffff, 0x6fffffff);
    /**
     * Null until a friend row is clicked; while null no chat is drawn and the chat field gets no
     * focused clicks.
     */
    private String chatPlayerId;

    public synchronized void rebuild() {
        PacketHandler connection = CheatBreaker.getInstance().getConnection();
        List<FriendEntry> entries = new ArrayList<>();
        List<FriendRequestRow> rows = new ArrayList<>();
        // With no connection both lists end up empty.
        if (connection != null) {
            // Copies the entries under the manager's own monitor; each value is cast to
            // PlayerStatus, so any other type there throws ClassCastException.
            synchronized (connection.getChatLogManager()) {
                for (Object friend : connection.getChatLogManager().getEntries().values()) {
                    entries.add(new FriendEntry((PlayerStatus) friend));
                }
            }
            connection.getRequests().forEach(request -> rows.add(new FriendRequestRow(request)));
        }
        // New rows are built first and swapped in afterwards, so the lists are cleared only once
        // their replacements exist.
        friendList.getChildren().clear();
        friendList.getChildren().addAll(entries);
        requestList.getChildren().clear();
        requestList.getChildren().addAll(rows);
        // Reapplies the current bounds so the new rows get positions.
        setBounds(x, y, width, height);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
        int rows = requestList.getChildren().size();
        // The requests area is zero with no requests, otherwise a 14-unit header plus 22 per row,
        // capped at half the height. Example: height 200 with 3 rows gives min(100, 80) = 80; with
        // 6 rows, min(100, 146) = 100.
        float requestsHeight = rows == 0 ? 0 : Math.min(height / 2, 14 + rows * 22);
        // The friend list starts under the 14-unit title and ends where the requests area begins.
        friendList.setBounds(x, y + 14, width, height - 14 - requestsHeight);
        // The first row sits just below the requests header.
        float rowY = y + height - requestsHeight + 14;
        for (FriendRequestRow row : requestList.getChildren()) {
            row.setBounds(x, rowY, width, 22);
            rowY += 22;
        }
        // The chat field lies outside the panel, at the bottom of the 200-wide column to its
        // right.
        chatField.setBounds(x + width, y + height - 13, 200, 13);
    }

    public void openChat(String playerId) {
        chatPlayerId = playerId;
    }

    public String getChatPlayerId() {
        return chatPlayerId;
    }

    /**
     * The open chat: pending lines move into the log as they are shown, newest at the bottom.
     */
    private void renderChat(float mouseX, float mouseY, boolean focused) {
        // Reached only while a chat id is set and the connection reports itself connected.
        ChatLogManager logs = CheatBreaker.getInstance().getConnection().getChatLogManager();
        PlayerStatus friend = logs.findEntry(chatPlayerId);
        // A friend no longer in the log draws nothing at all.
        if (friend == null) {
            return;
        }
        logs.flushPending(chatPlayerId);
        DrawUtils.drawRect(x + width, y, x + width + 200, y + height, 0xc0101010);
        CheatBreaker.getInstance().mediumFont.drawString(friend.getName(), x + width + 4, y + 2, -1);
        // A friend with no log yet shows an empty chat.
        List lines = (List) logs.getMessageLog().getOrDefault(chatPlayerId, new ArrayList());
        // Lines fill upward from 26 above the bottom, 11 apart, newest first, and stop above the
        // 14-unit title. Example: height 200 gives lineY offsets 174, 163 … 20, so 15 lines fit
        // and older ones are not drawn.
        float lineY = y + height - 26;
        for (int i = lines.size() - 1; i >= 0 && lineY > y + 14; i--, lineY -= 11) {
            CheatBreaker.getInstance().smallFont.drawString(ChatColor.stripColor(lines.get(i).toString()), x + width + 4, lineY, -1);
        }
        chatField.render(mouseX, mouseY, focused);
    }

    @Override
    public void updateHover(float mouseX, float mouseY, boolean focused) {
        // Queued rows are removed at the start of a frame, outside the click that queued them;
        // bounds are recomputed so the remaining rows close the gap.
        if (!pendingRemoval.isEmpty()) {
            requestList.getChildren().removeAll(pendingRemoval);
            pendingRemoval.clear();
            setBounds(x, y, width, height);
        }
        DrawUtils.drawRect(x, y, x + width, y + height, 0xe0101010);
        // Counted every frame from the rows' current statuses.
        long online = friendList.getChildren().stream().filter(entry -> entry.getFriend().isOnline()).count();
        CheatBreaker.getInstance().mediumFont.drawString("Friends (" + online + " online)", x + 4, y + 2, -1);
        friendList.render(mouseX, mouseY, focused);
        if (!requestList.getChildren().isEmpty() && CheatBreaker.getInstance().getConnection().isConnected()) {
            // The header is placed just above the first request row, using that row's laid-out y.
            float top = requestList.getChildren().get(0).y - 14;
            DrawUtils.drawRect(x, top, x + width, top + 14, 0xff202020);
            CheatBreaker.getInstance().smallFont.drawString("Requests", x + 4, top + 3, -1);
            requestList.render(mouseX, mouseY, focused);
        }
        if (chatPlayerId != null && CheatBreaker.getInstance().getConnection().isConnected()) {
            renderChat(mouseX, mouseY, focused);
        }
    }

    @Override
    public void update() {
        friendList.update();
    }

    @Override
    public void keyTyped(char key, int keyCode) {
        // Enter with text sends the whisper, logs it locally and clears the field, and the key
        // goes nowhere else; with empty text Enter falls through like any other key.
        if (chatField.isFocused() && keyCode == Keyboard.KEY_RETURN && !chatField.getText().isEmpty()) {
            PacketHandler connection = CheatBreaker.getInstance().getConnection();
            connection.sendToServer(new StringPair2(chatPlayerId, chatField.getText()));
            connection.getChatLogManager().logWhisper(chatPlayerId, chatField.getText());
            chatField.setText("");
            return;
        }
        // Every other key reaches both the chat field and the friend list.
        chatField.keyTyped(key, keyCode);
        friendList.keyTyped(key, keyCode);
    }

    @Override
    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean focused) {
        // The chat field sees every click but treats it as focused only while a chat is open; its
        // result is ignored.
        chatField.mouseClicked(mouseX, mouseY, button, focused && chatPlayerId != null);
        // The friend list is focused only when the pointer is over it; the request list is tried
        // only if the friend list did not consume the click.
        return friendList.mouseClicked(mouseX, mouseY, button, focused && friendList.isMouseOver(mouseX, mouseY)) || requestList.mouseClicked(mouseX, mouseY, button, focused);
    }

    @Override
    public boolean mouseReleased(float mouseX, float mouseY, int button, boolean focused) {
        return friendList.mouseReleased(mouseX, mouseY, button, focused && friendList.isMouseOver(mouseX, mouseY)) || requestList.mouseReleased(mouseX, mouseY, button, focused);
    }

    public FriendList getFriendList() {
        return friendList;
    }

    public List<FriendRequestRow> getRequestRows() {
        return requestList.getChildren();
    }

    /**
     * Request rows answered by a click; they leave the panel on the next frame.
     */
    public List<FriendRequestRow> getPendingRemoval() {
        // Returns the live list, so callers queue rows by adding to it directly.
        return pendingRemoval;
    }
}
