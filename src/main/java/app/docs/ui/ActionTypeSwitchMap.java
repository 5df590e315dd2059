/*
 * Builds a table from ActionType ordinals to the switch labels 1 to 5 for READ, RENAME, SHARE,
 * DELETE and INFORMATION; any other constant stays 0. Each NoSuchFieldError catch lets the table
 * still build if one of these constants is absent at run time.
 */
package app.docs.ui;

import app.model.ActionType;

public abstract class ActionTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ActionType.values().length];
        try {
            iArr[ActionType.READ.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ActionType.RENAME.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ActionType.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ActionType.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ActionType.INFORMATION.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
