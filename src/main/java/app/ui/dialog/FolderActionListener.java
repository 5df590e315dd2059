/*
 * Marks a folder screen (FolderFragment, FileListFragment) that the rename dialog reports to;
 * the dialog looks for it among its parent fragment and its activity.
 */
package app.ui.dialog;

public interface FolderActionListener {
}
