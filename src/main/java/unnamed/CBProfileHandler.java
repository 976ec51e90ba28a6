package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Holds profiles by player UUID in a public HashMap that packets fill. getProfile returns null for
 * an unknown UUID.
 */
public class CBProfileHandler {

    public Map<UUID, CBProfile> profileMap = new HashMap<UUID, CBProfile>();

    public CBProfile getProfile(UUID uuid) {
        return profileMap.get(uuid);
    }

}
