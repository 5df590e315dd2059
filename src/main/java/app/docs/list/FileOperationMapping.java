/*
 * Fills a lookup array once, when the class loads, giving five FileAction constants the case
 * numbers 1 to 5.
 */
package app.docs.list;

import app.model.FileAction;

// Maps FileAction ordinals to the case numbers used by switches over FileAction.
public abstract class FileOperationMapping {
    public static final int[] $SwitchMap$app$model$FileAction;

    static {
        // Sized to every FileAction constant; an ordinal not set below stays 0, which matches no
        // case.
        int[] ordinals = new int[FileAction.values().length];
        // Catching NoSuchFieldError lets loading finish even if this constant is absent from
        // FileAction at run time.
        try {
            ordinals[FileAction.READ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FileAction.RENAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FileAction.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FileAction.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FileAction.INFORMATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$FileAction = ordinals;
    }
}
