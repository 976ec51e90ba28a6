// Stand-in for the game engine's book screen: one page of the book at a time with its page number; the next and
// previous arrows (ToggleButton) turn the page and show only where there is a page to turn to; Done closes.
// Opened from a book the player holds, it says whether the book is editable.
package unnamed;

import java.util.List;

public class BookScreen extends GuiScreen {
    private final List<String> pages;
    public boolean editable;
    private int currPage;
    private ToggleButton nextButton;
    private ToggleButton prevButton;

    public BookScreen(List<String> pages) {
        this.pages = pages;
    }

    /**
     * The player's book: the stand-in item keeps no pages, so it opens on one empty page.
     */
    public BookScreen(PlayerEntity player, Element book, boolean editable) {
        this(List.of(""));
        this.editable = editable;
    }

    @Override
    public void initGui() {
        int left = (width - 192) / 2;
        buttonList.add(new ButtonWidget2(0, width / 2 - 100, 196, 200, 20, I18n.format("gui.done")));
        buttonList.add(nextButton = new ToggleButton(1, left + 120, 156, true));
        buttonList.add(prevButton = new ToggleButton(2, left + 38, 156, false));
        updateButtons();
    }

    private void updateButtons() {
        nextButton.visible = currPage < pages.size() - 1;
        prevButton.visible = currPage > 0;
    }

    public int getCurrentPage() {
        return currPage;
    }

    @Override
    protected void actionPerformed(ButtonWidget2 button) {
        if (button.id == 0) {
            mc.displayGuiScreen(null);
        } else {
            currPage += button.id == 1 ? 1 : -1;
            updateButtons();
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        int left = (width - 192) / 2;
        mc.getTextureManager().bindTexture(ButtonTextures.location);
        drawTexturedRect(left, 2, 0, 0, 192, 192);
        String indicator = I18n.format("book.pageIndicator", currPage + 1, pages.size());
        fontRendererObj.drawString(indicator, left + 156 - fontRendererObj.getStringWidth(indicator), 18, 0);
        String[] lines = pages.get(currPage).split("\n");
        for (int i = 0; i < lines.length; i++) {
            fontRendererObj.drawString(lines[i], left + 36, 34 + i * fontRendererObj.fontHeight, 0);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}

class ButtonTextures {
    static final ResourceLocation location = new ResourceLocation("textures/gui/book.png");
}
