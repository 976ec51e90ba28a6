/*
 * Shows the name of the last entry in the configured pack list as a top-right HUD element,
 * optionally with the current pack icon and a rounded background, and also resolves that same name
 * to a loaded resource pack. The constructor registers the render handler for render events. The
 * handler returns early while the module is disabled. All its drawing sits between a GL matrix
 * push and pop, so the translation from applyPosition does not carry into later rendering.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class PackDisplayModule extends Module {

    public PackDisplayModule() {

        super("Pack Display");

        this.setAnchor(AnchorPosition.RIGHT_TOP);
        this.setPosition(0.0F, 0.0F);
        this.setEnabled(false);
        this.setDescription("Displays the current pack you are using.");
        this.setCredits("ExampleAuthor");
        this.setIcon(new ResourceLocation("client/icons/mods/packdisplay.png"), 32, 32);
        registerEvent(RenderEvent.class, this::renderPackDisplay);
    }

    private void renderPackDisplay(Object event) {

        // The module size uses a height of at least 18, but the background and text use the raw
        // height; a background height of 12 gives a size 18 high and a rectangle 12 high.
        int height = Math.max(this.backgroundHeight.getValue(), 18);
        if (!this.isEnabled()) return;

        GL11.glPushMatrix();

        RenderEvent renderEvent = (RenderEvent) event;

        this.applyPosition(renderEvent.getResolution());
        String[] packNames = Config.getPackNames().split(",");
        // Only the last comma-separated entry counts as the current pack: "a.zip,b.zip" yields
        // "b.zip", and a list with no comma yields the whole string.
        String packName = packNames[packNames.length - 1];

        String shownName = packName;

        if ((boolean) showPackIcon.getRawValue()) {
            GL11.glColor3f(1F, 1F, 1F);
            CosmeticRenderer.drawIcon(CheatBreaker.currentPackIconTexture, backgroundHeight.getValue() / 2.0f, 0.0f, 0.0f);
        }

        if (this.hideExtension.getBooleanValue()) {
            // Only the displayed text loses the extension, so "Pack.zip" shows as "Pack" while
            // packName keeps the full name.
            shownName = packName.replace(".zip", "").replace(".rar", "");
        }
        int textWidth = Minecraft.getMinecraft().fontRenderer.getStringWidth(shownName) + 16;
        // Width is the text width plus 16 and then 25 more of padding, so text 40 wide gives a
        // size 81 wide.
        this.setSize(textWidth + 25.0F, height);
        if ((boolean) showBackground.getRawValue()) {
            CosmeticRenderer.drawRoundedRect((boolean) showPackIcon.getRawValue() ? backgroundHeight.getValue() : 0.0D, 0.0D, textWidth + 25, backgroundHeight.getValue(), (Integer) backgroundCornerRadius.getRawValue(), this.backgroundColor.getColor());
            // Text starts 8 past the icon column (the background height) when the icon is shown,
            // or at 24 otherwise; a height of 18 puts its top at 18/1.88 - 4, about 5.6.
            Minecraft.getMinecraft().fontRenderer.drawString(shownName, 8 + ((boolean) showPackIcon.getRawValue() ? backgroundHeight.getValue() : 16f), backgroundHeight.getValue() / 1.88f - 4, this.textColor.getColor(), (Boolean) textShadow.getRawValue());

        } else {
            Minecraft.getMinecraft().fontRenderer.drawString(shownName, 8 + ((boolean) showPackIcon.getRawValue() ? backgroundHeight.getValue() : 16f), backgroundHeight.getValue() / 1.88f - 4, this.textColor.getColor(), (Boolean) textShadow.getRawValue());
        }

        GL11.glPopMatrix();
    }

    // Falls back to the default pack when no loaded pack matches the last configured name.
    public static ResourcePack getTopResourcePack() {
        // The match ignores case and returns the first loaded pack whose name equals the last
        // configured entry.
        String[] packNames = Config.getPackNames().split(",");
        String packName = packNames[packNames.length - 1];
        for (final ResourcePack resourcePack : Config.getResourcePacks()) {
            if (resourcePack.getPackName().equalsIgnoreCase(packName)) {
                return resourcePack;
            }
        }
        return Config.getDefaultResourcePack();
    }
}
