/*
 * Callback that receives the FileFilter2 chosen in the sort and filter dialog.
 */
package app.ui.dialog;

import app.model.FileFilter2;

public interface FilterChangeListener {
    void onFilterSelected(FileFilter2 fileFilter2);
}
