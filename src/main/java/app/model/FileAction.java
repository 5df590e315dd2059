/*
 * Actions that can be applied to a file, plus NONE, with an entries list cached at class load.
 */
package app.model;

import u9.a_2;

import util.ViewUtils;

public enum FileAction {
    READ,
    RENAME,
    SHARE,
    DELETE,
    INFORMATION,
    NONE,
    ;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = ViewUtils.enumEntries(values());
}
