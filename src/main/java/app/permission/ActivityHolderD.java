/*
 * The storage-access sheet that MainDocumentActivity shows on its first resumes without access.
 * Allow asks for it (the all-files settings page from API 30, else the runtime permissions with
 * request code 100, which the activity answers by scanning); Cancel leaves the app. Either button
 * closes the sheet; the activity checks again on every resume and shows it while access is missing.
 */
package app.permission;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ads3.AdLoader;
import app.bitmap.FileOpener;
import app.docs.list.TaskRunner;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ActivityHolderD extends DialogFragment {
    /** The host MainDocumentActivity (TaskRunner kind 15). */
    public final Lazy activity = LazyKt.lazy(new TaskRunner(15, this));
    /** The native-ad loader for a sheet that shows an ad (DetailBackgroundTask kind 6 reads it). */
    public AdLoader nativeAdHelper;

    public ActivityHolderD() {
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.home_sheet_title)
                .setMessage(R.string.home_sheet_message)
                .setPositiveButton(R.string.home_sheet_allow, (dialog, which) ->
                        FileOpener.handleSheetDismissed((MainDocumentActivity) activity.getValue(), true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                        ((MainDocumentActivity) activity.getValue()).finish())
                .create();
    }
}
