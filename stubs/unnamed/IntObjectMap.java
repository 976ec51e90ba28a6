// Stand-in for the game engine's int-keyed hash map.
package unnamed;

import java.util.HashMap;

public class IntObjectMap extends HashMap<Integer, Object> {
}
