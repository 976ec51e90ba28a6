/*
 * Lookup table mapping each SettingType constant's ordinal to a fixed number from 1 to 6.
 */
package unnamed;

class ValueTypeOrdinals
{

    /**
     * Sized to the enum's constant count at run time; slots not set below keep 0.
     */
    public static int typeOrdinals[] = new int[SettingType.values().length];

    static 
    {
        // Each assignment is guarded on its own, so a constant missing at run time leaves only its
        // slot at 0 instead of failing class initialisation.
        try
        {
            typeOrdinals[SettingType.BOOLEAN.ordinal()] = 1;
        } catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            typeOrdinals[SettingType.INT.ordinal()] = 2;
        } catch(NoSuchFieldError nosuchfielderror1) { }
        try
        {
            typeOrdinals[SettingType.FLOAT.ordinal()] = 3;
        } catch(NoSuchFieldError nosuchfielderror2) { }
        try
        {
            typeOrdinals[SettingType.DOUBLE.ordinal()] = 4;
        } catch(NoSuchFieldError nosuchfielderror3) { }
        try
        {
            typeOrdinals[SettingType.MODE.ordinal()] = 5;
        } catch(NoSuchFieldError nosuchfielderror4) { }
        try
        {
            typeOrdinals[SettingType.STRING.ordinal()] = 6;
        } catch(NoSuchFieldError nosuchfielderror5) { }
    }
}
