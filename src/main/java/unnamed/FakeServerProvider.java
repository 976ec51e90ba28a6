package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's featured servers, listed before the saved ones and never saved: name=address pairs from
 * the system property fakeServers, separated by commas.
 */
public class FakeServerProvider {
    private final List<String[]> fakeServers = new ArrayList<>();

    public FakeServerProvider() {
        for (String pair : System.getProperty("fakeServers", "Featured=127.0.0.1:25565").split(",")) {
            if (pair.contains("=")) {
                fakeServers.add(pair.split("=", 2));
            }
        }
    }

    public List<String[]> getFakeServers() {
        return fakeServers;
    }
}
