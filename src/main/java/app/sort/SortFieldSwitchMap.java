/*
 * Builds a lookup from SortField ordinals to case numbers: FILE_NAME gives 1, TIME gives 2 and
 * FAVORITE_TIME gives 3. Every other constant stays 0, and a constant absent at runtime is
 * skipped.
 */
package app.sort;

import app.model.SortType;

public abstract class SortFieldSwitchMap {
    public static final int[] $SwitchMap$sorting$SortField;

    static {
        int[] ordinals = new int[SortType.values().length];
        try {
            ordinals[SortType.FILE_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortType.TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortType.FAVORITE_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sorting$SortField = ordinals;
    }
}
