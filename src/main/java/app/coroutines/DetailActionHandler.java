/*
 * Runs one of six Detail-screen reactions, chosen by the action code fixed at construction, each
 * time it is invoked with a value. The codes cover toggling the search bar, opening the
 * sort/filter sheet, opening a delete-count confirmation, and switching the pager to a
 * document-type tab. They also cover entering or leaving selection mode and refreshing the sort
 * label and delete button from a file list. Every branch reads and writes views through the
 * activity's MainBinding and state through its view model, and invoke always returns Unit.
 */
package app.coroutines;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import com.zalvifen.fileviewer.documentreader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.ArrayList;
import java.util.Iterator;

import app.detail.DetailViewModel;
import app.ui.dialog.ConfirmCountDialog;
import app.ui.dialog.SortFilterFragment;
import app.model.FileFilter2;
import app.util.text.TextCompatUtils;
import util.ViewUtils;
import document.files.DocTypes;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.MainBinding;

public final class DetailActionHandler implements Function1 {
    /**
     * Also fixes the argument type invoke casts to: Boolean for 0 and 4, View for 1 and 2, Integer
     * for 3, and an ArrayList of DocFile for any other value; a mismatched argument fails with
     * ClassCastException.
     */
    public final int action;
    public final DetailActivity activity;

    public DetailActionHandler(DetailActivity detailActivity, int i) {
        this.action = i;
        this.activity = detailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int operationVerb = this.action;
        Unit unit = Unit.INSTANCE;
        DetailActivity detailActivity = this.activity;
        switch (operationVerb) {
            case 0:
                Boolean bool = (Boolean) obj;
                TextView textView = detailActivity.searchEdit;
                if (textView != null) {
                    // Cleared on both opening and closing, so a reopened search always starts with
                    // no text.
                    textView.setText("");
                    // A null Boolean throws on unboxing here; true puts the search bar in place of
                    // the header title, header actions and sort label, false restores them and
                    // hides the keyboard.
                    if (bool.booleanValue()) {
                        ViewUtils.show(((MainBinding) detailActivity.getBinding2()).contentLayout);
                        ViewUtils.hide(((MainBinding) detailActivity.getBinding2()).headerFrame);
                        ViewUtils.hide(((MainBinding) detailActivity.getBinding2()).searchFrame);
                        ViewUtils.hide(((MainBinding) detailActivity.getBinding2()).titleText);
                        TextCompatUtils.showKeyboard(detailActivity);
                        // Queues DelayedAction with code 2 on the main looper to run 400 ms later,
                        // after the keyboard request above has been made.
                        new Handler(Looper.getMainLooper()).postDelayed(new keyboard.FragmentRunnable(2, detailActivity), 400L);
                    } else {
                        ViewUtils.hide(((MainBinding) detailActivity.getBinding2()).contentLayout);
                        ViewUtils.show(((MainBinding) detailActivity.getBinding2()).headerFrame);
                        ViewUtils.show(((MainBinding) detailActivity.getBinding2()).searchFrame);
                        ViewUtils.show(((MainBinding) detailActivity.getBinding2()).titleText);
                        EditText textView2 = detailActivity.searchEdit;
                        if (textView2 != null) {
                            TextCompatUtils.hideKeyboard(detailActivity, textView2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
                break;
            case 1:
                View it = (View) obj;
                int tabColorDisabled = DetailActivity.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(it, "it");
                // The view model's current filter object goes into the bundle under filter_bundle,
                // with is_fav_bundle always false for this screen.
                FileFilter2 filter = detailActivity.getViewModel().filter;
                Intrinsics.checkNotNullParameter(filter, "filter");
                SortFilterFragment sortFilterFragment = new SortFilterFragment();
                Pair<String, ? extends Object>[] pairArr = new Pair[2];
                pairArr[0] = new Pair<>("filter_bundle", filter);
                pairArr[1] = new Pair<>("is_fav_bundle", Boolean.FALSE);
                sortFilterFragment.setArguments(BundleKt.bundleOf(pairArr));
                TextCompatUtils.showFragmentSafely(detailActivity, sortFilterFragment);
                break;
            case 2:
                View it2 = (View) obj;
                int tabColorDisabled2 = DetailActivity.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(it2, "it");
                ArrayList<DocFile> value = detailActivity.getViewModel().files.getValue();
                // With no list value yet, no dialog is shown; otherwise the count is the list
                // size, so 5 files gives number_file 5.
                if (value != null) {
                    int size = value.size();
                    ConfirmCountDialog confirmCountDialog = new ConfirmCountDialog();
                    confirmCountDialog.setArguments(BundleKt.bundleOf(new Pair<>("number_file", Integer.valueOf(size))));
                    TextCompatUtils.showFragmentSafely(detailActivity, confirmCountDialog);
                    break;
                }
                break;
            case 3:
                // A null position throws on unboxing; the pager and the tab bar are both moved to
                // this index before the doc type changes, so they stay aligned.
                Integer position = (Integer) obj;
                int tabColorDisabled3 = DetailActivity.ZERO_INDEX;
                ((MainBinding) detailActivity.getBinding2()).pager.setCurrentItem(position.intValue());
                ((MainBinding) detailActivity.getBinding2()).tabLayout.selectTab(((MainBinding) detailActivity.getBinding2()).tabLayout.getTabAt(position.intValue()));
                // Positions 0 to 6 map to UNKNOWN, PDF, WORD, SPREADSHEET, PRESENTATION, TEXT and
                // IMAGE in that order; position 3, for example, sets the spreadsheet type, and any
                // other position leaves the doc type as it was.
                if (position.intValue() == 0) {
                    detailActivity.setDocType(DocTypes.UNKNOWN);
                    break;
                } else if (position.intValue() == 1) {
                    detailActivity.setDocType(DocTypes.PDF);
                    break;
                } else if (position.intValue() == 2) {
                    detailActivity.setDocType(DocTypes.WORD);
                    break;
                } else if (position.intValue() == 3) {
                    detailActivity.setDocType(DocTypes.SPREADSHEET);
                    break;
                } else if (position.intValue() == 4) {
                    detailActivity.setDocType(DocTypes.PRESENTATION);
                    break;
                } else if (position.intValue() == 5) {
                    detailActivity.setDocType(DocTypes.TEXT);
                    break;
                } else if (position.intValue() == 6) {
                    detailActivity.setDocType(DocTypes.IMAGE);
                    break;
                }
                break;
            case 4:
                Boolean isSelectionMode = (Boolean) obj;
                // Search is disabled for as long as selection mode is on and re-enabled when it
                // ends.
                int tabColorDisabled4 = DetailActivity.ZERO_INDEX;
                ((MainBinding) detailActivity.getBinding2()).bannerFrame.setEnabled(!isSelectionMode.booleanValue());
                if (isSelectionMode.booleanValue()) {
                    ((MainBinding) detailActivity.getBinding2()).iconView.setImageResource(2131231022);
                    break;
                } else {
                    ((MainBinding) detailActivity.getBinding2()).iconView.setImageResource(2131231104);
                    DetailViewModel viewModel = detailActivity.getViewModel();
                    // Walks every entry in docFiles, not just the selected list, so no item keeps
                    // its selected flag after selection mode ends.
                    Iterator<DocFile> it3 = viewModel.docFiles.iterator();
                    Intrinsics.checkNotNullExpressionValue(it3, "iterator(...)");
                    while (it3.hasNext()) {
                        it3.next().setSelected(false);
                    }
                    // A fresh empty list is set rather than the old one cleared, so the holder
                    // receives a new value object.
                    viewModel.files.setValue(new ArrayList<>());
                    break;
                }
            default:
                ArrayList<DocFile> files = (ArrayList) obj;
                int tabColorDisabled5 = DetailActivity.ZERO_INDEX;
                // A null or false filterActive takes the plain label branch.
                if (Intrinsics.areEqual(detailActivity.getViewModel().filterActive.getValue(), Boolean.TRUE)) {
                    // With the filter active and 3 files, the label reads this string followed by
                    // " (3)".
                    String string = detailActivity.getString(2131952136);
                    ((MainBinding) detailActivity.getBinding2()).titleText.setText(string + " (" + files.size() + ")");
                } else {
                    ((MainBinding) detailActivity.getBinding2()).titleText.setText(detailActivity.getString(2131951777));
                }
                // The delete button is visible only while the list holds at least one file.
                if (files.size() == 0) {
                    ViewUtils.hide(((MainBinding) detailActivity.getBinding2()).cardView);
                    break;
                } else {
                    ViewUtils.show(((MainBinding) detailActivity.getBinding2()).cardView);
                    break;
                }
        }
        return unit;
    }
}
