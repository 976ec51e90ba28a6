/*
 * Timer task that, on each run, counts down the shared cosmetic cooldown and advances the frame of
 * every equipped animated cosmetic, then puts that cosmetic on its owner's cape if the owner is a
 * client player in the loaded world. It returns early, after the cooldown step, when the cosmetics
 * list or network connection is missing. Cosmetics named in the shared animated table but not
 * flagged animated are switched to animated with the table's frame count before stepping.
 */
package unnamed;

import java.util.TimerTask;

public class AnimatedCosmeticHandler extends TimerTask {

    @Override
    public void run() {
        if (CosmeticCooldown.cooldown > 0) {
            // This step never takes the cooldown below zero.
            --CosmeticCooldown.cooldown;
        }

        if (CheatBreaker.getInstance().getCosmetics() == null || Minecraft.getMinecraft() == null || Minecraft.getMinecraft().getNetHandler() == null || Minecraft.getMinecraft().getNetHandler().getNetworkManager() == null) {
            return;
        }

        for (final Cosmetic cosmetic : CheatBreaker.getInstance().getCosmetics()) {
            // Skips null entries, unequipped cosmetics and ones neither flagged animated nor named
            // in the animated table.
            if (cosmetic == null || !cosmetic.isAnimated() && !Cosmetic.animatedCosmetics.containsKey(cosmetic.getName()) || !cosmetic.isEquipped()) {
                continue;
            }

            if ("999".equals(cosmetic.getName())) {
                System.out.println(cosmetic.isAnimated());
            }

            System.out.println(cosmetic.currentFrame);

            if (!cosmetic.isAnimated() && Cosmetic.animatedCosmetics.containsKey(cosmetic.getName())) {
                System.out.println("[CB] Looks like jdoe fucked up cosmetics again!!!111");
                cosmetic.setAnimated(true);
                cosmetic.setTotalFrames(Cosmetic.animatedCosmetics.get(cosmetic.getName()));
            }

            int nextFrame;
            // Frames run 1..totalFrames and wrap: e.g. with 4 frames, frame 4 goes to 1.
            if (cosmetic.currentFrame >= cosmetic.getTotalFrames()) {
                nextFrame = 1;
            } else {
                nextFrame = cosmetic.currentFrame + 1;
            }

            cosmetic.currentFrame = nextFrame;

            PlayerEntity entityPlayer = null;

            // Owner is looked up by UUID; a missing world or a non-client player entity skips the
            // cape update for this cosmetic.
            if (Minecraft.getMinecraft().theWorld == null || !((entityPlayer = Minecraft.getMinecraft().theWorld.getPlayerByUUID(cosmetic.getPlayerID())) instanceof AbstractClientPlayer)) {
                continue;
            }

            ((AbstractClientPlayer) entityPlayer).setCosmeticCape(cosmetic.getCapeLocation());
            ((AbstractClientPlayer) entityPlayer).setActiveCape(cosmetic);
        }
    }
}
