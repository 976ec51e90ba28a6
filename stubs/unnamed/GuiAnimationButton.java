// Stand-in for the game engine's option button: a 150-wide button that remembers the option it cycles.
package unnamed;

public class GuiAnimationButton extends ButtonWidget2 {
    private final SettingOption option;

    public GuiAnimationButton(int id, int x, int y, String text) {
        this(id, x, y, null, text);
    }

    public GuiAnimationButton(int id, int x, int y, SettingOption option, String text) {
        super(id, x, y, 150, 20, text);
        this.option = option;
    }

    public SettingOption getOption() {
        return option;
    }
}
