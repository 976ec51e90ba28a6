/*
 * Builds a settings screen that lists animation and particle options as a two-column grid of
 * toggle buttons or sliders, with "All ON", "All OFF" and done buttons below the grid. Clicking a
 * toggle advances that option in the shared settings object and refreshes the button's label. The
 * done button saves the settings and returns to the screen that opened this one. After each click
 * except one the screen is reset at the current scaled resolution.
 */
package unnamed;

public class GuiAnimationSettings extends GuiScreen
{
  private GuiScreen parentScreen;
  protected String title = "Animation Settings";

  /**
   * Grid order follows this array: index i goes to column i % 2 and row i / 2, so its 18 entries
   * fill nine rows.
   */
  private GameSettings options; private static SettingOption[] animationTypes = { SettingOption.ANIMATED_WATER, SettingOption.ANIMATED_LAVA, SettingOption.ANIMATED_FIRE, SettingOption.ANIMATED_PORTAL, SettingOption.ANIMATED_REDSTONE, SettingOption.ANIMATED_EXPLOSION, SettingOption.ANIMATED_FLAME, SettingOption.ANIMATED_SMOKE, SettingOption.VOID_PARTICLES, SettingOption.WATER_PARTICLES, SettingOption.RAIN_SPLASH, SettingOption.PORTAL_PARTICLES, SettingOption.POTION_PARTICLES, SettingOption.DRIPPING_WATER_LAVA, SettingOption.ANIMATED_TERRAIN, SettingOption.ANIMATED_ITEMS, SettingOption.ANIMATED_TEXTURES, SettingOption.PARTICLES };

  public GuiAnimationSettings(GuiScreen guiscreen, GameSettings gamesettings) {
    this.parentScreen = guiscreen;
    this.options = gamesettings;
  }

  @Override
  public void initGui()
  {
    int i = 0;
    for (SettingOption enumoptions : animationTypes) {
      // For example, i = 3 gives x = width/2 - 155 + 160 = width/2 + 5 and y = height/6 + 21 - 10
      // = height/6 + 11. The last row sits at height/6 + 158, above the bottom buttons at height/6
      // + 179.
      int x = this.width / 2 - 155 + i % 2 * 160;
      int y = this.height / 6 + 21 * (i / 2) - 10;

      // Non-float options become buttons labelled with their current display string, and float
      // options become sliders.
      if (!enumoptions.isFloat()) {
        this.buttonList.add(new GuiAnimationButton(enumoptions.getId(), x, y, enumoptions, this.options.getOptionDisplayString(enumoptions)));
      } else {
        this.buttonList.add(new OptionSlider(enumoptions.getId(), x, y, enumoptions));
      }
      i++;
    }

    this.buttonList.add(new ButtonWidget2(210, this.width / 2 - 155, this.height / 6 + 168 + 11, 70, 20, "All ON"));
    this.buttonList.add(new ButtonWidget2(211, this.width / 2 - 155 + 80, this.height / 6 + 168 + 11, 70, 20, "All OFF"));
    this.buttonList.add(new GuiAnimationButton(200, this.width / 2 + 5, this.height / 6 + 168 + 11, I18n.format("gui.done")));
  }

  @Override
  protected void actionPerformed(ButtonWidget2 guibutton)
  {
    if (guibutton.enabled) {
      // Ids below 200 are option buttons; the bottom buttons use 200, 210 and 211, so the done
      // button is excluded even though it shares the option-button type.
      if ((guibutton.id < 200) && ((guibutton instanceof GuiAnimationButton))) {
        this.options.setOptionValue(((GuiAnimationButton)guibutton).getOption(), 1);
        guibutton.displayString = this.options.getOptionDisplayString(SettingOption.getById(guibutton.id));
      }

      if (guibutton.id == 200) {
        this.mc.gameSettings.saveOptions();
        this.mc.displayGuiScreen(this.parentScreen);
      }
      // The two bulk buttons act on the game's own settings object, not on the one passed to the
      // constructor.
      if (guibutton.id == 210) this.mc.gameSettings.setAllAnimations(true);
      if (guibutton.id == 211) this.mc.gameSettings.setAllAnimations(false);

      // Resetting the screen at the scaled resolution lets every option label pick up values
      // changed by a bulk toggle.
      if (guibutton.id != SettingOption.CLOUD_HEIGHT.ordinal()) {
        ScaledResolution scaledresolution = new ScaledResolution(this.mc, this.mc.displayWidth, this.mc.displayHeight);
        int i = scaledresolution.getScaledWidth();
        int j = scaledresolution.getScaledHeight();
        setWorldAndResolution(this.mc, i, j);
      }
    }
  }

  @Override
  public void drawScreen(int mouseX, int mouseY, float partialTicks)
  {
    drawDefaultBackground();
    drawCenteredString(this.fontRendererObj, this.title, this.width / 2, 20, 16777215);
    super.drawScreen(mouseX, mouseY, partialTicks);
  }
}
