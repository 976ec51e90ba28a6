// Stand-in for the game engine's map data: the map's key name ("map_N"), its 128x128 colour bytes (0 is
// transparent, any other a grey of that brightness) and its icons (type 0-15 of the map icons texture, position
// -128..127 from the centre, rotation 0-15 in sixteenths of a turn).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MapData {
    public final String keyName;
    public final byte[] colors = new byte[128 * 128];
    public final List<byte[]> icons = new ArrayList<>();

    public MapData(String keyName) {
        this.keyName = keyName;
    }
}
