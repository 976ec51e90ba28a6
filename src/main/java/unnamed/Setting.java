package unnamed;

import java.awt.Color;
import java.util.List;
import java.util.function.Consumer;

/**
 * Module Setting
 */
public class Setting<T> {

    /**
     * Current value of the setting.
     */
    private Object value;
    /**
     * Lower bound of the accepted range.
     */
    private Object minValue;
    private Object maxValue;
    private final String name;
    private Object defaultValue;
    /**
     * Boolean setting this one depends on.
     */
    private Setting parent;
    /**
     * All possible values that can be accepted in this setting.
     */
    private Object[] values;
    /**
     * The callback to call when the setting is changed.
     */
    private Consumer callback;
    /**
     * Owning module; null when the setting was not created through a module.
     */
    private Module module;
    public boolean rainbow;
    public int[] colors;


    public Setting(String name) {

        this.name = name;
    }

    /**
     * Registers this setting in the module's settings list when it is constructed, so the module
     * must not be null.
     */
    public Setting(Module module, String name) {
        this.module = module;
        module.getSettings().add(this);
        this.name = name;
    }

    /**
     * Adds itself to the given list, so the list holds the setting before its name is assigned.
     */
    public Setting(List settings, String name) {
        settings.add(this);
        this.name = name;
    }
    /**
     * The value must be an Integer in ARGB form. In rainbow mode the stored alpha is kept and the
     * hue completes one cycle every 10 seconds. For example, a stored 0x80FF0000 returns alpha
     * 0x80 over the cycling color.
     */
    public int getColor() {
        if (rainbow) {
            // The mask drops the sign bits that the arithmetic shift copies in when alpha is 0x80
            // or above.
            int alpha = ((Integer)value >> 24) & 0xFF;
            float hue = (System.nanoTime() / 10000000000f) % 1;
            int c = Color.HSBtoRGB(hue, 1, 1);
            return alpha << 24 | (c & 0xFFFFFF);
        }
        return (Integer) value;
    }
    /**
     * Gives the same result as getColor.
     */
    public int getColorValue() {
        if (rainbow) {
            int alpha = ((Integer)value >> 24) & 0xFF;
            float hue = (System.nanoTime() / 10000000000f) % 1;
            int c = Color.HSBtoRGB(hue, 1, 1);
            return alpha << 24 | (c & 0xFFFFFF);
        }
        return (Integer) value;
    }


    /**
     * @return Minimum value that can be set.
     */
    public Object getMinValue() {
        return minValue;
    }

    /**
     * @return Maximum value that can be set.
     */
    public Object getMaxValue() {
        return maxValue;
    }

    /**
     * @return Current value without any conversion.
     */
    public Object getRawValue() {
        return value;
    }

    /**
     * @return Raw and dirty value. Requires type casting based on {@link SettingType}.
     */
    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) value;
    }

    public boolean getBooleanValue() {
        return (boolean) value;
    }

    /**
     * @return Gets the parent setting.
     */
    public Setting getParent() {
        return parent;
    }

    /**
     * @return name of setting
     */
    public String getName() {
        return name;
    }

    /**
     * @return Gets the default value for this setting.
     */
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * @return Gets all possible values that can be accepted in this setting.
     */
    public Object[] getValues() {
        return values;
    }

    /**
     * @param defaultValue Copies the {@code @param } into {@code defaultValue}
     * @return Setting with default value initialized.
     */
    public Setting withDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    /**
     * @return Whether or not parent is enabled.
     */
    public boolean isParentEnabled() {
        // Returns false when there is no parent. A parent whose value is not a Boolean throws
        // ClassCastException.
        return parent != null && (boolean) parent.getRawValue();
    }

    /**
     * @param defaultValue Value to set.
     * @return Sets the current value and returns {@code this}.
     */
    public Setting setDefaultValue(Object defaultValue) {
        // Sets the current value with notification and leaves defaultValue unchanged.
        return setValueNotify(defaultValue, true);
    }


    /**
     * @param value Value to set to.
     * @return Setting.
     */
    public Setting setValue(Object value) {
        return setValueNotify(value, true);
    }

    /**
     * The value is always stored and the callback always fires; send only controls the
     * default-profile notice. Changes on the "default" profile are not recorded in the module's
     * value changes. Any other profile, or no active profile, records them when a module is
     * present.
     */
    public Setting setValueNotify(Object value, boolean send) {
        if (CheatBreaker.getInstance().activeProfile != null
                && CheatBreaker.getInstance().activeProfile.getName().equals("default")) {
            if (send) {
                CheatBreaker.getInstance().handleDefaultProfileEdit();
            }
        } else {
            if (module != null) {
                module.getValueChanges().add(value);
            }
        }
        this.value = value;
        if (callback != null)
            callback.accept(value);
        return this;
    }

    /**
     * @param values Acceptable values for this setting.
     * @return Setting with acceptable values.
     */
    public Setting setValues(Object... values) {
        this.values = values;
        return this;
    }

    /**
     * @param callback Callback consumer.
     * @return Setting with callback initialized.
     */
    public Setting setCallback(Consumer callback) {
        this.callback = callback;
        return this;
    }

    /**
     * @param minValue Minimum value.
     * @param maxValue Maximum value.
     * @return Setting with parameters initialized.
     */
    public Setting setRange(Object minValue, Object maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        return this;
    }

    /**
     * @param parent Parent setting.
     * @return Setting with parent initialized.
     * @throws IllegalParentException If the parent is not a boolean setting.
     */
    public Setting setParent(Setting parent) {
        // Both the argument and its value must be non-null, since getType reads the value's class.
        if (parent.getType() != SettingType.BOOLEAN) {
            throw new IllegalParentException("Parent can only be boolean.");
        }
        this.parent = parent;
        return this;
    }

    /**
     * The value must not be null. Wrapper and String classes are final, so each check matches the
     * exact class only. A String is MODE when accepted values are set and non-empty, and STRING
     * otherwise.
     */
    public SettingType getType() {
        if (value.getClass().isAssignableFrom(Boolean.class))
            return SettingType.BOOLEAN;
        else if (value.getClass().isAssignableFrom(String.class))
            if (values != null && values.length != 0)
                return SettingType.MODE;
            else
                return SettingType.STRING;
        else if (value.getClass().isAssignableFrom(Float.class))
            return SettingType.FLOAT;
        else if (value.getClass().isAssignableFrom(Double.class))
            return SettingType.DOUBLE;
        else if (value.getClass().isAssignableFrom(String[].class))
            return SettingType.MODE;
        else if (value.getClass().isAssignableFrom(Integer.class))
            return SettingType.INT;
        // Any other value type, such as Long, has no setting type.
        return null;
    }
}
