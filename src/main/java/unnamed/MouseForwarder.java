/*
 * A list row holding two buttons: drawEntry places both at the row's y before drawing them, and
 * press and release events are handed on to the buttons. A press is offered to the first button,
 * then the second, and the first one to accept it ends the search.
 */
package unnamed;

public class MouseForwarder implements GuiListEntry {
    private final Minecraft minecraft = Minecraft.getMinecraft();
    private final ButtonWidget2 first;
    private final ButtonWidget2 second;

    public MouseForwarder(ButtonWidget2 first, ButtonWidget2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void drawEntry(int index, int x, int y, int slotWidth, int slotHeight, Tessellator tessellator, int mouseX, int mouseY, boolean selected) {
        if (first != null) {
            // Each draw sets the button's y to the row's current y, so the hit test in
            // mousePressed uses the position the button was last drawn at.
            first.yPosition = y;
            this.first.drawButton(minecraft, mouseX, mouseY);
        }

        if (second != null) {
            second.yPosition = y;
            this.second.drawButton(minecraft, mouseX, mouseY);
        }
    }

    @Override
    public boolean mousePressed(int index, int mouseX, int mouseY, int button, int eventTime, int extra)
    {
        if (this.first.mousePressed(this.minecraft, mouseX, mouseY))
        {
            if (this.first instanceof GuiAnimationButton)
            {
                // For an animation button, 1 is passed to setOptionValue for its option, then the
                // label is reread for the option found by the button id so the text follows the
                // new value.
                this.minecraft.gameSettings.setOptionValue(((GuiAnimationButton)this.first).getOption(), 1);
                this.first.displayString = this.minecraft.gameSettings.getOptionDisplayString(SettingOption.getById(this.first.id));
            }

            return true;
        }
        else if (this.second != null && this.second.mousePressed(this.minecraft, mouseX, mouseY))
        {
            if (this.second instanceof GuiAnimationButton)
            {
                this.minecraft.gameSettings.setOptionValue(((GuiAnimationButton)this.second).getOption(), 1);
                this.second.displayString = this.minecraft.gameSettings.getOptionDisplayString(SettingOption.getById(this.second.id));
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        if (this.first != null) {
            // Release goes to both buttons, whichever one was pressed.
            this.first.mouseReleased(x, y);
        }

        if (this.second != null) {
            this.second.mouseReleased(x, y);
        }
    }

}
