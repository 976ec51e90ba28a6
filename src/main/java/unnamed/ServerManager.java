package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Getter;

/**
 * The servers the backend pins (name and address each) and the server addresses it blocks.
 */
@Getter
public class ServerManager {
    private final List<String[]> pinnedServers = new CopyOnWriteArrayList<>();
    private final List<String> blockedServers = new CopyOnWriteArrayList<>();
}
