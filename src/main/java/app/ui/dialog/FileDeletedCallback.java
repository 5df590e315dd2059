/*
 * Told by DeleteFileTask, on the main thread, which paths it has deleted (DocActionDialog's
 * confirm).
 */
package app.ui.dialog;

import java.util.List;

public interface FileDeletedCallback {
    void onFileDeleted(List<String> paths);
}
