/*
 * One-argument callbacks of a DocumentListFragment page, chosen by kind. 0 and 1 reload the page
 * (DetailBackgroundTask 2, once the page is created) when the shared view model has rebuilt its
 * lists (fileListLiveData) or changed its filter (filterState). 2 passes the select-mode flag to the adapter. 3 is the "Sort by" label: it
 * closes the sort panel and opens SortFilterFragment with the current filter over the parent
 * screen, which receives the chosen filter. 4 is a long press on a row: the file is marked, select
 * mode starts and a copy of the adapter's selection is published. Every call returns Unit.
 */
package app.docs.list;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.DetailBackgroundTask;

import app.docs.DocListAdapter;
import app.sort.SortViewModel;
import app.ui.binding.ShimmerListBinding;
import app.ui.dialog.SortFilterFragment;
import util.ExceptionHelper;
import util.ViewUtils;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentListLambda implements Function1 {
    public final DocumentListFragment fragment;
    public final int kind;

    public DocumentListLambda(DocumentListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
            case 1:
                LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenCreated(new DetailBackgroundTask(fragment, null, 2));
                break;
            case 2:
                requireAdapter().setSelectMode(Boolean.TRUE.equals(obj));
                break;
            case 3:
                ViewUtils.hide(((ShimmerListBinding) fragment.requireBinding()).contentLayout);
                SortFilterFragment sortFilterFragment = new SortFilterFragment();
                sortFilterFragment.setArguments(BundleKt.bundleOf(new Pair("filter_bundle", fragment.getViewModel().filter), new Pair("is_fav_bundle", Boolean.FALSE)));
                ExceptionHelper.showDialog(fragment.requireParentFragment(), sortFilterFragment);
                break;
            default:
                DocFile docFile = (DocFile) obj;
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                docFile.setSelected(true);
                SortViewModel viewModel = fragment.getViewModel();
                viewModel.selectMode.setValue(Boolean.TRUE);
                viewModel.selectedFiles.setValue(new ArrayList<>(requireAdapter().getSelectedFiles()));
                break;
        }
        return Unit.INSTANCE;
    }

    private DocListAdapter requireAdapter() {
        DocListAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
        return adapter;
    }
}
