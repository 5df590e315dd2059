/*
 * Keeps the snap editor's undo and redo buttons in step with the drawing: undo (ivBackHome) is
 * enabled while strokes are drawn, redo (btnClose) while strokes are undone.
 */
package app.undo;

import app.edit.UndoListener;
import app.ui.binding.SnapBinding;

import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;

public final class UndoRedoCallback implements UndoListener {
    public final SnapDocActivity activity;

    public UndoRedoCallback(SnapDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathsChanged(int pathCount, int undoneCount) {
        SnapBinding binding = (SnapBinding) activity.getBinding();
        binding.ivBackHome.setEnabled(pathCount > 0);
        binding.btnClose.setEnabled(undoneCount > 0);
    }
}
