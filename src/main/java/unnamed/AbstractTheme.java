/*
 * Holds a named set of int colors for UI elements, set through the constructor and read through
 * getters; the fields are also public, so they can be changed directly.
 */
package unnamed;

public abstract class AbstractTheme {

	public String themeName;
	/**
	 * Colors are plain ints as passed in; no format or range is checked here.
	 */
	public int bgColor;
	public int textColor;
	public int optionHoveredColor;
	public int accentColor;
	public int disabledModuleColor;
	public int enabledModuleColor;

	public String getThemeName() {
		return this.themeName;
	}

	public int getBgColor() {
		return this.bgColor;
	}

	public int getTextColor() {
		return this.textColor;
	}

	public int getOptionHoveredColor() {
		return this.optionHoveredColor;
	}

	public int getAccentColor() {
		return this.accentColor;
	}

	public int getDisabledModuleColor() {
		return this.disabledModuleColor;
	}

	public int getEnabledModuleColor() {
		return this.enabledModuleColor;
	}

	public AbstractTheme(String themeName, int bgColor, int textColor, int optionHoveredColor, int accentColor, int disabledModuleColor, int enabledModuleColor) {
		this.themeName = themeName;
		this.bgColor = bgColor;
		this.textColor = textColor;
		this.optionHoveredColor = optionHoveredColor;
		this.accentColor = accentColor;
		this.disabledModuleColor = disabledModuleColor;
		this.enabledModuleColor = enabledModuleColor;
	}

}
