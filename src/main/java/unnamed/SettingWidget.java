/*
 * One row in a ControlsScreen key-binding list, with a label, a key button and a reset button.
 * Clicking the key button records this binding as the screen's selected state. drawEntry reads
 * that state back to highlight the row and checks every game key binding to mark duplicates in
 * red. Reset restores the default key and rebuilds the key index. The buttons start at position 0
 * and are moved on every draw, so click tests use the last drawn position.
 */
package unnamed;

public class SettingWidget implements GuiListEntry {
   private final KeyBinding2 setting;
   private final String label;
   private final ButtonWidget2 valueButton;
   private final ButtonWidget2 resetButton;
   final ControlsScreen screen;

   private SettingWidget(ControlsScreen screen, KeyBinding2 setting) {
      this.screen = screen;
      this.setting = setting;
      this.label = I18n.format(setting.getKeyDescription());
      // The category text here is temporary, because drawEntry replaces displayString on every
      // draw.
      this.valueButton = new ButtonWidget2(0, 0, 0, 75, 18, I18n.format(setting.getCategory()));
      this.resetButton = new ButtonWidget2(0, 0, 0, 50, 18, I18n.format("controls.reset"));
   }

   public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, Tessellator tessellator, int mouseX, int mouseY, boolean isSelected) {
      boolean selected = this.screen.state.selected == this.setting;
      // Every label starts at the same x, shifted left by the screen's widest label width;
      // 16777215 is white.
      this.screen.mc.fontRenderer.drawString(this.label, x + 90 - this.screen.maxLabelWidth, y + slotHeight / 2 - this.screen.mc.fontRenderer.fontHeight / 2, 16777215);
      this.resetButton.xPosition = x + 190;
      this.resetButton.yPosition = y;
      // Reset is only clickable when the current key differs from the default.
      this.resetButton.enabled = this.setting.getKeyCode() != this.setting.getDefaultKeyCode();
      this.resetButton.drawButton(this.screen.mc, mouseX, mouseY);
      this.valueButton.xPosition = x + 105;
      this.valueButton.yPosition = y;
      this.valueButton.displayString = GameSettings.getKeyDisplayString(this.setting.getKeyCode());
      boolean conflict = false;
      // Key code 0 is skipped, so unbound keys never count as conflicting.
      if (this.setting.getKeyCode() != 0) {
         for(KeyBinding2 binding : this.screen.mc.gameSettings.keyBindings) {
            if (binding != this.setting && binding.getKeyCode() == this.setting.getKeyCode()) {
               conflict = true;
               break;
            }
         }
      }

      // The selection marker wins over conflict coloring, so a selected duplicate is not shown in
      // red.
      if (selected) {
         this.valueButton.displayString = ChatColor.WHITE + "> " + ChatColor.YELLOW + this.valueButton.displayString + ChatColor.WHITE + " <";
      } else if (conflict) {
         this.valueButton.displayString = ChatColor.RED + this.valueButton.displayString;
      }

      this.valueButton.drawButton(this.screen.mc, mouseX, mouseY);
   }

   public boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY) {
      // The key button is tested before reset, and true tells the list that the click was handled.
      if (this.valueButton.mousePressed(this.screen.mc, mouseX, mouseY)) {
         this.screen.state.selected = this.setting;
         return true;
      } else if (this.resetButton.mousePressed(this.screen.mc, mouseX, mouseY)) {
         this.screen.mc.gameSettings.setOptionKeyBinding(this.setting, this.setting.getDefaultKeyCode());
         // The index is rebuilt after the change so that lookups by key code see the restored
         // default.
         KeyBinding2.rebuildKeyIndex();
         return true;
      } else {
         return false;
      }
   }

   public void mouseReleased(int slotIndex, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY) {
      this.valueButton.mouseReleased(mouseX, mouseY);
      this.resetButton.mouseReleased(mouseX, mouseY);
   }

   // Package-visible entry point; the extra argument is ignored.
   SettingWidget(ControlsScreen screen, KeyBinding2 setting, Object ignored) {
      this(screen, setting);
   }
}
