// Stand-in for the game engine's sounds.json map type: Map<String, SoundEntry>.
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class MinimizeTypeToken implements ParameterizedType {
    @Override
    public Type[] getActualTypeArguments() {
        return new Type[] {String.class, SoundEntry.class};
    }

    @Override
    public Type getRawType() {
        return Map.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
