/*
 * Reacts to SearchFragment state changes and clicks, with the index choosing the handler: 0 takes
 * a tab position, 1 the select-mode flag, 2 the selected-files list, 3 the search-mode flag, and 4
 * and default take clicked views. The handlers read and write the fragment's binding views and its
 * view model's files, selectedFiles, selectMode, searchMode and filter. Every branch returns Unit.
 */
package app.coroutines;

import app.model.FileFilter2;
import app.sort.SortViewModel;
import app.ui.dialog.ConfirmCountDialog;
import app.ui.dialog.SortFilterFragment;
import androidx.core.os.BundleKt;
import util.FragmentUtils;
import app.util.text.TextCompatUtils;
import util.ViewUtils;
import keyboard.FragmentRunnable;
import keyboard.FragmentValueRunnable;
import app.ui.binding.MainBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStateHandler implements Function1 {
    public final int $function;
    public final SearchFragment $receiver;

    public HomeStateHandler(SearchFragment searchFragment, int index) {
        this.$function = index;
        this.$receiver = searchFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.$function;
        Unit unit = Unit.INSTANCE;
        SearchFragment searchFragment = this.$receiver;
        switch (index) {
            case 0:
                // The value is a tab position; the posted work runs after 100 ms, so the log line
                // below records the pager item before that work, while the filter for the same
                // position is applied at once.
                Integer it = (Integer) obj;
                ((MainBinding) searchFragment.requireBinding()).pager.postDelayed(new FragmentValueRunnable(searchFragment, 2, it), 100L);
                Log.d(searchFragment.tag, "initObserver: " + ((MainBinding) searchFragment.requireBinding()).pager.getCurrentItem());
                searchFragment.applyFilterForTab(it);
                return unit;
            case 1:
                // Select-mode flag: the card is disabled while select mode is on; leaving it
                // clears the selected mark on every file and sets selectedFiles to a new empty
                // list, so the selection starts from zero next time.
                Boolean it2 = (Boolean) obj;
                ((MainBinding) searchFragment.requireBinding()).bannerFrame.setEnabled(!it2.booleanValue());
                if (it2.booleanValue()) {
                    ((MainBinding) searchFragment.requireBinding()).iconView.setImageResource(2131231022);
                } else {
                    ((MainBinding) searchFragment.requireBinding()).iconView.setImageResource(2131231104);
                    SortViewModel sortVm = searchFragment.getViewModel();
                    ArrayList arrayList = sortVm.allFiles;
                    Iterator itSelect = arrayList.iterator();
                    Intrinsics.checkNotNullExpressionValue(itSelect, "iterator(...)");
                    while (itSelect.hasNext()) {
                        ((DocFile) itSelect.next()).setSelected(false);
                    }
                    sortVm.selectedFiles.setValue(new ArrayList<>());
                }
                return unit;
            case 2:
                // Selected files: the count label shows only in select mode, so with three files
                // it reads the string resource followed by " (3)"; otherwise a fixed string is
                // shown.
                ArrayList it3 = (ArrayList) obj;
                if (Intrinsics.areEqual(searchFragment.getViewModel().selectMode.getValue(), Boolean.TRUE)) {
                    String str2 = searchFragment.getString(2131952136) + " (" + it3.size() + ")";
                    ((MainBinding) searchFragment.requireBinding()).titleText.setText(str2);
                } else {
                    ((MainBinding) searchFragment.requireBinding()).titleText.setText(searchFragment.getString(2131951777));
                }
                // The bottom file bar is hidden for an empty selection and shown for one or more
                // files.
                if (it3.size() == 0) {
                    ViewUtils.hide(((MainBinding) searchFragment.requireBinding()).cardView);
                } else {
                    ViewUtils.show(((MainBinding) searchFragment.requireBinding()).cardView);
                }
                return unit;
            case 3:
                // Search-mode flag: the search text is cleared on both entering and leaving search
                // mode, before any visibility change.
                Boolean it4 = (Boolean) obj;
                EditText editText = searchFragment.searchEdit;
                // If searchEdit was never assigned, this throws before any view changes.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
                editText.setText("");
                if (it4.booleanValue()) {
                    ViewUtils.show(((MainBinding) searchFragment.requireBinding()).contentLayout);
                    ViewUtils.hide(((MainBinding) searchFragment.requireBinding()).headerFrame);
                    ViewUtils.hide(((MainBinding) searchFragment.requireBinding()).searchFrame);
                    ViewUtils.hide(((MainBinding) searchFragment.requireBinding()).titleText);
                    MainDocumentActivity activity = searchFragment.getMainActivity();
                    TextCompatUtils.showKeyboard(activity);
                    // Runs the posted work on the main thread 400 ms later, after the keyboard has
                    // been requested.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new FragmentRunnable(3, searchFragment), 400L);
                } else {
                    ViewUtils.hide(((MainBinding) searchFragment.requireBinding()).contentLayout);
                    ViewUtils.show(((MainBinding) searchFragment.requireBinding()).headerFrame);
                    ViewUtils.show(((MainBinding) searchFragment.requireBinding()).searchFrame);
                    ViewUtils.show(((MainBinding) searchFragment.requireBinding()).titleText);
                    MainDocumentActivity activity2 = searchFragment.getMainActivity();
                    EditText editText3 = searchFragment.searchEdit;
                    if (editText3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                        throw null;
                    }
                    // Leaving search mode restores the cards and count, then hides the keyboard
                    // using the search field.
                    TextCompatUtils.hideKeyboard(activity2, editText3);
                }
                return unit;
            case 4:
                // Filter click: opens SortFilterFragment with the current filter under
                // "filter_bundle" and false under "is_fav_bundle"; a null filter throws at the
                // parameter check.
                View it5 = (View) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                FileFilter2 filter = searchFragment.getViewModel().filter;
                Intrinsics.checkNotNullParameter(filter, "filter");
                SortFilterFragment sortFilterFragment = new SortFilterFragment();
                Pair pairFilter = new Pair("filter_bundle", filter);
                Pair pairFav = new Pair("is_fav_bundle", Boolean.FALSE);
                Bundle bundle = BundleKt.bundleOf(pairFilter, pairFav);
                sortFilterFragment.setArguments(bundle);
                FragmentUtils.showDialog(searchFragment, sortFilterFragment);
                return unit;
            default:
                // Selection click: no dialog opens while selectedFiles has no value, but an empty
                // list still opens it with a count of 0.
                View it6 = (View) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                ArrayList<DocFile> arraySelectFiles = (ArrayList) searchFragment.getViewModel().selectedFiles.getValue();
                if (arraySelectFiles != null) {
                    int numberFolders = arraySelectFiles.size();
                    ConfirmCountDialog confirmCountDialog = new ConfirmCountDialog();
                    // The count is just the list size, so four selected files give "number_file"
                    // 4.
                    Pair pair = new Pair("number_file", 0 + numberFolders);
                    Bundle bundle2 = BundleKt.bundleOf(pair);
                    confirmCountDialog.setArguments(bundle2);
                    FragmentUtils.showDialog(searchFragment, confirmCountDialog);
                }
                return unit;
        }
    }
}
