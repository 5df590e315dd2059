/*
 * Two sort directions, ascending and descending, with an entries list built once from values().
 */
package app.model;

import u9.a_2;

import util.ViewUtils;

public enum SortOrder {
    ASC,
    DES,
    ;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = ViewUtils.enumEntries(values());
}
