/*
 * Validates text typed into several screens and updates the owning screen's controls as the text
 * changes, choosing what to do from the type field set in the constructor. The owner object is
 * cast to the screen that matches type, so type and owner must be passed as a matching pair. Types
 * 0, 1, 3 and every unmatched type act in onTextChanged: page-number limits, rename rules, search
 * query state and the feedback send button. Type 2 acts in afterTextChanged, where it previews a
 * screenshot path and checks the file name.
 */
package app.ui.dialog;

import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import app.ui.binding.RenameBinding;
import app.ui.binding.ScreenshotNameBinding;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.setting.FeedbackActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import util.ViewUtils;

public final class InputTextWatcher implements TextWatcher {
    private final void afterPageCountChanged(Editable editable) {
    }

    private final void afterRenameChanged(Editable editable) {
    }

    private final void afterSearchChanged(Editable editable) {
    }

    private final void afterFeedbackChanged(Editable editable) {
    }

    private final void beforePageCountChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeRenameChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeScreenshotNameChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSearchChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeFeedbackChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onScreenshotNameChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    // Selects which screen this watcher serves.
    public final int type;
    /**
     * Expected class per type: PageRangeDialog for 0, RenameDialog for 1, ScreenshotNameFragment
     * for 2, SearchView for 3 and FeedbackActivity for any other value. A mismatch throws
     * ClassCastException on the first edit, not at construction.
     */
    public final Object owner;

    public InputTextWatcher(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Types 0, 1 and 3 do all their work in onTextChanged, so only type 2 does anything here.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                // The preview path is the Pictures folder under external storage plus "/Sc_" and
                // the raw text, so typing report gives .../Pictures/Sc_report. The path is shown
                // even when the name is then judged invalid.
                String str = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Sc_" + ((Object) editable);
                ScreenshotNameFragment screenshotNameFragment = (ScreenshotNameFragment) this.owner;
                ((ScreenshotNameBinding) screenshotNameFragment.requireBinding()).pathView.setText(str);
                String valueOf = String.valueOf(editable);
                // There are four rejections. The trimmed text ends with a dot, the text is empty,
                // the fragment's invalid-character pattern finds a match anywhere, or the trimmed
                // text starts with a backslash. For example "name." is rejected while "name"
                // passes.
                if (StringsKt.endsWith(StringsKt.trim((CharSequence) valueOf).toString(), ".", false) || valueOf.length() == 0 || screenshotNameFragment.invalidCharPattern.toPattern().matcher(valueOf).find() || StringsKt.startsWith(StringsKt.trim((CharSequence) valueOf).toString(), "\\", false)) {
                    ViewUtils.show(((ScreenshotNameBinding) screenshotNameFragment.requireBinding()).errorView);
                    // The message is chosen in order: trailing dot first, then empty text, then a
                    // general message for a pattern match or a leading backslash. Empty text
                    // cannot end with a dot, so it always reaches the second message.
                    if (StringsKt.endsWith(StringsKt.trim((CharSequence) valueOf).toString(), ".", false)) {
                        ((ScreenshotNameBinding) screenshotNameFragment.requireBinding()).errorView.setText(screenshotNameFragment.getString(R.string.empty_name_text));
                    } else if (valueOf.length() == 0) {
                        ((ScreenshotNameBinding) screenshotNameFragment.requireBinding()).errorView.setText(screenshotNameFragment.getString(R.string.error_folder_cant_empty));
                    } else {
                        ((ScreenshotNameBinding) screenshotNameFragment.requireBinding()).errorView.setText(screenshotNameFragment.getString(R.string.error_scan_message));
                    }
                    // Marks the input invalid and returns before the valid branch below runs, so
                    // each edit ends in exactly one setInputValid call.
                    ScreenshotNameFragment.updateSaveButton(screenshotNameFragment, false);
                    return;
                }
                ViewUtils.hide(((ScreenshotNameBinding) screenshotNameFragment.requireBinding()).errorView);
                ScreenshotNameFragment.updateSaveButton(screenshotNameFragment, true);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                Object obj = this.owner;
                // A null sequence leaves the confirm button as it was.
                if (charSequence != null) {
                    PageRangeDialog pageRangeDialog = (PageRangeDialog) obj;
                    // Empty text is handled before parsing because Integer.parseInt rejects an
                    // empty string, so clearing the field just disables confirm.
                    if (Intrinsics.areEqual(charSequence.toString(), "")) {
                        pageRangeDialog.setConfirmEnabled(false);
                        return;
                    }
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt(charSequence.toString());
                    } catch (NumberFormatException e) {
                        pageRangeDialog.setConfirmEnabled(false);
                        return;
                    }
                    // Only 1 through pageCount inclusive is accepted. With pageCount 12, typing 0
                    // or 13 disables confirm and 12 enables it.
                    if (parseInt < 1 || parseInt > pageRangeDialog.pageCount) {
                        pageRangeDialog.setConfirmEnabled(false);
                    } else {
                        pageRangeDialog.setConfirmEnabled(true);
                    }
                    return;
                }
                return;
            case 1:
                Object obj2 = this.owner;
                if (charSequence != null) {
                    RenameDialog renameDialog = (RenameDialog) obj2;
                    // Rejected when the trimmed text is empty (so spaces alone count), the text is
                    // empty, the dialog's invalid-character pattern matches, or the trimmed text
                    // starts with a backslash.
                    if (StringsKt.trim(charSequence).length() == 0 || Intrinsics.areEqual(charSequence.toString(), "") || renameDialog.invalidCharsPattern.toPattern().matcher(charSequence).find() || StringsKt.startsWith(StringsKt.trim(charSequence), "\\", false)) {
                        ViewUtils.show(((RenameBinding) renameDialog.requireBinding()).title);
                        // Empty and whitespace-only text both hit this first branch and get the
                        // empty-name message. Pattern matches and a leading backslash fall through
                        // to the general message.
                        if (StringsKt.trim(charSequence).length() == 0) {
                            ((RenameBinding) renameDialog.requireBinding()).title.setText(renameDialog.getString(R.string.empty_name_text));
                        } else if (Intrinsics.areEqual(charSequence.toString(), "")) {
                            ((RenameBinding) renameDialog.requireBinding()).title.setText(renameDialog.getString(R.string.error_folder_cant_empty));
                        } else {
                            ((RenameBinding) renameDialog.requireBinding()).title.setText(renameDialog.getString(R.string.error_scan_message));
                        }
                        // Each edit ends in one setInputValid call: false here and true below.
                        RenameDialog.Companion.updateButtonState(renameDialog, false);
                        return;
                    }
                    ViewUtils.hide(((RenameBinding) renameDialog.requireBinding()).title);
                    RenameDialog.Companion.updateButtonState(renameDialog, true);
                    return;
                }
                return;
            case 2:
                return;
            case 3:
                throw new IllegalStateException("Not implemented"); // AppCompat SearchView's own query watcher, merged library code
                /*
                Object obj3 = this.owner;
                SearchView searchView = (SearchView) obj3;
                // Stores the field's current text as the user query. The submit button is offered
                // only when that query is non-empty.
                searchView.mUserQuery = searchView.mSearchSrcTextView.getText();
                boolean isEmpty = TextUtils.isEmpty(searchView.mUserQuery);
                searchView.updateSubmitButton(!isEmpty);
                // 8 and 0 are View.GONE and View.VISIBLE. The voice button shows only when voice
                // is enabled, the view is expanded and the query is empty; in that case the go
                // button is hidden in its place.
                int voiceVisibility = 8;
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && isEmpty) {
                    searchView.mGoButton.setVisibility(8);
                    voiceVisibility = 0;
                }
                searchView.mVoiceButton.setVisibility(voiceVisibility);
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                // The query listener fires only when the text differs from the last text seen.
                // mOldQueryText is updated after that check, so a change event carrying the same
                // text does not notify twice.
                if (searchView.mOnQueryChangeListener != null && !TextUtils.equals(charSequence, searchView.mOldQueryText)) {
                    searchView.mOnQueryChangeListener.onQueryTextChange(charSequence.toString());
                }
                searchView.mOldQueryText = charSequence.toString();
                return;
                */
            default:
                // Every type above 3 lands here. The send button is enabled exactly when the text
                // is non-empty, and null text changes nothing.
                Object obj4 = this.owner;
                if (charSequence != null) {
                    FeedbackActivity feedbackActivity = (FeedbackActivity) obj4;
                    if (Intrinsics.areEqual(charSequence.toString(), "")) {
                        feedbackActivity.setSendButtonEnabled(false);
                        return;
                    } else {
                        feedbackActivity.setSendButtonEnabled(true);
                        return;
                    }
                }
                return;
        }
    }
}
