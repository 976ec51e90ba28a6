/*
 * Adapts the host screen's int mouse callbacks to float overloads and runs one account dropdown on
 * top of whatever a subclass draws. Each frame the float drawScreen paints the background and sets
 * the dropdown's label from the current account before the dropdown is rendered, and clicks,
 * releases and ticks are forwarded to the dropdown with focus always on.
 */
package unnamed;

import java.util.List;

/**
 * The client's screen base: float mouse coordinates, and the account switcher drawn over the
 * screen at the top right (hovering opens the list of the client's accounts; a click selects one).
 */
public class AccountScreen extends GuiScreen {
    private final AccountDropdown accountList = new AccountDropdown(this, "", new ResourceLocation("client/icons/people.png"));

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The float pass runs first, so a subclass overriding it still gets the dropdown rendered
        // afterwards, on top.
        drawScreen((float) mouseX, (float) mouseY);
        accountList.render(mouseX, mouseY, true);
    }

    public void drawScreen(float mouseX, float mouseY) {
        drawDefaultBackground();
        Account current = CheatBreaker.getInstance().getCurrentAccount();
        // With no account selected yet, the label falls back to the session's user name.
        accountList.setLabel(current == null ? mc.getSession().getUsername() : current.getDisplayName());
        accountList.renderSelf();
    }

    @Override
    public void initGui() {
        // Set here, so the dropdown follows resizes; at width 427 it spans x 297 to 417, leaving a
        // 10-unit right margin.
        accountList.setBounds(width - 130, 4, 120, 16);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        mouseClicked((float) mouseX, (float) mouseY, mouseButton);
    }

    public void mouseClicked(float mouseX, float mouseY, int mouseButton) {
        accountList.mouseClicked(mouseX, mouseY, mouseButton, true);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        // Releases go straight to the dropdown; there is no float overload for subclasses to
        // extend.
        accountList.mouseReleased(mouseX, mouseY, state, true);
    }

    @Override
    public void updateScreen() {
        accountList.update();
    }

    public float getScreenWidth() {
        return width;
    }

    public float getScreenHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ScaledResolution getScaledResolution() {
        return new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);
    }

    public List<Account> getAccounts() {
        return CheatBreaker.getInstance().getAccounts();
    }

    /**
     * An unknown display name leaves the current account unchanged.
     */
    public void selectAccount(String displayName) {
        CheatBreaker.getInstance().selectAccount(displayName);
    }
}
