/*
 * Three sort keys, by time, by file name and by favorite time, with their entries list built once
 * at class load.
 */
package app.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SortType {
    TIME,
    FILE_NAME,
    FAVORITE_TIME;


    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
