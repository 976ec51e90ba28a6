package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's players: each one made adds itself.
 */
public class PlayerManager {
    public final List<AbstractClientPlayer> players = new ArrayList<>();

    public void addPlayer(AbstractClientPlayer player) {
        players.add(player);
    }
}
