/*
 * Lays out a centred panel: the left column lists a "Settings" entry and then each module with its
 * on/off button, and the right column shows the chosen entry's setting rows, drawn shrunk by
 * rowScale inside a scissor box. Draw records which rows lie fully inside the panel, and clicks
 * reach only those rows; the buttons' y positions are also set while drawing. Outside the panel, a
 * left click on an outlined module starts a drag, mouseClickMove turns the mouse position into an
 * anchor-relative position, and any release ends it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * The client's mod menu and HUD editor. A panel lists the global settings and the modules, each
 * module with an on/off button, and shows one row per setting of the chosen entry. Outside the
 * panel, enabled HUD modules are outlined and can be dragged; they keep the new position.
 */
public class ChatClickableScreen extends GuiScreen {
    /**
     * ROW_WIDTH is the unscaled width of a setting row; rowScale shrinks it to fit the right
     * column.
     */
    private static final int LIST_WIDTH = 120, ROW_HEIGHT = 12, ROW_WIDTH = 330;
    /**
     * The menu panel; the chat HUD is not drawn while the mouse is inside it.
     */
    public final Box chatBox = new Box();
    /**
     * Button i belongs to modules().get(i), which is list entry i + 1.
     */
    final List<ButtonBase> buttons = new ArrayList<>();
    final List<ScaledRegion> rows = new ArrayList<>();
    /**
     * Rows that lay fully inside the panel at the last draw; rows clipped by the scissor cannot be
     * clicked.
     */
    private final List<ScaledRegion> shownRows = new ArrayList<>();
    /**
     * The module whose settings are shown; null shows the global settings.
     */
    private Module selected;
    private float rowScale;
    private int listScroll;
    /**
     * Subtracted in unscaled row space, unlike listScroll, which is in screen units.
     */
    private int rowScroll;
    private Module dragged;
    /**
     * Offset of the mouse from the module's top-left corner at grab time, so the module does not
     * jump to the cursor.
     */
    private float grabX;
    private float grabY;

    @Override
    public void initGui() {
        // Capped at 380; at width 427 this gives min(367, 380) = 367 and a panel x of 30.
        int panelWidth = Math.min(this.width - 60, 380);
        chatBox.set((this.width - panelWidth) / 2, 24, panelWidth, this.height - 48);
        // The panel ends 24 units above the bottom, so this 20-unit button at height - 22 fits in
        // that margin.
        buttonList.add(new ButtonWidget2(0, chatBox.x, chatBox.y + chatBox.height + 2, 70, 20, "Cosmetics"));
        // With panelWidth 367, (367 - 120 - 10) / 330 is about 0.72.
        rowScale = (panelWidth - LIST_WIDTH - 10) / (float) ROW_WIDTH;
        buttons.clear();
        for (int i = 0; i < modules().size(); i++) {
            // y is a placeholder; drawScreen and mouseClicked set it from the list position.
            buttons.add(new ButtonBase(i, 1.0F, chatBox.x + LIST_WIDTH - 24, 0, 20, 10));
        }
        // Rebuilds the rows because rowScale may have changed on resize; this also resets
        // rowScroll.
        select(selected);
    }

    private List<Module> modules() {
        return CheatBreaker.getInstance().getModuleManager().modules;
    }

    /**
     * Builds the setting rows: a slider for a numeric setting, a tip row for a note, and a plain
     * value row for the rest.
     */
    public void select(Module module) {
        selected = module;
        rows.clear();
        rowScroll = 0;
        for (Setting setting : module == null ? CheatBreaker.getInstance().getGlobalSettings().settings : module.getSettings()) {
            SettingType type = setting.getType();
            rows.add(type == SettingType.INT || type == SettingType.FLOAT || type == SettingType.DOUBLE ? new SettingSlider(setting, rowScale)
                    : setting.getName().equals("note") ? new TipElement(setting, rowScale) : new ValueRow(setting, rowScale));
        }
    }

    private int listY(int index) {
        // Entry 0 is "Settings"; with listScroll 24, entry 3 sits at chatBox.y + 4 + 36 - 24.
        return chatBox.y + 4 + index * ROW_HEIGHT - listScroll;
    }

    private boolean inPanel(float top, float bottom) {
        // Only whole rows count; partly visible rows are neither drawn nor clickable.
        return top >= chatBox.y && bottom <= chatBox.y + chatBox.height;
    }

    private ScaledResolution resolution() {
        return new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);
    }

    private boolean isOver(Module module, ScaledResolution res, int mouseX, int mouseY) {
        float x = module.getScreenX(res), y = module.getScreenY(res);
        return module.isEnabled() && module.isDraggable() && module.width > 0
                && mouseX >= x && mouseX < x + module.width && mouseY >= y && mouseY < y + module.height;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        ThemeManager theme = CheatBreaker.getInstance().getThemeManager();
        TrueTypeFont font = CheatBreaker.getInstance().fontRenderer;
        ScaledResolution res = resolution();
        // Raised before the outlines and the panel, so whatever its handlers draw sits beneath
        // them.
        CheatBreaker.getInstance().getEventBus().callEvent(new OverlayRenderEvent(res));
        for (Module module : modules()) {
            if (module.isEnabled() && module.isDraggable() && module.width > 0) {
                float x = module.getScreenX(res), y = module.getScreenY(res);
                int color = module == dragged || isOver(module, res, mouseX, mouseY) ? theme.getAccentColor() : theme.getTextColor();
                // Four 1-unit edges just outside the module's box; the top and bottom edges also
                // cover the corners.
                DrawUtils.drawRect(x - 1, y - 1, x + module.width + 1, y, color);
                DrawUtils.drawRect(x - 1, y + module.height, x + module.width + 1, y + module.height + 1, color);
                DrawUtils.drawRect(x - 1, y, x, y + module.height, color);
                DrawUtils.drawRect(x + module.width, y, x + module.width + 1, y + module.height, color);
            }
        }
        DrawUtils.drawRect(chatBox.x, chatBox.y, chatBox.x + chatBox.width, chatBox.y + chatBox.height, theme.getBackgroundColor());
        DrawUtils.drawRect(chatBox.x + LIST_WIDTH, chatBox.y + 2, chatBox.x + LIST_WIDTH + 1, chatBox.y + chatBox.height - 2, theme.getTextColor());
        // Runs to size inclusive because entry 0 is the global settings.
        for (int i = 0; i <= modules().size(); i++) {
            int y = listY(i);
            if (!inPanel(y, y + ROW_HEIGHT)) continue;
            Module module = i == 0 ? null : modules().get(i - 1);
            if (module == selected) {
                DrawUtils.drawRect(chatBox.x + 2, y, chatBox.x + LIST_WIDTH - 2, y + ROW_HEIGHT, theme.getAccentColor());
            }
            boolean hovered = mouseX >= chatBox.x && mouseX < chatBox.x + LIST_WIDTH && mouseY >= y && mouseY < y + ROW_HEIGHT;
            font.drawString(module == null ? "Settings" : module.getName(), chatBox.x + 4, y + 1, hovered ? theme.getHoveredTextColor() : theme.getTextColor());
            if (module != null) {
                // Moved each frame to follow the list scroll, since the hit test reads this y.
                buttons.get(i - 1).y = y + 1;
                buttons.get(i - 1).drawButton(module, mouseX, mouseY);
            }
        }
        shownRows.clear();
        int factor = res.getScaleFactor();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // glScissor takes window pixels from the bottom-left, so scaled values are multiplied by
        // the factor and y is flipped: with factor 2, display height 960, panel y 24 and height
        // 432, the box starts at 960 - 912 = 48.
        GL11.glScissor((chatBox.x + LIST_WIDTH + 1) * factor, mc.displayHeight - (chatBox.y + chatBox.height) * factor, (chatBox.width - LIST_WIDTH - 1) * factor, chatBox.height * factor);
        GL11.glPushMatrix();
        GL11.glScalef(rowScale, rowScale, 1.0F);
        // Rows are laid out in unscaled space: at rowScale 0.75, a panel top of 28 becomes 37.
        int y = (int) ((chatBox.y + 4) / rowScale) - rowScroll;
        for (ScaledRegion row : rows) {
            int height = row.getHeight();
            row.setBounds((int) ((chatBox.x + LIST_WIDTH + 6) / rowScale), y, ROW_WIDTH, height);
            // Every row is drawn; the scissor hides the parts outside the panel.
            row.drawAt(mouseX, mouseY, partialTicks);
            // Visibility is tested back in screen units.
            if (inPanel(y * rowScale, (y + height) * rowScale)) {
                shownRows.add(row);
            }
            y += height + 2;
        }
        GL11.glPopMatrix();
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(ButtonWidget2 button) {
        mc.displayGuiScreen(new GuiIngameCosmetics());
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        if (chatBox.isMouseInside(mouseX, mouseY)) {
            if (mouseX >= chatBox.x + LIST_WIDTH) {
                // Iterates a copy of the rows shown in the last frame.
                for (ScaledRegion row : new ArrayList<>(shownRows)) {
                    row.mouseClicked(mouseX, mouseY, mouseButton);
                }
                return;
            }
            // floorDiv makes a click just above the first entry give -1 rather than rounding to 0.
            int index = Math.floorDiv(mouseY - listY(0), ROW_HEIGHT);
            if (index < 0 || index > modules().size() || !inPanel(listY(index), listY(index) + ROW_HEIGHT)) return;
            if (index == 0) {
                select(null);
                return;
            }
            Module module = modules().get(index - 1);
            // Refreshed before the hit test so it matches the current scroll.
            buttons.get(index - 1).y = listY(index) + 1;
            // A hit on the on/off button toggles the module; anywhere else on the entry selects
            // it.
            if (!buttons.get(index - 1).mouseClicked(module, mouseX, mouseY, mouseButton)) {
                select(module);
            }
            return;
        }
        ScaledResolution res = resolution();
        for (Module module : modules()) {
            // The first matching module in list order takes the drag.
            if (mouseButton == 0 && isOver(module, res, mouseX, mouseY)) {
                dragged = module;
                grabX = mouseX - module.getScreenX(res);
                grabY = mouseY - module.getScreenY(res);
                return;
            }
        }
    }

    @Override
    protected void mouseClickMove(int mouseX, int mouseY, int button) {
        if (dragged != null) {
            ScaledResolution res = resolution();
            AnchorPosition anchor = dragged.getAnchor();
            // Stored relative to the anchor: the column or row (0, 1 or 2) takes off none, half or
            // all of the free space. For RIGHT_TOP, scaled width 427, module width 100, mouse 400
            // and grabX 20, this gives 380 - 327 = 53.
            dragged.setPosition(mouseX - grabX - anchor.column * (res.getScaledWidth() - dragged.width) / 2.0F,
                    mouseY - grabY - anchor.row * (res.getScaledHeight() - dragged.height) / 2.0F);
        }
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        dragged = null;
    }

    @Override
    public void handleMouseWheel(int delta) {
        // Wheel up scrolls up by one list entry.
        int step = delta > 0 ? -ROW_HEIGHT : ROW_HEIGHT;
        // The event x is in window pixels, scaled by width / displayWidth; only the horizontal
        // side decides which column scrolls.
        if (Mouse.getEventX() * this.width / mc.displayWidth < chatBox.x + LIST_WIDTH) {
            // With 20 modules, the scroll is clamped to 0 through 240.
            listScroll = Math.max(0, Math.min(modules().size() * ROW_HEIGHT, listScroll + step));
        } else {
            // The bound assumes 12 units per row, whatever the rows' real heights.
            rowScroll = Math.max(0, Math.min(rows.size() * ROW_HEIGHT, rowScroll + step));
        }
    }

    /**
     * A rectangle in scaled screen coordinates.
     */
    public static class Box {
        public int x;
        public int y;
        public int width;
        public int height;

        public void set(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public boolean isMouseInside(int mouseX, int mouseY) {
            // Half-open on the right and bottom edges.
            return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        }
    }

    /**
     * A row for a setting without a slider or tip: a "label" shows its text as a heading; a
     * boolean flips and a mode steps to its next value on a click.
     */
    private static class ValueRow extends ScaledRegion {
        private final Setting setting;

        ValueRow(Setting setting, float scale) {
            super(scale);
            this.setting = setting;
            this.height = 12;
        }

        @Override
        public void drawAt(int mouseX, int mouseY, float partialTicks) {
            ThemeManager theme = CheatBreaker.getInstance().getThemeManager();
            TrueTypeFont font = CheatBreaker.getInstance().fontRenderer;
            // A "label" setting shows its value as an accent-coloured heading, with no name
            // column.
            if (setting.getName().equals("label")) {
                font.drawString(String.valueOf(setting.getValue()), x + 2, y + 2, theme.getAccentColor());
                return;
            }
            int color = isHovered(mouseX, mouseY) ? theme.getHoveredTextColor() : theme.getTextColor();
            font.drawString(setting.getName().toUpperCase(), x + 10, y + 2, color);
            // The value column starts 180 unscaled units into the row.
            font.drawString(String.valueOf(setting.getValue()), x + 180, y + 2, color);
        }

        @Override
        public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
            if (mouseButton != 0 || !isHovered(mouseX, mouseY)) return;
            if (setting.getType() == SettingType.BOOLEAN) {
                setting.setValue(!setting.getBooleanValue());
            } else if (setting.getType() == SettingType.MODE) {
                Object[] values = setting.getValues();
                // Wraps from the last value to the first; a value missing from the list gives
                // indexOf -1, which selects values[0].
                setting.setValue(values[(java.util.Arrays.asList(values).indexOf(setting.getValue()) + 1) % values.length]);
            }
        }
    }
}
