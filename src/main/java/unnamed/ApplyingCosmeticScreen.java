/*
 * Shows a waiting screen with two translucent panels and a status line. The line grows by one dot
 * per frame until it reads three dots. After that, every frame adds a timestamp, and once more
 * than 32 are stored the screen switches. It goes to the in-game cosmetics screen when a remote or
 * integrated server exists, and to the multiplayer screen otherwise. The timestamp list works only
 * as a frame counter. applyingText is static, so its dotted value outlives an instance until the
 * next constructor resets it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ApplyingCosmeticScreen extends AccountScreen {

    /**
     * Only its size is ever read. Each entry is a millisecond stamp, added once per dot and then
     * once per frame.
     */
    private final List<Long> applyingCooldown=new ArrayList<Long>();
    public static String applyingText;
    private boolean shouldAddDots=true;
    public ApplyingCosmeticScreen(){
        // Resets the shared static text, which a previous instance may have left ending in "...".
        this.applyingText ="Applying Cosmetic";
    }

    @Override
    public void drawScreen(float mouseX, float mouseY) {
        super.drawScreen(mouseX, mouseY);
        float rightOffset = 85F;
        DrawUtils.drawCosmeticsMenu((double) this.getWidth() / 2 -250, (double) this.getHeight() / 2 - 95, (float) this.getWidth() / 2 + rightOffset, (double) this.getHeight() / 2 + 110, 0x50000000);
        DrawUtils.drawCosmeticsMenu((double) this.getWidth() / 2 +95, (double) this.getHeight() / 2 - 95, (float) this.getWidth() / 2 + rightOffset + 165, (double) this.getHeight() / 2 + 110, 0x50000000);
        String shownText = applyingText;
        // From "Applying Cosmetic", three frames produce "Applying Cosmetic..." and three stamps.
        // The "..." check and the size limit of 5 stop further dots.
        if(shouldAddDots && !applyingText.contains("...") && applyingCooldown.size()<5) {
            // The compound assignment updates the static field and the displayed copy at once.
            shownText = applyingText += ".";
            this.applyingCooldown.add(System.currentTimeMillis());
        }
        CheatBreaker.getInstance().connectingText.drawString(shownText, (float) this.getWidth() / 2 - 75F , (float) this.getHeight() / 2 - 10, -1);

        ServerInfo serverData = Minecraft.getMinecraft().serverData;
        // Matches case-insensitively. On the third frame the size becomes 4. Each later frame adds
        // one, so size 33 is reached and the screen switches on the 32nd drawn frame.
        if(applyingText.equalsIgnoreCase("Applying Cosmetic...")) {
            shouldAddDots = false;
            if (serverData != null || Minecraft.getMinecraft().integratedServer != null) {
                this.applyingCooldown.add(System.currentTimeMillis());
                if (this.applyingCooldown.size() > 32) {
                    Minecraft.getMinecraft().displayGuiScreen(new GuiIngameCosmetics());
                }

            } else {
                this.applyingCooldown.add(System.currentTimeMillis());
                System.out.println(applyingCooldown.size());
                if (this.applyingCooldown.size() > 32) {
                    Minecraft.getMinecraft().displayGuiScreen(new MultiplayerScreen(null));
                }
            }
        }
    }

    @Override
    public void mouseClicked(float mouseX, float mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }
}
