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

    private void renderPackDisplay(Object rendere) {

        int textss = Math.max((Integer) this.backgroundHeight.getValue(), 18);
        if (!this.isEnabled()) return;

        GL11.glPushMatrix();

        RenderEvent e = (RenderEvent) rendere;

        this.applyPosition(e.getResolution());
        String[] texturePack = Config.getPackNames().split(",");
        String string = texturePack[texturePack.length - 1];

        String scoreString = string;

        if ((boolean) showPackIcon.getRawValue()) {
            GL11.glColor3f(1F, 1F, 1F);
            CosmeticRenderer.drawIcon(CheatBreaker.currentPackIconTexture, (Integer) backgroundHeight.getValue() / 2.0f, 0.0f, 0.0f);
        }

        if (this.hideExtension.getBooleanValue()) {
            scoreString = string.replace(".zip", "").replace(".rar", "");
        }
        int texXs = Minecraft.getMinecraft().fontRenderer.getStringWidth(scoreString) + 16;
        this.setSize(texXs + 25.0F, textss);
        if ((boolean) showBackground.getRawValue()) {
            CosmeticRenderer.drawRoundedRect((boolean) showPackIcon.getRawValue() ? (Integer) backgroundHeight.getValue() : 0.0D, 0.0D, texXs + 25, (Integer) backgroundHeight.getValue(), (Integer) backgroundCornerRadius.getRawValue(), this.backgroundColor.getColor());
            Minecraft.getMinecraft().fontRenderer.drawString(scoreString, 8 + ((boolean) showPackIcon.getRawValue() ? (Integer) backgroundHeight.getValue() : 16f), (Integer) backgroundHeight.getValue() / 1.88f - 4, this.textColor.getColor(), (Boolean) textShadow.getRawValue());

        } else {
            Minecraft.getMinecraft().fontRenderer.drawString(scoreString, 8 + ((boolean) showPackIcon.getRawValue() ? (Integer) backgroundHeight.getValue() : 16f), (Integer) backgroundHeight.getValue() / 1.88f - 4, this.textColor.getColor(), (Boolean) textShadow.getRawValue());
        }

        GL11.glPopMatrix();
    }

    // Falls back to the default pack when no loaded pack matches the last configured name.
    public static ResourcePack getTopResourcePack() {
        String[] texturePack = Config.getPackNames().split(",");
        String string = texturePack[texturePack.length - 1];
        for (final ResourcePack resourcePack : Config.getResourcePacks()) {
            if (resourcePack.getPackName().equalsIgnoreCase(string)) {
                return resourcePack;
            }
        }
        return Config.getDefaultResourcePack();
    }
}
