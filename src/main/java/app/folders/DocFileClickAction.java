/*
 * One callback class serving two FolderFragment actions, chosen by type. Type 0 receives a
 * DocFile, flips its selection and then lets the fragment refresh its empty state. Any other type
 * receives the clicked View and opens a ConfirmCountDialog that is told how many files the adapter
 * currently has selected. Both branches return Unit.
 */
package app.folders;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.dialog.ConfirmCountDialog;

import adapter.SelectableFileAdapter;

import androidx.core.os.BundleKt;
import util.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;
public final class DocFileClickAction implements Function1 {
    public final int type;
    public final FolderFragment fragment;

    public DocFileClickAction(FolderFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        FolderFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                DocFile docFile = (DocFile) arg;
                Intrinsics.checkNotNullParameter(docFile, "it");
                docFile.setSelected(!docFile.isSelected());
                fragment.updateEmptyState();
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                SelectableFileAdapter selectableFileAdapter = fragment.adapter;
                if (selectableFileAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The count is read at click time, so the dialog reflects the selection at that
                // moment; an adapter not yet set throws the uninitialized-property error instead
                // of giving 0.
                int size = selectableFileAdapter.selectedFiles().size();
                ConfirmCountDialog confirmCountDialog = new ConfirmCountDialog();
                confirmCountDialog.setArguments(BundleKt.bundleOf(new Pair("number_file", size)));
                FragmentUtils.showFragment(fragment, confirmCountDialog);
                return unit;
            }
        }
    }
}
