/*
 * Lookup table from each NetworkType ordinal to a case number from 1 to 5, filled once when the
 * class loads.
 */
package app.work;

import androidx.work.NetworkType;

public abstract class NetworkTypeMapping {
    /**
     * The array is sized from the enum's values, so any constant not assigned below keeps the
     * value 0.
     */
    public static final int[] $SwitchMap$workmanager$NetworkType = new int[NetworkType.values().length];

    static {
        // Each entry has its own try, so a missing constant skips only that entry.
        try {
            $SwitchMap$workmanager$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$workmanager$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$workmanager$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$workmanager$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$workmanager$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
