/*
 * Stand-in for the closed document SDK's spreadsheet selection range (com.artifex.solib.SOSelectionTableRange).
 */
package com.artifex.solib;

public class SOSelectionTableRange {
    private final int firstRow, firstColumn, rowCount, columnCount;

    public SOSelectionTableRange(int firstRow, int firstColumn, int rowCount, int columnCount) {
        this.firstRow = firstRow;
        this.firstColumn = firstColumn;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public int firstRow() { return firstRow; }
    public int firstColumn() { return firstColumn; }
    public int rowCount() { return rowCount; }
    public int columnCount() { return columnCount; }
}
