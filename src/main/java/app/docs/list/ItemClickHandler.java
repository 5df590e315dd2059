/*
 * Handles row clicks for three document lists, plus one flow-collection check, chosen by kind. A
 * document click first confirms the file still exists. In select mode it then toggles the row's
 * selection and publishes a copy of the adapter's selected files to the fragment's view model;
 * otherwise it opens the document. The remaining kind folds over an r9 context, counting elements
 * while verifying that emissions come from the collecting job, and throws IllegalStateException
 * when they do not.
 */
package app.docs.list;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import androidx.recyclerview.widget.RecyclerView;

import app.docs.DocListAdapter;
import app.docs.ui.DocSearchFragment;
import app.documents.search.DocumentSearchFragment;
import app.sort.SortViewModel;
import app.viewmodel.DocumentViewModel;
import util.FragmentUtils;
import app.util.text.TextCompatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;

public final class ItemClickHandler implements Function2 {
    /**
     * 0 is DocumentListFragment, 1 DocSearchFragment and 2 DocumentSearchFragment. Every other
     * value runs the default check with a P9.f_2 target.
     */
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                DocumentListFragment documentListFragment = (DocumentListFragment) this.target;
                DocFile d = (DocFile) first;
                int intValue = (Integer) second;
                Intrinsics.checkNotNullParameter(d, "d");
                // A missing file stops here with a toast, so a stale row never enters selection or
                // opening.
                if (!new File(d.getFile()).exists()) {
                    FragmentUtils.toast(2131952528, documentListFragment);
                } else {
                    Object selectMode = documentListFragment.getViewModel().selectMode.getValue();
                    // selectMode must hold a value: a null from d() fails here with Kotlin's
                    // NullPointerException instead of being read as false.
                    Intrinsics.checkNotNull(selectMode);
                    if ((Boolean) selectMode) {
                        d.setSelected(!d.isSelected());
                        RecyclerView.Adapter baseAdapter = documentListFragment.adapter;
                        if (baseAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                            throw null;
                        }
                        // The adapter gets the position after the flag flips, and getSelectedFiles
                        // runs after that, so the published list already includes this click.
                        baseAdapter.notifyItemChanged(intValue);
                        SortViewModel viewModel = documentListFragment.getViewModel();
                        DocListAdapter docListAdapter = documentListFragment.adapter;
                        if (docListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                            throw null;
                        }
                        ArrayList selectedFiles = docListAdapter.getSelectedFiles();
                        // Wrapping in a new ArrayList means later changes to the adapter's list do
                        // not alter what the view model holds.
                        viewModel.selectedFiles.setValue(new ArrayList<>(selectedFiles));
                    } else {
                        // Outside select mode the document opens through the MainDocumentActivity
                        // returned by fastScroller, with the fixed values 0 and 126.
                        TextCompatUtils.openDocFile((MainDocumentActivity) documentListFragment.lazyValue.getValue(), d, 0, 126);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                DocSearchFragment docSearchFragment = (DocSearchFragment) this.target;
                DocFile d2 = (DocFile) first;
                int intValue2 = (Integer) second;
                Intrinsics.checkNotNullParameter(d2, "d");
                File ioFile = new File(d2.getFile());
                // Same flow as kind 0, except the view models come from getFileViewModel and
                // getDocSearchViewModel and the activity from getMainActivity.
                if (!ioFile.exists()) {
                    FragmentUtils.toast(2131952528, docSearchFragment);
                } else if (!ioFile.exists()) {
                    FragmentUtils.toast(2131952528, docSearchFragment);
                } else {
                    Object selectMode2 = docSearchFragment.getFileViewModel().selectMode.getValue();
                    Intrinsics.checkNotNull(selectMode2);
                    if ((Boolean) selectMode2) {
                        d2.setSelected(!d2.isSelected());
                        RecyclerView.Adapter baseAdapter3 = docSearchFragment.adapterDocFile;
                        if (baseAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                            throw null;
                        }
                        baseAdapter3.notifyItemChanged(intValue2);
                        DocumentViewModel docSearchViewModel = docSearchFragment.getSearchViewModel();
                        DocListAdapter docListAdapter2 = docSearchFragment.adapterDocFile;
                        if (docListAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                            throw null;
                        }
                        ArrayList selectedFiles2 = docListAdapter2.getSelectedFiles();
                        docSearchViewModel.selectedFiles.setValue(new ArrayList<>(selectedFiles2));
                    } else {
                        TextCompatUtils.openDocFile(docSearchFragment.getMainActivity(), d2, 0, 126);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                DocumentSearchFragment documentSearchFragment = (DocumentSearchFragment) this.target;
                DocFile d4 = (DocFile) first;
                int intValue3 = (Integer) second;
                Intrinsics.checkNotNullParameter(d4, "d");
                File ioFile2 = new File(d4.getFile());
                // Same as kind 1, using DocumentSearchFragment's search and list view models.
                if (!ioFile2.exists()) {
                    FragmentUtils.toast(2131952528, documentSearchFragment);
                } else if (!ioFile2.exists()) {
                    FragmentUtils.toast(2131952528, documentSearchFragment);
                } else {
                    Object selectMode3 = documentSearchFragment.getSearchViewModel().selectMode.getValue();
                    Intrinsics.checkNotNull(selectMode3);
                    if ((Boolean) selectMode3) {
                        d4.setSelected(!d4.isSelected());
                        RecyclerView.Adapter baseAdapter5 = documentSearchFragment.adapterDocFile;
                        if (baseAdapter5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                            throw null;
                        }
                        baseAdapter5.notifyItemChanged(intValue3);
                        DocumentViewModel docListViewModel = documentSearchFragment.getDocListViewModel();
                        DocListAdapter docListAdapter3 = documentSearchFragment.adapterDocFile;
                        if (docListAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                            throw null;
                        }
                        ArrayList selectedFiles3 = docListAdapter3.getSelectedFiles();
                        docListViewModel.selectedFiles.setValue(new ArrayList<>(selectedFiles3));
                    } else {
                        TextCompatUtils.openDocFile(documentSearchFragment.getMainActivity(), d4, 0, 126);
                    }
                }
                return Unit.INSTANCE;
            default:
                // counts context elements and checks that emissions come from the collecting job
                SafeCollector collector = (SafeCollector) this.target;
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Each element is compared with whatever collector.e holds under the same key.
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = collector.collectContext.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    // Walks up from the emitting job and stops at the collecting job, at a job
                    // that is not a Q9.p_2, or at null when the parent lookup through c0_2.b finds
                    // no handle. Only stopping at collectJob passes. For example, a Q9.p_2 whose
                    // parent is collectJob is accepted after one step, while a chain ending at
                    // another job or at null throws.
                    while (true) {
                        Job parent = null;
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        }
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                            break;
                        }
                        ScopeCoroutine scope = (ScopeCoroutine) emissionJob;
                        ChildHandle handle = scope.getParentHandle$kotlinx_coroutines_core();
                        if (handle != null) {
                            parent = handle.getParent();
                        }
                        emissionJob = parent;
                    }
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // The job key adds to the count only when the collecting context has a job of
                    // its own.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A mismatch forces Integer.MIN_VALUE, and later matches only add small
                    // increments to it, so the result stays negative for any realistic context
                    // size. For example, a mismatch followed by two matches yields MIN_VALUE + 2.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
        }
    }
}
