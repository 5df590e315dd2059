/*
 * Three sort keys, by time, by file name and by favorite time, with their entries list built once
 * at class load.
 */
package app.model;

import u9.a_2;

import util.ViewUtils;

public enum SortType {
    TIME,
    FILE_NAME,
    FAVORITE_TIME;


    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = ViewUtils.enumEntries(values());
}
