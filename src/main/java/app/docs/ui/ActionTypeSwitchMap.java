/*
 * Builds a table from ActionType ordinals to the switch labels 1 to 5 for READ, RENAME, SHARE,
 * DELETE and INFORMATION; any other constant stays 0. Each NoSuchFieldError catch lets the table
 * still build if one of these constants is absent at run time.
 */
package app.docs.ui;

import app.model.FileAction;

public abstract class ActionTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[FileAction.values().length];
        try {
            iArr[FileAction.READ.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FileAction.RENAME.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FileAction.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FileAction.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FileAction.INFORMATION.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
