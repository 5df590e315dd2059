/*
 * Activity helpers: show a dialog fragment over an activity unless its state is saved, short
 * messages, the soft keyboard, dp conversion and the store page for rating the app.
 */
package app.util.text;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public final class TextCompatUtils {
    private TextCompatUtils() {
    }

    public static void showDialog(FragmentActivity activity, DialogFragment dialog) {
        if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
            dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    public static void showFragmentSafely(FragmentActivity activity, DialogFragment dialog) {
        showDialog(activity, dialog);
    }

    public static void showFragmentIfAllowed(FragmentActivity activity, DialogFragment dialog) {
        showDialog(activity, dialog);
    }

    public static void showToast(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
            if (focus != null) {
                manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            } else {
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Opens the app's store page, or its web page when no store app is there. */
    public static void rateApp(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * The view model in which the saved-state support keeps an owner's SavedStateHandles, created
     * on first use (TaskRunner kind 14).
     */
    public static androidx.lifecycle.ViewModel savedStateHandlesVM(androidx.lifecycle.ViewModelStoreOwner owner) {
        return androidx.lifecycle.SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }

    /**
     * Opens a listed document in the viewer, themed with colorId (a tap on a row of the lists).
     * mask is the caller's default-argument mask: bit 32 set means no colour was given (the lists
     * pass 0 with mask 126), and the viewer's default toolbar colour is used.
     */
    public static void openDocFile(Activity activity, com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile docFile, int colorId, int mask) {
        int color = (mask & 32) != 0 ? com.zalvifen.fileviewer.documentreader.R.color.viewer_toolbar_default : colorId;
        openDocument(activity, Uri.fromFile(new java.io.File(docFile.getPath())), color, docFile, false);
    }

    /** The same with a colour given (EditDocumentActivity reopens the edited file in the viewer). */
    public static void openDocFile(Activity activity, com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile docFile, int colorId) {
        openDocFile(activity, docFile, colorId, 0);
    }

    /** Opens a document uri in the editor, themed with colorId (a converted or saved-as copy). */
    public static void openUriForEditing(Activity activity, Uri uri, int colorId, com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile docFile, int mask) {
        openDocument(activity, uri, colorId, docFile, true);
    }

    /**
     * Opens a document that another app hands over ("open with": a file or content uri) in the viewer, logged as
     * such; recorded as recent only when a content provider gives its path in the data column (DocumentOpener), not
     * for a file uri or a shared stream. Home's call leaves the colour to its
     * default (colorId 0, mask 222): the viewer's default toolbar colour, as the lists use.
     */
    public static void openFile(Activity activity, Uri uri, int colorId, com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile docFile, int mask) {
        int color = colorId != 0 ? colorId : com.zalvifen.fileviewer.documentreader.R.color.viewer_toolbar_default;
        app.ads2.InterstitialAdManager.showInterstitial(activity, new app.document.DocumentOpener(activity, false,
                false, docFile, true, uri, 0, false, color), false, 0);
    }

    /**
     * The interstitial step first; app.document.DocumentOpener then starts the viewer or the editor (logging the
     * event and recording the file as recent). A copy with no DocFile yet is a new document made from a template.
     */
    private static void openDocument(Activity activity, Uri uri, int colorId, com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile docFile, boolean edit) {
        app.ads2.InterstitialAdManager.showInterstitial(activity, new app.document.DocumentOpener(activity, edit && docFile == null,
                edit, docFile, false, uri, 0, docFile != null && docFile.isFavorite(), colorId), false, 0);
    }
}
