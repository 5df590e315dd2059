/*
 * Handles the fragment's single-argument callbacks, picking the behavior by actionId. Cases 0 to 3
 * take a clicked View and open ConfirmCountDialog, open SortFilterFragment, request select-all, or
 * go back. Case 4 takes a DocFile and enters selection mode. Cases 5 to 7 and default take
 * observed values (a Boolean, the selection-mode flag, the selected-file list and the
 * search-layout flag) and update the toolbar, adapter and search box. Selection state flows one
 * way: the adapter holds per-file flags, a new list of its selection goes into the view model's
 * selectedFiles, and case 7 redraws the title, delete button and select-all label from that list.
 * Every call returns Unit.
 */
package app.docs.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.docs.DocListAdapter;
import app.viewmodel.DocumentViewModel;
import app.model.FileFilter2;
import app.ui.binding.DocumentBinding;
import app.ui.dialog.ConfirmCountDialog;
import app.ui.dialog.SortFilterFragment;
import util.ViewUtils;
import app.util.text.TextCompatUtils;

import androidx.core.os.BundleKt;

import com.zalvifen.fileviewer.documentreader.manipulation.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlinx.coroutines.BuildersKt;

import util.FragmentUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import keyboard.FragmentRunnable;

public final class DocActionLambda implements Function1 {
    /**
     * Selects the branch in invoke; each branch casts the argument to its own type, so an id
     * paired with the wrong argument type ends in a ClassCastException.
     */
    public final int actionId;
    public final DocSearchFragment fragment;

    public DocActionLambda(DocSearchFragment docSearchFragment, int i) {
        this.actionId = i;
        this.fragment = docSearchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        DocSearchFragment fragment = this.fragment;
        switch (i) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                ArrayList arrayList = (ArrayList) fragment.getDocSearchViewModel().selectedFiles.getValue();
                // When selectedFiles holds no list yet, no dialog is shown; an empty list still
                // opens it, with number_file set to 0.
                if (arrayList != null) {
                    int size = arrayList.size();
                    ConfirmCountDialog confirmCountDialog = new ConfirmCountDialog();
                    Integer valueOf = Integer.valueOf(size);
                    confirmCountDialog.setArguments(BundleKt.bundleOf(new Pair("number_file", valueOf)));
                    FragmentUtils.showDialog(fragment, confirmCountDialog);
                }
                return unit;
            case 1:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                FileFilter2 fileFilter = fragment.getDocSearchViewModel().currentFilter;
                Intrinsics.checkNotNullParameter(fileFilter, "filter");
                SortFilterFragment sortFilterFragment = new SortFilterFragment();
                // The dialog receives the view model's current filter object under filter_bundle
                // and a fixed true under is_fav_bundle.
                sortFilterFragment.setArguments(BundleKt.bundleOf(new Pair("filter_bundle", fileFilter), new Pair("is_fav_bundle", Boolean.TRUE)));
                FragmentUtils.showDialog(fragment, sortFilterFragment);
                return unit;
            case 2:
                View view3 = (View) obj;
                Intrinsics.checkNotNullParameter(view3, "it");
                fragment.getFileViewModel().selectAll.setValue(Boolean.TRUE);
                return unit;
            case 3:
                View view4 = (View) obj;
                Intrinsics.checkNotNullParameter(view4, "it");
                fragment.getMainActivity().onBackPressed();
                return unit;
            case 4:
                DocFile docFile = (DocFile) obj;
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                // The tapped file is flagged before selectionMode gets TRUE and before the
                // adapter's selection is read back, so the copied list is taken after the flag is
                // set.
                docFile.setSelected(true);
                fragment.getFileViewModel().selectMode.setValue(Boolean.TRUE);
                DocumentViewModel docSearchViewModel = fragment.getDocSearchViewModel();
                DocListAdapter docListAdapter = fragment.adapterDocFile;
                if (docListAdapter != null) {
                    ArrayList arrayList2 = docListAdapter.getSelectedFiles();
                    docSearchViewModel.selectedFiles.setValue(new ArrayList(arrayList2));
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                throw null;
            case 5:
                // Reload the list once the flag turns false
                if (!((Boolean) obj).booleanValue()) {
                    // The refresh runs as DocRefreshCoroutine with actionId 1, its list-redraw
                    // branch; a true value does nothing.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DocRefreshCoroutine(fragment, null, 1));
                }
                return unit;
            case 6:
                Boolean bool = (Boolean) obj;
                ((DocumentBinding) fragment.requireBinding()).swipeRefresh.setEnabled(!bool.booleanValue());
                // The normal toolbar is restored when selection mode is off or the list is empty.
                // For example, turning selection mode on over zero files still takes this branch:
                // it clears every flag and publishes an empty selection, yet the adapter below
                // still receives true.
                if (!bool.booleanValue() || fragment.getDocSearchViewModel().docFiles.isEmpty()) {
                    DocumentViewModel docSearchViewModel2 = fragment.getDocSearchViewModel();
                    // Each DocFile's flag is cleared directly, so the model objects match the
                    // empty list published next.
                    Iterator it = docSearchViewModel2.docFiles.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (it.hasNext()) {
                        ((DocFile) it.next()).setSelected(false);
                    }
                    docSearchViewModel2.selectedFiles.setValue(new ArrayList());
                    ViewUtils.gone(((DocumentBinding) fragment.requireBinding()).btnClose);
                    // tvSelectAll becomes invisible rather than gone, so it keeps its layout space
                    // while btnClose is removed entirely.
                    ViewUtils.invisible(((DocumentBinding) fragment.requireBinding()).tvSelectAll);
                    ViewUtils.visible(((DocumentBinding) fragment.requireBinding()).btnSearch);
                    ViewUtils.visible(((DocumentBinding) fragment.requireBinding()).btnFilter);
                } else {
                    ViewUtils.visible(((DocumentBinding) fragment.requireBinding()).btnClose);
                    ViewUtils.visible(((DocumentBinding) fragment.requireBinding()).tvSelectAll);
                    ViewUtils.gone(((DocumentBinding) fragment.requireBinding()).btnSearch);
                    ViewUtils.gone(((DocumentBinding) fragment.requireBinding()).btnFilter);
                }
                DocListAdapter docListAdapter2 = fragment.adapterDocFile;
                if (docListAdapter2 != null) {
                    // Runs on both paths and passes the raw flag, not the branch that was taken.
                    docListAdapter2.setSelectMode(bool.booleanValue());
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                throw null;
            case 7:
                ArrayList arrayList3 = (ArrayList) obj;
                // Title example: with selection mode TRUE and 3 selected files, the title becomes
                // the selected string followed by " (3)"; when the selectionMode value is anything
                // but TRUE, the docs string is shown instead.
                if (Intrinsics.areEqual(fragment.getFileViewModel().selectMode.getValue(), Boolean.TRUE)) {
                    String title = fragment.getString(R.string.selected) + " (" + arrayList3.size() + ")";
                    ((DocumentBinding) fragment.requireBinding()).tvTitle.setText(title);
                } else {
                    ((DocumentBinding) fragment.requireBinding()).tvTitle.setText(fragment.getString(R.string.docs));
                }
                // The delete button shows only while at least one file is selected.
                if (arrayList3.size() == 0) {
                    ViewUtils.gone(((DocumentBinding) fragment.requireBinding()).btnDelete);
                } else {
                    ViewUtils.visible(((DocumentBinding) fragment.requireBinding()).btnDelete);
                }
                DocListAdapter docListAdapter3 = fragment.adapterDocFile;
                if (docListAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
                // The label offers the opposite action: unselect-all when the adapter reports
                // every file selected, select-all otherwise.
                if (docListAdapter3.isAllSelected()) {
                    ((DocumentBinding) fragment.requireBinding()).tvSelectAll.setText(fragment.getString(R.string.unselect_all));
                } else {
                    ((DocumentBinding) fragment.requireBinding()).tvSelectAll.setText(fragment.getString(R.string.select_all));
                }
                return unit;
            default:
                Boolean bool2 = (Boolean) obj;
                TextView textView2 = fragment.searchEdit;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
                // The query is cleared both on entering and on leaving search, so each search
                // starts from an empty box.
                textView2.setText("");
                if (bool2.booleanValue()) {
                    ViewUtils.visible(((DocumentBinding) fragment.requireBinding()).btnClose);
                    ViewUtils.visible(((DocumentBinding) fragment.requireBinding()).searchLayout);
                    ViewUtils.gone(((DocumentBinding) fragment.requireBinding()).btnSearch);
                    ViewUtils.gone(((DocumentBinding) fragment.requireBinding()).tvTitle);
                    ViewUtils.gone(((DocumentBinding) fragment.requireBinding()).btnFilter);
                    TextCompatUtils.showKeyboard(fragment.requireContext());
                    // TaskRunnable with id 8 is posted to the main looper to run 400 ms later,
                    // after the search views are shown and the keyboard is requested.
                    new Handler(Looper.getMainLooper()).postDelayed(new FragmentRunnable(8, fragment), 400L);
                } else {
                    // btnClose is also shown by selection mode, so it stays visible when leaving
                    // search while selection mode is TRUE.
                    if (!Intrinsics.areEqual(fragment.getFileViewModel().selectMode.getValue(), Boolean.TRUE)) {
                        ViewUtils.gone(((DocumentBinding) fragment.requireBinding()).btnClose);
                    }
                    ViewUtils.visible(((DocumentBinding) fragment.requireBinding()).btnSearch);
                    ViewUtils.visible(((DocumentBinding) fragment.requireBinding()).tvTitle);
                    ViewUtils.gone(((DocumentBinding) fragment.requireBinding()).searchLayout);
                    ViewUtils.visible(((DocumentBinding) fragment.requireBinding()).btnFilter);
                    Context context = fragment.requireContext();
                    EditText editText = fragment.searchEdit;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                        throw null;
                    }
                    // The keyboard is hidden against searchEdit, which must be set, just as at the
                    // start of this branch.
                    TextCompatUtils.hideKeyboard(context, editText);
                }
                return unit;
        }
    }
}
