/*
 * A screen that lists files and hears back from the file action dialog: onFileSelected(deleted,
 * position) tells it that the file at position was deleted (DocActionDialog's confirm).
 */
package app.ui.dialog;

public interface FileSelectionListener {
    void onFileSelected(boolean deleted, int position);
}
