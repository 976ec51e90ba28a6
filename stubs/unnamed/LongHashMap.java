// Stand-in for the game engine's long-keyed hash map.
package unnamed;

import java.util.HashMap;

public class LongHashMap {
    private final HashMap<Long, Object> map = new HashMap<>();

    public boolean containsItem(long key) { return map.containsKey(key); }
    public Object getValueByKey(long key) { return map.get(key); }
    public void add(long key, Object value) { map.put(key, value); }
    public Object remove(long key) { return map.remove(key); }
    public int getNumHashElements() { return map.size(); }
}
