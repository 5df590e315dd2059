/*
 * Builds a lookup from SortField ordinals to case numbers: FILE_NAME gives 1, TIME gives 2 and
 * FAVORITE_TIME gives 3. Every other constant stays 0, and a constant absent at runtime is
 * skipped.
 */
package app.sort;

import sorting.SortField;

public abstract class SortFieldSwitchMap {
    public static final int[] $SwitchMap$sorting$SortField;

    static {
        int[] ordinals = new int[SortField.values().length];
        try {
            ordinals[SortField.FILE_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortField.TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortField.FAVORITE_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sorting$SortField = ordinals;
    }
}
