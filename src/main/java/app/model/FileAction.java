/*
 * Actions that can be applied to a file, plus NONE, with an entries list cached at class load.
 */
package app.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum FileAction {
    READ,
    RENAME,
    SHARE,
    DELETE,
    INFORMATION,
    NONE,
    ;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
