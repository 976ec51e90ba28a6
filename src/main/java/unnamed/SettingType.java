package unnamed;

/**
 * The kind of value a Setting holds, as Setting.getType() reads it from the value's class.
 */
public enum SettingType {
    BOOLEAN, INT, FLOAT, DOUBLE, MODE, STRING
}
