/*
 * Opens a document in the app's viewer or editor when the interstitial callback fires. open first
 * logs an analytics event that describes the action. It then builds an ACTION_VIEW intent that
 * carries the URI and the constructor's options as extras, and launches a background coroutine for
 * the file. Last, it starts the activity if the URI has a usable scheme. All state comes from the
 * constructor and is final.
 */
package app.document;

import app.ads2.InterstitialCallback;
import config.AppConstants;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import app.extension.activity.ActivityExtensionsKt;
import app.coroutines.DocumentCoroutine;

import document.files.DocFileCoroutine;
import document.files.DocTypes;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.artifex.sonui.editor.Utilities;
import com.google.android.gms.internal.measurement.AppContextHolder;
import com.google.firebase.analytics.FirebaseAnalytics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class DocumentOpener implements InterstitialCallback {
    public final Uri uri;
    public final Activity activity;
    public final int startPage;
    public final boolean isTemplate;
    public final boolean isEdit;
    public final boolean favorite;
    public final boolean openWith;
    public final DocFile docFile;
    public final int colorId;

    public DocumentOpener(Activity activity, boolean isTemplate, boolean isEdit, DocFile docFile, boolean openWith,
            Uri uri, int startPage, boolean favorite, int colorId) {
        this.activity = activity;
        this.isTemplate = isTemplate;
        this.isEdit = isEdit;
        this.docFile = docFile;
        this.openWith = openWith;
        this.uri = uri;
        this.startPage = startPage;
        this.favorite = favorite;
        this.colorId = colorId;
    }

    /**
     * Open document
     */
    @Override
    public final void onAdFinished() {
        Utilities.hideKeyboard(activity);

        int num;
        String event;
        // One shared Bundle is reused for every event, which is why each use clears it before
        // putting in its single flag.
        Bundle bundle = AppConstants.eventParams;

        // Only one branch runs, checked in this order, so a template counts as creating a document
        // even when isEdit is also true.
        if (isTemplate) {
            bundle.clear();
            bundle.putBoolean("createDocument", true);
            FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(
                    "create_document", bundle);
        } else if (isEdit) {
            if (docFile != null) {
                // Type ids map to events as 1 word, 2 excel and 4 ppt, with anything else giving
                // other_edit_files; an id of 3, which the view branch logs as pdf, is logged here
                // as other_edit_files.
                num = docFile.getIdType();

                bundle.clear();
                bundle.putBoolean("editFileType", true);
                DocType noFile = DocTypes.UNKNOWN;
                // Event name by document type id
                if (num == 1)
                    event = "files_edit_word";
                else if (num == 2)
                    event = "files_edit_excel";
                else if (num == 4)
                    event = "files_edit_ppt";
                else
                    event = "other_edit_files";
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(
                        event, bundle);
            }

            // The generic edit event is logged even when docFile is null; when there is a file, it
            // comes after the type-specific event.
            bundle.clear();
            bundle.putBoolean("editFile", true);
            FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(
                    "files_edit", bundle);
        } else {
            if (docFile != null) {
                // The view branch knows more ids than the edit branch: 3 pdf, 5 txt and 6
                // screenshot besides 1, 2 and 4. An id of 7 would log files_view_other.
                num = docFile.getIdType();

                bundle.clear();
                bundle.putBoolean("viewFileType", true);
                DocType noFile = DocTypes.UNKNOWN;
                // Event name by document type id
                if (num == 1)
                    event = "files_view_word";
                else if (num == 2)
                    event = "files_view_excel";
                else if (num == 4)
                    event = "files_view_ppt";
                else if (num == 3)
                    event = "files_view_pdf";
                else if (num == 6)
                    event = "files_view_screenshot";
                else if (num == 5)
                    event = "files_view_txt";
                else
                    event = "files_view_other";
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(
                        event, bundle);
            }

            bundle.clear();
            bundle.putBoolean("viewFile", true);
            // Opening from another app is logged separately from an in-app view, and never as
            // both.
            if (openWith)
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(
                        "files_view_open_with", bundle);
            else
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(
                        "files_view", bundle);
        }

        Intent docIntent;
        // Only isEdit chooses the edit screen, so a template goes to the viewer unless isEdit is
        // also set.
        if (isEdit) {
            docIntent = new Intent(activity, EditDocumentActivity.class);
        } else {
            docIntent = new Intent(activity, ViewDocumentActivity.class);
        }
        docIntent.setAction(Intent.ACTION_VIEW);
        docIntent.setData(uri);

        docIntent.putExtra("STARTED_FROM_EXPLORER", true);
        docIntent.putExtra("START_PAGE", startPage);
        docIntent.putExtra("IS_TEMPLATE", isTemplate);
        docIntent.putExtra("IS_EDIT", isEdit);
        docIntent.putExtra("intent_favorite", favorite);
        docIntent.putExtra("color_id", colorId);
        // Extras are written unconditionally, so docFile is passed even when it is null and the
        // receiving screen has to handle that.
        docIntent.putExtra("intent_doc_file", docFile);
        docIntent.putExtra("intent_start_open", openWith);
        if (openWith) {
            // Grants the started activity read access to the intent's data URI.
            docIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The coroutine is launched but not awaited, so it runs alongside the activity start
            // below; when openWith is false, templates and null files launch nothing.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DocumentCoroutine(activity, uri,
                            null, 22));
        } else if (!isTemplate && docFile != null) {
            final DocFile finalFile = docFile;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DocFileCoroutine(finalFile, null, 1));
        }

        try {
            // A URI with a scheme, such as content, starts the activity, while a null URI or a URI
            // with an empty scheme shows the error toast instead.
            String scheme = docIntent.getData() == null ? null : docIntent.getData().getScheme();
            if (scheme != null && (scheme.length() != 0)) {
                activity.startActivity(docIntent);
            } else {
                // Error message string resource
                ActivityExtensionsKt.showToast(activity, 2131952254);
            }
        } catch (SecurityException e) {
            // A SecurityException from startActivity ends in the same toast instead of
            // propagating.
            ActivityExtensionsKt.showToast(activity, 2131952254);
        }
    }
}
