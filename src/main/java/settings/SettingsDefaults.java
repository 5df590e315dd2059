/*
 * Holds one shared constant, the default detail level, which is MINIMUM.
 */
package settings;

public abstract class SettingsDefaults{
    public static final DetailLevel defaultLevel=DetailLevel.MINIMUM;
}
