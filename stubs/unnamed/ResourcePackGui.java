// Stand-in for the game engine's resource pack screen: the available list on the left, the selected list
// (top pack first, the default pack last) on the right; Done stores the selection in the options and
// reloads the resources.
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourcePackGui extends GuiScreen {
    private final GuiScreen parentScreen;
    private List<ResourcePackListEntry> availableEntries;
    private List<ResourcePackListEntry> selectedEntries;
    private AbstractEntryList availableList;
    private AbstractEntryList selectedList;

    public ResourcePackGui(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui() {
        buttonList.add(new ButtonWidget2(2, width / 2 - 154, height - 48, 150, 20, I18n.format("resourcePack.openFolder")));
        buttonList.add(new ButtonWidget2(1, width / 2 + 4, height - 48, 150, 20, I18n.format("gui.done")));
        if (availableEntries == null) {
            ResourcePackRepository2 repository = mc.getResourcePackRepository();
            repository.reloadEntries();
            availableEntries = new ArrayList<>();
            selectedEntries = new ArrayList<>();
            List<?> available = new ArrayList<>(repository.getEntries());
            available.removeAll(repository.getSelectedEntries());
            for (Object entry : available) {
                availableEntries.add(new ResourcePackEntryPack(this, (ResourcePackEntry) entry));
            }
            for (Object entry : repository.getSelectedEntries()) {
                selectedEntries.add(0, new ResourcePackEntryPack(this, (ResourcePackEntry) entry));
            }
            selectedEntries.add(new ResourcePackListEntryDefault(this));
        }
        availableList = createList(availableEntries, "resourcePack.available.title", width / 2 - 4 - 200);
        selectedList = createList(selectedEntries, "resourcePack.selected.title", width / 2 + 4);
    }

    private AbstractEntryList createList(List<ResourcePackListEntry> entries, String titleKey, int left) {
        AbstractEntryList list = new AbstractEntryList(mc, 200, height, entries) {
            @Override
            protected String getTitle() {
                return I18n.format(titleKey);
            }
        };
        list.setSlotXBoundsFromLeft(left);
        return list;
    }

    public boolean isEdgeEntry(ResourcePackListEntry entry) {
        return selectedEntries.contains(entry);
    }

    public List<ResourcePackListEntry> getEntryList(ResourcePackListEntry entry) {
        return isEdgeEntry(entry) ? selectedEntries : availableEntries;
    }

    public List<ResourcePackListEntry> getTopEntries() {
        return selectedEntries;
    }

    public List<ResourcePackListEntry> getBottomEntries() {
        return availableEntries;
    }

    @Override
    protected void actionPerformed(ButtonWidget2 button) {
        if (button.id == 2) {
            try {
                Desktop.getDesktop().open(mc.getResourcePackRepository().getDir());
            } catch (IOException | RuntimeException e) {
                System.err.println("Could not open " + mc.getResourcePackRepository().getDir() + ": " + e);
            }
        } else if (button.id == 1) {
            List<ResourcePackEntry> chosen = new ArrayList<>();
            for (ResourcePackListEntry entry : selectedEntries) {
                if (entry instanceof ResourcePackEntryPack) {
                    chosen.add(((ResourcePackEntryPack) entry).getPack());
                }
            }
            Collections.reverse(chosen);
            mc.getResourcePackRepository().setSelectedEntries(chosen);
            mc.gameSettings.resourcePackNames.clear();
            chosen.forEach(entry -> mc.gameSettings.resourcePackNames.add(entry.getPackName()));
            mc.gameSettings.saveOptions();
            mc.refreshResources();
            mc.displayGuiScreen(parentScreen);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        availableList.mouseClicked(mouseX, mouseY, mouseButton);
        selectedList.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void handleMouseWheel(int delta) {
        availableList.scrollBy(-delta / 4);
        selectedList.scrollBy(-delta / 4);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        availableList.drawScreen(mouseX, mouseY, partialTicks);
        selectedList.drawScreen(mouseX, mouseY, partialTicks);
        String title = I18n.format("resourcePack.title");
        fontRendererObj.drawString(title, (width - fontRendererObj.getStringWidth(title)) / 2.0F, 16, 0xFFFFFF, true);
        String info = I18n.format("resourcePack.folderInfo");
        fontRendererObj.drawString(info, width / 2.0F - 77 - fontRendererObj.getStringWidth(info) / 2.0F, height - 26, 0x808080, true);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
