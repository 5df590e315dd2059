/*
 * Routes one-argument callbacks from the document search screen to fragment updates, choosing the
 * behavior by the type fixed at construction. Types 0 to 4 handle user actions: selecting a file,
 * opening the count or sort dialogs, going back and entering search. Types 5 to 7 and the default
 * react to new values: a Boolean that can launch a list refresh, the select-mode flag, the
 * selected-file list and the search-mode flag. Each case reads and writes the owner's view models,
 * binding and adapter, and every call returns the unit value n9.m_2.a.
 */
package app.documents.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import keyboard.FragmentRunnable;
import app.docs.DocListAdapter;
import util.ExceptionHelper;
import app.model.FileFilter2;
import app.ui.dialog.ConfirmCountDialog;
import app.ui.dialog.SortFilterFragment;
import util.ViewUtils;
import app.viewmodel.DocumentViewModel;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import app.ui.binding.SearchFragmentBinding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public final class DocumentScreenHandler implements Function1 {
    public final int type;
    public final DocumentSearchFragment owner;

    public DocumentScreenHandler(DocumentSearchFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        DocumentSearchFragment documentSearchFragment = this.owner;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // Marks the picked file before select mode is switched on, then publishes a fresh
                // copy of the adapter's selection, so the view model never holds the adapter's own
                // list. If adapterDocFile was never set, the branch ends by throwing.
                DocFile docFile = (DocFile) obj;
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                docFile.setSelected(true);
                documentSearchFragment.getSearchViewModel().selectMode.setValue(Boolean.TRUE);
                DocumentViewModel docListViewModel = documentSearchFragment.getDocListViewModel();
                DocListAdapter docListAdapter = documentSearchFragment.adapterDocFile;
                if (docListAdapter != null) {
                    ArrayList selectedFiles = docListAdapter.getSelectedFiles();
                    docListViewModel.selectedFiles.setValue(new ArrayList(selectedFiles));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Shows a confirmation dialog that carries the current selection count under
                // "number_file", so three selected files give number_file = 3. When selectedFiles
                // holds null, nothing is shown.
                ArrayList arrayList2 = (ArrayList) ((DocumentSearchFragment) documentSearchFragment).getDocListViewModel().selectedFiles.getValue();
                if (arrayList2 != null) {
                    int size = arrayList2.size();
                    ConfirmCountDialog confirmCountDialog = new ConfirmCountDialog();
                    confirmCountDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("number_file", Integer.valueOf(size))));
                    ExceptionHelper.showDialog(documentSearchFragment, confirmCountDialog);
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The sort dialog receives the view model's current filter and is_fav_bundle false
                // as its arguments.
                FileFilter2 fileFilter = ((DocumentSearchFragment) documentSearchFragment).getDocListViewModel().currentFilter;
                Intrinsics.checkNotNullParameter(fileFilter, "filter");
                SortFilterFragment sortFilterFragment = new SortFilterFragment();
                sortFilterFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("filter_bundle", fileFilter), new kotlin.Pair("is_fav_bundle", Boolean.FALSE)));
                ExceptionHelper.showDialog(documentSearchFragment, sortFilterFragment);
                break;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((DocumentSearchFragment) documentSearchFragment).getMainActivity().onBackPressed();
                break;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((DocumentSearchFragment) documentSearchFragment).getSearchViewModel().searchMode.setValue(Boolean.TRUE);
                break;
            case 5:
                // Only a false value launches DocumentScreenCoroutine type 1 on the scope from
                // V_2.e, which rebuilds the empty view, count and list; a true value is ignored.
                if (!((Boolean) obj).booleanValue()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(documentSearchFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DocumentScreenCoroutine(documentSearchFragment, null, 1));
                    break;
                }
                break;
            case 6:
                Boolean bool = (Boolean) obj;
                ((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).swipeRefresh.setEnabled(!bool.booleanValue());
                // The selection toolbar (back and select-all shown, search and sort hidden)
                // appears only when select mode is true and there are files. A false value or an
                // empty list takes the else branch instead, which clears every file's selected
                // flag, publishes an empty selection and restores the normal toolbar. For example,
                // true with zero files still resets the toolbar, yet the adapter below is still
                // told true.
                if (bool.booleanValue() && !((DocumentSearchFragment) documentSearchFragment).getDocListViewModel().docFiles.isEmpty()) {
                    ViewUtils.visible(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).backButton);
                    ViewUtils.visible(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).selectAllText);
                    ViewUtils.gone(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).searchButton);
                    ViewUtils.gone(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).sortButton);
                } else {
                    DocumentViewModel docListViewModel2 = ((DocumentSearchFragment) documentSearchFragment).getDocListViewModel();
                    // Clear the selection of every file; failures are ignored.
                    try {
                        Iterator iterator = docListViewModel2.docFiles.iterator();
                        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                        while (iterator.hasNext()) {
                            ((DocFile) iterator.next()).setSelected(false);
                        }
                        docListViewModel2.selectedFiles.setValue(new ArrayList());
                    } catch (Exception e) {
                    }
                    ViewUtils.gone(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).backButton);
                    ViewUtils.invisible(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).selectAllText);
                    ViewUtils.visible(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).searchButton);
                    ViewUtils.visible(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).sortButton);
                }
                // The adapter's select mode always follows the incoming value, whichever toolbar
                // branch ran.
                DocListAdapter docListAdapter2 = ((DocumentSearchFragment) documentSearchFragment).adapterDocFile;
                if (docListAdapter2 != null) {
                    docListAdapter2.setSelectMode(bool.booleanValue());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
            case 7:
                // In select mode the title gets the count appended, so three selected files give
                // "<title text> (3)". Outside select mode the title is a different fixed string
                // with no count.
                ArrayList arrayList3 = (ArrayList) obj;
                if (Intrinsics.areEqual(documentSearchFragment.getSearchViewModel().selectMode.getValue(), Boolean.TRUE)) {
                    ((SearchFragmentBinding) documentSearchFragment.requireBinding()).titleText.setText(((DocumentSearchFragment) documentSearchFragment).getString(2131952136) + " (" + arrayList3.size() + ')');
                } else {
                    ((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).titleText.setText(((DocumentSearchFragment) documentSearchFragment).getString(2131952098));
                }
                int size2 = arrayList3.size();
                // The selected-file actions show as soon as one file is selected and hide again at
                // zero.
                if (size2 == 0) {
                    ViewUtils.gone(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).selectedActions);
                } else {
                    ViewUtils.visible(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).selectedActions);
                }
                // The select-all label reads the adapter's isAllSelected rather than the received
                // list, and picks between two strings.
                if (((DocumentSearchFragment) documentSearchFragment).adapterDocFile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                } else if (((DocumentSearchFragment) documentSearchFragment).adapterDocFile.isAllSelected()) {
                    ((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).selectAllText.setText(((DocumentSearchFragment) documentSearchFragment).getString(2131952572));
                } else {
                    ((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).selectAllText.setText(((DocumentSearchFragment) documentSearchFragment).getString(2131951661));
                }
                break;
            default:
                // The search text is cleared on both entering and leaving search, so a new search
                // never starts with the old query.
                Boolean bool2 = (Boolean) obj;
                TextView textView = ((DocumentSearchFragment) documentSearchFragment).searchEdit;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                } else {
                    textView.setText("");
                    // Entering search swaps the title, search and sort buttons for the search
                    // layout and back button. It then posts IndexedRunnable type 10 on the main
                    // looper after 400 ms.
                    if (bool2.booleanValue()) {
                        ViewUtils.visible(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).backButton);
                        ViewUtils.visible(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).searchLayout);
                        ViewUtils.gone(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).searchButton);
                        ViewUtils.gone(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).titleText);
                        ViewUtils.gone(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).sortButton);
                        app.util.text.TextCompatUtils.showKeyboard(((DocumentSearchFragment) documentSearchFragment).requireContext());
                        new Handler(Looper.getMainLooper()).postDelayed(new FragmentRunnable(10, documentSearchFragment), 400);
                    } else {
                        // The back button is shared with select mode, so leaving search hides it
                        // only when select mode is not on.
                        if (!Intrinsics.areEqual(documentSearchFragment.getSearchViewModel().selectMode.getValue(), Boolean.TRUE)) {
                            ViewUtils.gone(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).backButton);
                        }
                        ViewUtils.visible(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).searchButton);
                        ViewUtils.visible(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).titleText);
                        ViewUtils.gone(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).searchLayout);
                        ViewUtils.visible(((SearchFragmentBinding) ((DocumentSearchFragment) documentSearchFragment).requireBinding()).sortButton);
                        // Leaving search then passes the context and searchEdit to t6.a_2.r; if
                        // searchEdit is missing, this ends in a throw.
                        Context context = ((DocumentSearchFragment) documentSearchFragment).requireContext();
                        EditText textView2 = ((DocumentSearchFragment) documentSearchFragment).searchEdit;
                        if (textView2 != null) {
                            app.util.text.TextCompatUtils.hideKeyboard(context, textView2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                            throw null;
                        }
                    }
                }
                break;
        }
        return unit;
    }
}
