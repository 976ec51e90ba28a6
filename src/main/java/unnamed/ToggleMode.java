/*
 * Names three toggle states: neutral, forced on and forced off.
 */
package unnamed;

public enum ToggleMode
{
    NEUTRAL,
    FORCED_ON,
    FORCED_OFF;
}
