package unnamed;

/**
 * Queued for each new player on the cosmetic checker: loads the player's capes and wings from the
 * cosmetics API and puts the active ones on the player.
 */
public class CosmeticCheckTask implements Runnable {
    private final AbstractClientPlayer player;

    public CosmeticCheckTask(AbstractClientPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.lastChecked = System.currentTimeMillis();
        String id = player.getUniqueID().toString();
        if (CapeWingsLoader.applyCape(player)) {
            CheatBreaker.getInstance().getCapes().stream().filter(cape -> cape.getPlayerID().equals(id) && cape.isEquipped()).findFirst().ifPresent(cape -> {
                player.setCosmeticCape(cape.getCapeLocation());
                player.setActiveCape(cape);
            });
        }
        if (CapeWingsLoader.applyWings(player)) {
            CheatBreaker.getInstance().getWings().stream().filter(wings -> wings.getPlayerID().equals(id) && wings.isEquipped()).findFirst().ifPresent(player::setActiveWings);
        }
    }
}
