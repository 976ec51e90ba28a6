package unnamed;

import java.util.UUID;

/**
 * The cape lookup for players without a cosmetic cape: their profile cape comes with their skin
 * through skinAvailable, so nothing more is fetched here.
 */
public class CapeLoader {
    public static void loadCape(AbstractClientPlayer player, UUID id) {
    }
}
