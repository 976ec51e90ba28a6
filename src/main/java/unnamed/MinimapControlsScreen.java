/*
 * Shows the minimap key bindings as a two-column grid of buttons, each with a label beside it,
 * plus a done button. Clicking a binding button stores its index in selectedBinding. The next key
 * press assigns that key, and a mouse click cancels instead. Each frame rebuilds every button's
 * text from the binding list, marking the selected binding and any key conflicts.
 */
package unnamed;

public class MinimapControlsScreen extends ClearDepthTask
{
    private Minecraft minecraft;
    private GuiScreen parentScreen;
    protected String title = "Controls";
    private RenderSettings keyBindingList;
    /**
     * A value of -1 means no binding is waiting for a key; otherwise it is the binding's index,
     * which equals its button id and entry position.
     */
    private int selectedBinding = -1;

    public MinimapControlsScreen(GuiScreen parent, Minecraft minecraft)
    {
        this.parentScreen = parent;
        this.keyBindingList = minecraft.getKeyBindingList();
    }

    private int getListLeft()
    {
        // For a width of 320 this gives 5, placing the two columns at x 5 and 165.
        return getWidth() / 2 - 155;
    }

    @Override
    public void initGui()
    {
        final int start = getListLeft();
        int index;

        // Binding i goes to column i % 2 and row i >> 1, with rows 24 pixels apart; binding 5
        // lands at start + 160, height / 6 + 48. Later code reads entry i as binding i, which
        // holds only because these buttons are added first.
        for (index = 0; index < this.keyBindingList.bindings.length; ++index)
            getEntries().add(new ButtonWidget2(index, start + index % 2 * 160, getHeight() / 6 + 24 * (index >> 1), 70, 20, this.keyBindingList.getBindingName(index)));

        // Id 200 marks the done button and is kept apart from the binding ids.
        getEntries().add(new ButtonWidget2(200, getWidth() / 2 - 100, getHeight() / 6 + 168, I18n.format("gui.done")));
        this.title = I18n.format("controls.minimap.title");
    }

    @Override
    protected void actionPerformed(ButtonWidget2 button)
    {
        // Every binding's text is reset first, so only the newly clicked button shows the > <
        // marker.
        for (int i = 0; i < this.keyBindingList.bindings.length; ++i)
            ((ButtonWidget2) getEntries().get(i)).displayString = this.keyBindingList.getBindingName(i);

        if (button.id == 200)
        {
            getMinecraft().displayGuiScreen(parentScreen);
        }
        else
        {
            this.selectedBinding = button.id;
            button.displayString = "> " + this.keyBindingList.getBindingName(button.id) + " <";
        }
    }

    @Override
    protected void mouseClicked(int x, int y, int button)
    {
        // While a binding waits for a key, a click only cancels the wait and is not passed on, so
        // no button fires.
        if (this.selectedBinding >= 0)
            this.selectedBinding = -1;
        else
            super.mouseClicked(x, y, button);
    }

    @Override
    protected void keyTyped(char keyChar, int keyCode)
    {
        if (this.selectedBinding >= 0)
        {
            // Key code 1 unbinds by setting code 0, except that binding 0 is left unchanged; any
            // other code becomes the new key.
            if (keyCode == 1)
            {
                if (this.selectedBinding != 0)
                    this.keyBindingList.setBinding(this.selectedBinding, 0);
            }
            else
                this.keyBindingList.setBinding(this.selectedBinding, keyCode);

            ((ButtonWidget2) getEntries().get(this.selectedBinding)).displayString = this.keyBindingList.getBindingName(this.selectedBinding);
            this.selectedBinding = -1;
            // Runs after setBinding so the rebuilt index sees the new key code.
            KeyBinding2.rebuildKeyIndex();
        }
        else
            super.keyTyped(keyChar, keyCode);
    }

    @Override
    public void drawScreen(int x, int y, float partialTicks)
    {
        super.drawDefaultBackground();
        clearDepthBuffer();
        drawCenteredString(getFontRenderer(), this.title, getWidth() / 2, 20, 16777215);
        final int column1 = getListLeft();

        for (int i = 0; i < this.keyBindingList.bindings.length; ++i)
        {
            // A binding conflicts when another minimap binding or a game key binding uses the same key
            boolean conflict = false;

            for (int j = 0; j < this.keyBindingList.bindings.length; ++j)
            {
                // Code 0 means unbound and never conflicts; a game binding counts only when it is
                // a different object with the same code.
                if (this.keyBindingList.bindings[i].getKeyCode() != 0 && (j != i && this.keyBindingList.bindings[i].getKeyCode() == this.keyBindingList.bindings[j].getKeyCode() || this.keyBindingList.bindings[i].getKeyCode() == this.keyBindingList.minecraft.gameSettings.keyBindings[j].getKeyCode() && !this.keyBindingList.bindings[i].equals(this.keyBindingList.minecraft.gameSettings.keyBindings[j])))
                {
                    conflict = true;
                    break;
                }
            }

            for (int j = 0; j < this.keyBindingList.minecraft.gameSettings.keyBindings.length; ++j)
            {
                if (this.keyBindingList.bindings[i].getKeyCode() != 0 && this.keyBindingList.bindings[i].getKeyCode() == this.keyBindingList.minecraft.gameSettings.keyBindings[j].getKeyCode() && !this.keyBindingList.bindings[i].equals(this.keyBindingList.minecraft.gameSettings.keyBindings[j]))
                {
                    conflict = true;
                    break;
                }
            }

            // The waiting placeholder takes precedence over conflict marking, and conflicts get
            // the §c prefix.
            if (this.selectedBinding == i)
                ((ButtonWidget2) getEntries().get(i)).displayString = "§f> §e??? §f<";
            else if (conflict)
                ((ButtonWidget2) getEntries().get(i)).displayString = "§c" + this.keyBindingList.getBindingName(i);
            else
                ((ButtonWidget2) getEntries().get(i)).displayString = this.keyBindingList.getBindingName(i);

            // The label sits 76 pixels right of its button (70 wide plus a 6-pixel gap) and 7
            // pixels down within the 20-high row.
            drawString(getFontRenderer(), this.keyBindingList.getBindingLabel(i), column1 + i % 2 * 160 + 70 + 6, getHeight() / 6 + 24 * (i >> 1) + 7, -1);
        }

        drawCenteredString(getFontRenderer(), I18n.format("controls.minimap.unbind1"), getWidth() / 2, getHeight() / 6 + 115, 16777215);
        drawCenteredString(getFontRenderer(), I18n.format("controls.minimap.unbind2"), getWidth() / 2, getHeight() / 6 + 129, 16777215);
        // Called last, so the buttons draw over the background with the display strings just set.
        super.drawScreen(x, y, partialTicks);
    }
}
