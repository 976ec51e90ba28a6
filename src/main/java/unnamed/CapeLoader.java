package unnamed;

import java.util.UUID;

/**
 * The cape lookup for players without an active cosmetic cape: on the cosmetic checker, lists the
 * player's capes (downloading the active one) and wings from the cosmetics API.
 */
public class CapeLoader {
    public static void loadCape(AbstractClientPlayer player, UUID id) {
        CapeWingsLoader.cosmeticChecker.submit(() -> {
            CapeWingsLoader.checkCape(id, player.getCommandSenderName());
            CapeWingsLoader.checkWings(id, player.getCommandSenderName());
        });
    }
}
