/*
 * Handles clicks on the snap editor's drawing toolbar, with the constructor's kind choosing the
 * action. Kind 0 restores one stroke by moving it from the custom image view's undone-paths map
 * back into its drawn-paths map, reports both new sizes to the undo listener and redraws. Kind 1
 * delegates to the view's own undo, and every other kind passes the clicked view to the activity's
 * selectTool.
 */
package app.snap.listeners;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Path;
import android.view.View;

import app.edit.UndoListener;
import app.model.PaintOptions;
import app.ui.binding.SnapBinding;
import app.undo.UndoRedoCallback;

import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.drawimage.CustomImageEdit;

import java.util.Collection;
import java.util.Set;

public final class SnapToolClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; 2, 3 and any other value behave the same and call selectTool.
     */
    public final int kind;
    public final SnapDocActivity activity;

    public SnapToolClickListener(SnapDocActivity snapDocActivity, int i) {
        this.kind = i;
        this.activity = snapDocActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int viewHeightOffset = this.kind;
        SnapDocActivity snapDocActivity = this.activity;
        switch (viewHeightOffset) {
            case 0:
                int i = SnapDocActivity.noColorFlag;
                CustomImageEdit customImageEdit = ((SnapBinding) snapDocActivity.getBinding2()).cropImageView.customImageEdit;
                // Move the most recently undone path back into the drawn paths.
                if (!customImageEdit.getUndonePaths().keySet().isEmpty()) {
                    // The path and its paint options are each taken as the last element of the key
                    // set and of the values, relying on both views walking the map in the same
                    // order.
                    Set<Path> setKeySet = customImageEdit.getUndonePaths().keySet();
                    Intrinsics.checkNotNullExpressionValue(setKeySet, "<get-keys>(...)");
                    Object lastPath = CollectionsKt.last(setKeySet);
                    Intrinsics.checkNotNullExpressionValue(lastPath, "last(...)");
                    Path mPath1 = (Path) lastPath;
                    Collection<PaintOptions> collectionValues = customImageEdit.getUndonePaths().values();
                    Intrinsics.checkNotNullExpressionValue(collectionValues, "<get-values>(...)");
                    Object lastOptions = CollectionsKt.last(collectionValues);
                    Intrinsics.checkNotNullExpressionValue(lastOptions, "last(...)");
                    PaintOptions paintOptions = (PaintOptions) lastOptions;
                    // The path is added to the drawn paths before it is removed from the undone
                    // paths, so at no point is it in neither map.
                    customImageEdit.getMPaths().put(mPath1, paintOptions);
                    customImageEdit.getUndonePaths().remove(mPath1);
                    // The listener is optional; when set it gets the drawn and undone counts after
                    // the move, e.g. 3 drawn and 1 undone become 4 and 0.
                    UndoListener undoListener = customImageEdit.undoListener;
                    if (undoListener != null) {
                        ((UndoRedoCallback) undoListener).onPathsChanged(customImageEdit.getMPaths().size(), customImageEdit.getUndonePaths().size());
                    }
                    // invalidate schedules a redraw so the restored stroke shows up.
                    customImageEdit.invalidate();
                }
                // With no undone paths the click does nothing: no listener call and no redraw.
                return;
            case 1:
                int i2 = SnapDocActivity.noColorFlag;
                ((SnapBinding) snapDocActivity.getBinding2()).cropImageView.customImageEdit.undo();
                return;
            case 2:
                int i3 = SnapDocActivity.noColorFlag;
                Intrinsics.checkNotNull(view);
                // The clicked view itself is what selectTool receives, so one listener kind can
                // serve several tool buttons.
                snapDocActivity.selectTool(view);
                return;
            case 3:
                int i4 = SnapDocActivity.noColorFlag;
                Intrinsics.checkNotNull(view);
                snapDocActivity.selectTool(view);
                return;
            default:
                int i5 = SnapDocActivity.noColorFlag;
                Intrinsics.checkNotNull(view);
                snapDocActivity.selectTool(view);
                return;
        }
    }
}
