/*
 * Wraps an AccessibilityNodeInfo.CollectionInfo in a field typed as a plain Object. obtain builds
 * that info with the hierarchical flag always false and wraps it.
 */
package app.network;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoCompat {
    /**
     * Holds whatever the constructor received, unchecked; obtain always stores a CollectionInfo
     * here.
     */
    public final Object mInfo;

    public CollectionInfoCompat(Object o) {
        mInfo = o;
    }

    /**
     * Constructs a new, non-hierarchical collection info.
     *
     * @param rowCount The number of rows in the collection.
     * @param columnCount The number of columns in the collection.
     * @param selectionMode The collection's selection mode.
     * @return A properly configured collection info.
     */
    public static CollectionInfoCompat obtain(int rowCount, int columnCount, int selectionMode) {
        return new CollectionInfoCompat(
        		AccessibilityNodeInfo.CollectionInfo.obtain(
                        rowCount, columnCount, false, selectionMode));
    }
}
