/*
 * Gathers every equipped cosmetic, sends them to the server in one packet, then records the local
 * player's cape and wings under the session profile's UUID.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Sends the local player's equipped cosmetics to the backend and puts them on the local player.
 */
public class CosmeticHandler {
    public void onCosmeticsChanged() {
        List<Cosmetic> equipped = new ArrayList<>();
        Cosmetic cape = null, wings = null;
        for (Cosmetic cosmetic : CheatBreaker.getInstance().getCosmetics()) {
            if (cosmetic.isEquipped()) {
                equipped.add(cosmetic);
                // Any equipped cosmetic whose type is not exactly "cape" counts as wings; when
                // several match, the last one iterated wins.
                if (cosmetic.getType().equals("cape")) cape = cosmetic;
                else wings = cosmetic;
            }
        }
        CheatBreaker.getInstance().getConnection().sendToServer(new CosmeticPacket(equipped));
        UUID id = Minecraft.getMinecraft().getSession().getGameProfile().getId();
        // When nothing is equipped, null is put under the UUID.
        CheatBreaker.getInstance().activeCapes.put(id, cape);
        CheatBreaker.getInstance().activeWings.put(id, wings);
        // The local player is absent outside a world, hence the null check before clearing the
        // drawn cape.
        if (cape == null && Minecraft.getMinecraft().thePlayer != null) {
            Minecraft.getMinecraft().thePlayer.setCosmeticCape(null);
        }
    }
}
