/*
 * Turns item taps, selection gestures and the delete-button tap of FileListFragment into actions,
 * choosing the behaviour by the actionType code given at construction. Branches 0 and 3 toggle an
 * item's selection while the fragment is in selection mode, and otherwise start the activity whose
 * Intent is built from the context and the file path. Branches 2 and 4 switch the fragment into
 * selection mode with that item already selected, and branch 1 asks for delete confirmation. Every
 * path that changes selection ends with fragment.updateSelectionUi(), so both adapters and the
 * toolbar follow the new state.
 */
package app.filelist;

import android.view.View;

import adapter.FileItemAdapter;
import app.ui.dialog.ConfirmCountDialog;
import util.FragmentUtils;
import androidx.core.os.BundleKt;

import com.zalvifen.fileviewer.documentreader.feature.snap.SnapResultActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemActionHandler implements Function1 {
    /**
     * Selects the branch in invoke. Codes 0 and 3 expect a DocFile tap, 1 expects the delete
     * button View, and 2 or any other value expects a DocFile to start selection with. Passing the
     * wrong argument type fails the cast.
     */
    public final int actionType;
    public final FileListFragment fragment;

    public ItemActionHandler(FileListFragment fileListFragment, int i) {
        this.actionType = i;
        this.fragment = fileListFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.actionType;
        Unit unit = Unit.INSTANCE;
        FileListFragment fragment = this.fragment;
        switch (i) {
            case 0:
                DocFile it = (DocFile) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                // In selection mode a tap flips only this item's tick and opens nothing.
                if (fragment.isSelectionMode) {
                    it.setSelected(!it.isSelected());
                    fragment.updateSelectionUi();
                    return unit;
                }
                int i2 = SnapResultActivity.DEFAULT_FLAG;
                fragment.startActivity(FileIntents.openIntent(fragment.requireContext(), it.getFile(), 2131099868));
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                FileItemAdapter fileItemAdapter = fragment.adapterLinear;
                if (fileItemAdapter != null) {
                    // The count comes from the linear adapter alone and reaches the dialog under
                    // "number_file"; for example, three ticked rows give 3.
                    int size = fileItemAdapter.selectedFiles().size();
                    ConfirmCountDialog confirmCountDialog = new ConfirmCountDialog();
                    confirmCountDialog.setArguments(BundleKt.bundleOf(new Pair("number_file", Integer.valueOf(size))));
                    FragmentUtils.showFragment(fragment, confirmCountDialog);
                    return unit;
                }
                // adapterLinear is set only in initView, so this branch must not run before it.
                // The helper throws, so the following throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                throw null;
            case 2:
                DocFile docFile = (DocFile) p0;
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                docFile.setSelected(true);
                fragment.isSelectionMode = true;
                fragment.updateSelectionUi();
                return unit;
            case 3:
                DocFile docFile2 = (DocFile) p0;
                Intrinsics.checkNotNullParameter(docFile2, "it");
                if (fragment.isSelectionMode) {
                    docFile2.setSelected(!docFile2.isSelected());
                    fragment.updateSelectionUi();
                    return unit;
                }
                int i3 = SnapResultActivity.DEFAULT_FLAG;
                fragment.startActivity(FileIntents.openIntent(fragment.requireContext(), docFile2.getFile(), 2131099868));
                return unit;
            default:
                DocFile docFile3 = (DocFile) p0;
                Intrinsics.checkNotNullParameter(docFile3, "docFile");
                docFile3.setSelected(true);
                fragment.isSelectionMode = true;
                fragment.updateSelectionUi();
                return unit;
        }
    }
}
