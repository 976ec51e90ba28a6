// Stand-in for the game engine's list entry: one row of a slot list, drawn and clicked by the list.
package unnamed;

public interface GuiListEntry {
    void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, Tessellator tessellator, int mouseX, int mouseY, boolean isSelected);

    boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);

    void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY);
}
