// Stand-in for the game engine's beacon screen buttons: 22 by 22, dark when disabled, green when selected, light
// under the mouse; the effect buttons (PowerButton) show the effect's initials, Confirm and Cancel a mark; under
// the mouse each shows its name (updateHover, called by the screen with GUI-relative coordinates).
package unnamed;

public class PowerButton extends BeaconButton {
    private final TileEntityBeacon.Effect effect;

    /**
     * The screen and tier arguments are ignored and the label is the effect's first two letters,
     * unlike the game's beacon power button, which keeps the tier and draws the effect's icon.
     */
    public PowerButton(BeaconGui screen, int id, int x, int y, int effectId, int tier) {
        super(id, x, y, TileEntityBeacon.Effect.byId(effectId).name().substring(0, 2));
        this.effect = TileEntityBeacon.Effect.byId(effectId);
    }

    @Override
    public void updateHover(int mouseX, int mouseY) {
        drawTooltip(I18n.format(effect.name), mouseX, mouseY);
    }
}

class ConfirmButton extends BeaconButton {
    ConfirmButton(BeaconGui screen, int id, int x, int y) {
        super(id, x, y, "OK");
    }

    @Override
    public void updateHover(int mouseX, int mouseY) {
        drawTooltip(I18n.format("gui.done"), mouseX, mouseY);
    }
}

class CancelButton extends BeaconButton {
    CancelButton(BeaconGui screen, int id, int x, int y) {
        super(id, x, y, "X");
    }

    @Override
    public void updateHover(int mouseX, int mouseY) {
        drawTooltip(I18n.format("gui.cancel"), mouseX, mouseY);
    }
}

class BeaconButton extends ButtonWidget2 {
    private boolean selected;

    BeaconButton(int id, int x, int y, String label) {
        super(id, x, y, 22, 22, label);
    }

    @Override
    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        if (!visible) return;
        hovered = mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
        drawRect(xPosition, yPosition, xPosition + width, yPosition + height, 0xFF000000);
        drawRect(xPosition + 1, yPosition + 1, xPosition + width - 1, yPosition + height - 1, !enabled ? 0xFF282828 : selected ? 0xFF30A030 : hovered ? 0xFF8080C0 : 0xFF585858);
        drawCenteredString(mc.fontRenderer, displayString, xPosition + width / 2, yPosition + 7, enabled ? 0xFFFFFF : 0x707070);
    }

    protected void drawTooltip(String text, int x, int y) {
        FontRenderer font = Minecraft.getMinecraft().fontRenderer;
        drawRect(x + 9, y - 15, x + 15 + font.getStringWidth(text), y - 3, 0xF0100010);
        font.drawString(text, x + 12, y - 13, 0xFFFFFF, true);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
