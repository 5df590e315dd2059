/*
 * Marks a host activity that PageRangeDialog may move to the page the user types.
 */
package app.ui.dialog;

public interface PageRangeCallback {
}
