package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A friend request: incoming, or outgoing when this player sent it.
 */
@Getter
@AllArgsConstructor
public class FriendRequest {
    private final String playerID;
    private final String playerName;
    private final boolean outgoing;
}
