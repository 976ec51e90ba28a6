// Stand-in for the game engine's player list held by the in-game GUI: its rows and their count.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChatLog {
    public final List<ChatLine2> lines = new ArrayList<>();
    public int lineCount;

    public void update(List<String> names) {
        lines.clear();
        names.forEach(name -> lines.add(new ChatLine2(name)));
        lineCount = lines.size();
    }
}
