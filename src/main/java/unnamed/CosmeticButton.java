/*
 * Draws one row of the cosmetics list and toggles that cosmetic's equipped state on click. The
 * constructor fixes three colour pairs from the dark or light theme arrays once, so later theme
 * switches do not reach existing buttons. drawAt paints the background, a cape texture or wing
 * icon, a readable name and a status dot. mouseClicked keeps capes and non-cape cosmetics as two
 * groups: equipping one unequips the others in its group, and the cosmetic handler is then
 * notified.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class CosmeticButton extends ScaledRegion {

    private final Cosmetic cosmetic;

    private final ButtonColor fillColor;
    private final ButtonColor outlineColor;
    private final ButtonColor accentColor;

    public CosmeticButton(Cosmetic cosmetic, float scale) {
        super(scale);
        // Fixed row height; the name text and status dot are placed around height / 2, which is 15
        // here.
        this.height = 30;
        this.cosmetic = cosmetic;

        ThemeManager themeManager = CheatBreaker.getInstance().getThemeManager();
        if (themeManager.isDarkModeEnabled()) {
            // Both themes use 0xF5F5F5 as the first fill value and read indices 1 to 5 of their
            // array, leaving index 0 unused; each pair is later resolved with the hover flag.
            this.fillColor = new ButtonColor(0xF5F5F5, themeManager.darkModeColors[1]);
            this.outlineColor = new ButtonColor(themeManager.darkModeColors[2], themeManager.darkModeColors[3]);
            this.accentColor = new ButtonColor(themeManager.darkModeColors[4], themeManager.darkModeColors[5]);
        } else {
            this.fillColor = new ButtonColor(0xF5F5F5, themeManager.lightModeColors[1]);
            this.outlineColor = new ButtonColor(themeManager.lightModeColors[2], themeManager.lightModeColors[3]);
            this.accentColor = new ButtonColor(themeManager.lightModeColors[4], themeManager.lightModeColors[5]);
        }
    }

    @Override
    public void drawAt(int mouseX, int mouseY, float partialTicks) {
        // Strict comparisons leave the edges out: with x = 10 and width = 100, mouseX 10 and 110
        // are not hovered, but 11 to 109 are.
        boolean isMouseHovered = mouseX > this.x && mouseX < this.x + this.width
                && mouseY > this.y && mouseY < this.y + this.height;
        ThemeManager themeManager = CheatBreaker.getInstance().getThemeManager();
        if (isMouseHovered) {
            // Without the lunar theme, hovering shows a translucent black rounded rectangle of
            // radius 5 (alpha 0x2F) instead of the theme colours.
            if (!themeManager.isLunarThemeEnabled()) {
                CosmeticRenderer.drawRoundedRect((float) this.x, (float) this.y, (float) (this.x + this.width), (float) (this.y + this.height), 5.0, 0x2F000000);
            } else {
                CosmeticRenderer.drawOutlinedRoundedRect(this.x, this.y, this.x + this.width, this.y + this.height,
                        this.fillColor.getColor(isMouseHovered).getRGB(),
                        this.outlineColor.getColor(isMouseHovered).getRGB(),
                        this.accentColor.getColor(isMouseHovered).getRGB());
            }
        } else {
            CosmeticRenderer.drawOutlinedRoundedRect(this.x, this.y, this.x + this.width, this.y + this.height,
                    this.fillColor.getColor(isMouseHovered).getRGB(),
                    this.outlineColor.getColor(isMouseHovered).getRGB(),
                    this.accentColor.getColor(isMouseHovered).getRGB());
        }

        // Resets to opaque white so the texture or icon drawn next is not tinted by a colour left
        // from earlier drawing.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        if (this.cosmetic.getType().equals("cape")) {
            Minecraft.getMinecraft().renderEngine.bindTexture(this.cosmetic.getCapeLocation());

            GL11.glPushMatrix();
            // Scaling 0.25 wide and 0.13 high shrinks the 44 by 120 texture region to about 11 by
            // 15.6 pixels, starting 20 right of and 7 below the row corner.
            GL11.glTranslatef(this.x + 20, this.y + 7, 0.0F);
            GL11.glScalef(0.25F, 0.13f,0.25F);
            DrawUtils.drawTexturedModalRect(0, 0, 2f,7f, 44, 120, 256, 256);
            GL11.glPopMatrix();
        } else {
            // Non-cape cosmetics use their wing texture, drawn as an icon with size 8 at the same
            // offset as the cape.
            CosmeticRenderer.drawIcon(this.cosmetic.getWingLocation(), 8f, this.x + 20, this.y + 7);
        }

        // Turn the internal cosmetic name into a readable display name
        CheatBreaker.getInstance().cosmeticsPreview.drawString(this.getCapitizedString(
                this.cosmetic.getName().replace("redpink", "Red").replace("turquoise", "Turquoise").replace("heart", "Heart").replace("indigo", "Indigo").replace("france", "France").replace("korea", "Korea").replace("gold", "Gold").replace("galaxy", "Galaxy")
                        .replace("fractal", "Fractal").replace("light", "Light").replace("mint", "Mint").replace("bone", "Bone").replace("green", "Green").replace("coment", "Coment").replace("vaporwave", "Vaporwave")
                        .replace("ultra_duck", "Ultra Duck").replace("tiger", "Tiger").replace("purple", "Purple").replace("yellow", "Yellow").replace("_", " ")
                        .replace("modern", "Modern").replace("wings", "Wings").replace("black", "Black").replace("red", "Red").replace("blue", "Blue").replace("halloween", "Halloween").replace("orange", "Orange").replace("store", "Store")
                        .replace("white", "White").replace("pink", "Pink").replace("candy", "Candy").replace("Cheatbreaker", "CheatBreaker").replace("Simp", "Vers").replace("aero", "Aero").replace("lava", "Lava").replace("dark", "Dark").replace("coment", "Coment")
                        .replace("corona", "Corona").replace("cookie", "Cookie").replace("legacy", "Legacy").replace("russia", "Russia").replace("italy", "Italy")
        ), this.x + 42, this.y + this.height / 2 - 5, 0xAFFFFFFF);

        // The dot is a translucent green when equipped and a faint black otherwise, centred 8
        // pixels into the row.
        if (this.cosmetic.isEquipped()) {
            GL11.glColor4f(0f, 0.8f, 0f, 0.45f);
        } else {
            GL11.glColor4f(0, 0, 0, 0.25f);
        }
        CosmeticRenderer.drawCircle(this.x + 8, this.y + this.height / 2, 3.0);
    }

    /**
     * Upper-cases only the first character of the name built by the replace chain. For example,
     * "tiger_cape" becomes "Tiger_cape", then "Tiger cape", and stays the same here. "redpink" is
     * replaced before "red" and "pink", so it shows as "Red". An empty name makes charAt(0) throw
     * StringIndexOutOfBoundsException.
     */
    private String getCapitizedString(String s) {
        return Character.toUpperCase(s.charAt(0)) +
                s.substring(1);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Uses the same strict hit test as drawAt, so a click only counts where the row is shown
        // as hovered.
        boolean isHovered = mouseX > this.x && mouseX < this.x + this.width
                && mouseY > this.y && mouseY < this.y + this.height;

        if (isHovered) {
            Minecraft.getMinecraft().getSoundHandler().playSound(
                    ScalableTexture.createScaled(new ResourceLocation("gui.button.press"), 1.0f)
            );
            // Clicking an already equipped cosmetic only unequips it and leaves all other
            // cosmetics unchanged.
            if (this.cosmetic.isEquipped()) {
                this.cosmetic.setEquipped(false);
            } else {
                // Capes and everything else are cleared separately, so one cape and one non-cape
                // cosmetic can be equipped at the same time.
                if (this.cosmetic.getType().equals("cape")) {
                    this.cosmetic.setEquipped(true);
                    for (Cosmetic cosmetic : CheatBreaker.getInstance().getCosmetics()) {
                        if (cosmetic != this.cosmetic && cosmetic.getType().equals("cape")) {
                            cosmetic.setEquipped(false);
                        }
                    }
                } else {
                    this.cosmetic.setEquipped(true);
                    for (Cosmetic cosmetic : CheatBreaker.getInstance().getCosmetics()) {
                        if (cosmetic != this.cosmetic && !cosmetic.getType().equals("cape")) {
                            cosmetic.setEquipped(false);
                        }
                    }
                }

                this.cosmetic.setEquipped(true);
            }

            // Runs after every click inside the row, whether it equipped or unequipped a cosmetic.
            CheatBreaker.getInstance().getCosmeticHandler().onCosmeticsChanged();
        }
    }
}
