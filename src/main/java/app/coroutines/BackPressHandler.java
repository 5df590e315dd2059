/*
 * Handles back-press work for SearchFragment, with the index choosing the action. Index 0 steps
 * out one level per press, in a fixed order: search mode first, then select mode, then hiding the
 * fragment while it is added and shown. When none of these applies, it shows a rating or exit dialog based on
 * two stored flags. Any other index returns the host activity as a MainDocumentActivity.
 */
package app.coroutines;

import app.prefs.PrefsStore;
import app.ui.dialog.ExitAppDialog;
import app.ui.dialog.RateAppDialog;
import util.FragmentUtils;
import document.files.DocTypes;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressHandler implements Function0 {
    public final int $function;
    public final SearchFragment $receiver;

    public BackPressHandler(SearchFragment searchFragment, int index) {
        this.$function = index;
        this.$receiver = searchFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.$function;
        SearchFragment searchFragment = this.$receiver;
        switch (index) {
            case 0:
                // Leave search mode, then selection mode, then hide the fragment; otherwise offer rating or exit.
                if (Intrinsics.areEqual(searchFragment.getViewModel().searchMode.getValue(), Boolean.TRUE)) {
                    // Only this step runs on this press; if select mode is also on, it stays on
                    // until the next back press.
                    searchFragment.getViewModel().searchMode.setValue(Boolean.FALSE);
                } else if (Intrinsics.areEqual(searchFragment.getViewModel().selectMode.getValue(), Boolean.TRUE)) {
                    searchFragment.getViewModel().selectMode.setValue(Boolean.FALSE);
                } else if (searchFragment.isAdded() && !searchFragment.isHidden()) {
                    // The theme colour is reset to the unknown type's colour before the hide
                    // transaction is built.
                    searchFragment.applyThemeColor(DocTypes.UNKNOWN.getColorBackgroundId());
                    FragmentManager suppFragManager = searchFragment.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(suppFragManager, "getSupportFragmentManager(...)");
                    // The transaction is built directly on the activity's support manager, with
                    // enter and exit animations and no pop animations.
                    FragmentTransaction transaction = suppFragManager.beginTransaction();
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    // The hide op is added only when the fragment is added; otherwise the animated transaction
                    // still commits with no ops.
                    if (searchFragment.isAdded()) {
                        // Op 4 is a hide command; a fragment with no manager or the same manager
                        // passes, and one attached to a different manager throws
                        // IllegalStateException.
                        transaction.hide(searchFragment);
                    }
                    // Passing false disallows state loss, so committing after the activity has
                    // saved its state throws instead of being dropped.
                    transaction.commit();
                } else {
                    PrefsStore prefsStoreSharedPref = searchFragment.searchAdapter;
                    if (prefsStoreSharedPref == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                    SharedPreferences sharedPreferences = prefsStoreSharedPref.prefs;
                    // With missing keys, rate_app defaults to false and close_app_first_time to
                    // true, so a fresh install gets RateAppDialog; once rate_app is true or the
                    // first-time flag is false, ExitAppDialog is shown.
                    boolean rateApp = sharedPreferences.getBoolean("rate_app", false);
                    boolean zFirst = sharedPreferences.getBoolean("close_app_first_time", true);
                    if (zFirst && !rateApp) {
                        FragmentUtils.showDialog(searchFragment, new RateAppDialog());
                    } else {
                        FragmentUtils.showDialog(searchFragment, new ExitAppDialog());
                    }
                }
                return Unit.INSTANCE;
            default:
                // The cast throws ClassCastException if the fragment is hosted by any other
                // activity type.
                return (MainDocumentActivity) searchFragment.requireActivity();
        }
    }
}
