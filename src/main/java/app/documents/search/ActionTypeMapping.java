/*
 * Builds a lookup from each FileAction ordinal to a case number from 1 to 5 for switch statements;
 * constants not listed keep 0.
 */
package app.documents.search;

import app.model.FileAction;

public abstract class ActionTypeMapping {
    public static final int[] $SwitchMap$app$model$FileAction;

    static {
        int[] switchMap = new int[FileAction.values().length];
        // Each entry is guarded on its own, so a constant absent at run time leaves only its own
        // slot at 0.
        try {
            switchMap[FileAction.READ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[FileAction.RENAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[FileAction.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[FileAction.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[FileAction.INFORMATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$model$FileAction = switchMap;
    }
}
