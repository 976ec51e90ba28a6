package unnamed;

/**
 * Queued for each new player on the cosmetic checker; marks when the player's cosmetics were last
 * checked.
 */
public class CosmeticCheckTask implements Runnable {
    private final AbstractClientPlayer player;

    public CosmeticCheckTask(AbstractClientPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.lastChecked = System.currentTimeMillis();
    }
}
