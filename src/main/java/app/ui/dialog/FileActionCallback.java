/*
 * Declares a single method that is handed the DocFile involved in a change.
 */
package app.ui.dialog;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

// Receives a document file from a dialog.
public interface FileActionCallback {
   void onFileChanged(DocFile docFile);
}
