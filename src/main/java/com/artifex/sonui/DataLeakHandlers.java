/*
 * Handles the editor actions that move document or image data into or out of the app: inserting
 * gallery images and camera photos, sharing or opening exported copies in other apps, printing,
 * save-as through a path picker, and saving when the activity pauses. initDataLeakHandlers must
 * run before anything else, because it sets the activity, the config options, the optional secure
 * file system and the two temporary directories that the other methods write into. Every temporary
 * copy is recorded with trackFile, and finaliseDataLeakHandlers removes them all together. Image
 * insertion runs across three calls: insertImageHandler or insertPhotoHandler, then
 * onActivityResult, then doInsert, with docView and pendingImagePath carrying the state between
 * them. Two busy flags stop the save and open flows from being re-entered.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.artifex.solib.ConfigOptions;
import com.artifex.solib.SODoc;
import com.artifex.solib.SODocSaveListener;
import com.artifex.solib.SOSecureFS;
import com.artifex.solib.a_2;
import com.artifex.solib.k_2;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.NUIDocViewS;
import com.artifex.sonui.editor.PrintHelperPdf;
import com.artifex.sonui.editor.SOCustomSaveComplete;
import com.artifex.sonui.editor.SODataLeakHandlersS;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.SOFileState;
import com.artifex.sonui.editor.SOSaveAsComplete;
import com.artifex.sonui.editor.Utilities;
import androidx.core.content.FileProvider;
import resources.ViewBindings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DataLeakHandlers implements SODataLeakHandlersS
{
    /**
     * Host activity, set by initDataLeakHandlers; it supplies strings, dialogs, the package
     * manager and the file-provider context.
     */
    protected Activity activity;
    /**
     * Holds the dialog most recently created by showProgressDialog; doInsert, the save callbacks
     * and SaveAsListener dismiss it through this shared reference.
     */
    protected ProgressDialog progressDialog;
    /**
     * Built in initDataLeakHandlers with a trailing separator, so callers can append a name or
     * UUID directly.
     */
    protected String cacheLeakDir;
    /**
     * Lives under the app's external cache directory and ends with a separator, so buildTempPath
     * and insertPhotoHandler append a UUID straight onto it.
     */
    private String externalLeakDir;

    /**
     * Image path waiting for doInsert: insertPhotoHandler sets it before the camera opens, and the
     * gallery branch of onActivityResult sets it after a pick; a cancelled picker or a consumed
     * insert clears it.
     */
    private String pendingImagePath;
    /**
     * View that receives the inserted image; it is always set and cleared together with
     * pendingImagePath.
     */
    private NUIDocViewS docView;

    // secure support
    protected String securePath;
    /**
     * Set only when a secure file system is found; buildImagePath replaces this prefix with
     * securePath to write a file through ordinary streams, then switches back so the returned path
     * uses the prefix form.
     */
    protected String securePrefix;
    /**
     * Stays null when no secure implementation is available; buildImagePath checks it to choose
     * where to write.
     */
    protected SOSecureFS secureFs;
    /**
     * Null until initDataLeakHandlers succeeds, so trackFile needs init to have completed, and
     * finaliseDataLeakHandlers checks for null.
     */
    private ArrayList<String> leakedFiles = null;
    private final String tag = "DataLeakHandlers";

    protected ConfigOptions configOptions;

    /**
     * saveAsWithPicker returns at once while this is true; the picker callbacks, SaveAsListener
     * and SaveAsFileListener reset it through clearSaveBusy.
     */
    private boolean saveBusy = false; // prevent re-entry to save code.
    /**
     * Set by openInHandler, shareHandler and openPdfInHandler; reset right away on a save error,
     * or 1000 ms after the chooser is launched.
     */
    private boolean openBusy = false; // prevent re-entry to open code.

    @Override
    public void customSaveHandler(String pathName, SODoc doc, String currentPath, SOCustomSaveComplete complete)
    {

    }

    /**
     * Any failure to obtain the secure file system is logged and swallowed, so the handlers still
     * work without one, but a failure to prepare either temporary directory throws IOException.
     */
    @Override
    public void initDataLeakHandlers(Activity activity) throws IOException
    {
        configOptions = ConfigOptions.a();
        this.activity = activity;
        docView = null;
        pendingImagePath = null;

        try
        {
            secureFs = k_2.a();
            // A null from k_2.a() is turned into ClassNotFoundException, so it takes the same
            // informational log path as a missing implementation, and securePath and securePrefix
            // stay null.
            if (secureFs != null)
            {
                securePath = secureFs.getSecurePath();
                securePrefix = secureFs.getSecurePrefix();
            }
            else
                throw new ClassNotFoundException();
        }
        catch ( ExceptionInInitializerError ex )
        {
            Log.e(tag, "DataLeakHandlers experienced unexpected exception [ExceptionInInitializerError]");
        }
        catch ( LinkageError ex )
        {
            Log.e(tag, "DataLeakHandlers experienced unexpected exception [LinkageError]");
        }
        catch ( SecurityException ex )
        {
            Log.e(tag, "DataLeakHandlers experienced unexpected exception [SecurityException]");
        }
        catch ( ClassNotFoundException ex )
        {
            Log.i(tag, "SecureFS implementation unavailable");
        }

        cacheLeakDir = a_2.c(this.activity) + File.separator + "dataleak" + File.separator;
        // IOException is thrown only when both a_2 calls on the directory return false.
        if ( !a_2.b( cacheLeakDir ) && !a_2.c( cacheLeakDir ) )
            throw new IOException();

        externalLeakDir = this.activity.getExternalCacheDir() + File.separator + "dataleak" + File.separator;
        File f = new File ( externalLeakDir );
        // mkdirs creates any missing parent directories; if the directory neither exists nor can
        // be created, IOException is thrown.
        if ( !f.exists() && !f.mkdirs() )
            throw new IOException();

        // Created last, so leakedFiles stays null if either directory step throws, and trackFile
        // cannot be used after a failed init.
        leakedFiles = new ArrayList<String>();
    }

    /** presents content of gallery for user to select
     * from.
     *
     * The selected image is passed on later by doInsert().
     */
    @Override
    public void insertImageHandler(NUIDocViewS callback)
    {
        if (!configOptions.k())
            throw new UnsupportedOperationException();

        // Kept until onActivityResult sees request code 10, and then until doInsert consumes it.
        docView = callback;

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 10 is what onActivityResult matches for the gallery branch, where the
        // returned Uri becomes pendingImagePath.
        activity.startActivityForResult( Intent.createChooser(intent, "Select Image"), 10);
    }

    /** presents an option to take a photo for insertion into the doc.
     *
     * The image is passed on later by doInsert().
     */
    @Override
    public void insertPhotoHandler(NUIDocViewS callback)
    {
        if (!configOptions.l())
            throw new UnsupportedOperationException();

        docView = callback;
        // The target file is chosen before launch because the camera writes straight into it
        // through the provider Uri, so the code-11 branch of onActivityResult only has to show the
        // wait dialog; the path is tracked at once, so it is cleaned up even if the capture is
        // cancelled.
        pendingImagePath = externalLeakDir + UUID.randomUUID() +".jpg";
        trackFile(pendingImagePath);
        Uri outputUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(pendingImagePath));

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags apply to the intent's data and ClipData but not to extras, so the output
        // Uri is also placed in ClipData; this lets the camera app write to it.
        intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION );
        intent.setClipData( ClipData.newRawUri( null, outputUri ) );

        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        activity.startActivityForResult(intent, 11);
    }

    /**
     * Saves a copy of the document to a unique path under cacheLeakDir, then asks the AppFileS to
     * copy it to its remote location. After the copy it stores the file's string form as foreign
     * data on the parent path's state, which postSaveHandler later parses to upload again.
     */
    private void saveToCloud(final AppFile file)
    {
        final SODocSession session = NUIDocViewS.currentNUIDocView().getSession();
        session.getFileState();

        // This local tag hides the logging field; for example, a file path docs/a.docx gives
        // <uuid>/docs/a.docx, so each save gets its own folder.
        String tag = UUID.randomUUID() +
                File.separator +
                file.getPath();

        final String path = cacheLeakDir + tag;
        a_2.c(path);
        trackFile(path);

        showProgressDialog(activity.getString(ViewBindings.getStringId("sodk_editor_please_wait")), "", false);
        session.getDoc().b(path, false, new SODocSaveListener()
        {
            @Override
            public void onComplete(int err, int level)
            {
                if (err == 0) {
                    progressDialog.dismiss();
                    // The AppFileS name is pointed at the local copy for the upload, then reset to
                    // the parent path once the copy reports back, before being stored as foreign
                    // data.
                    file.setName(path);

                    file.copyToRemote(BaseActivity.getCurrentActivity(), new AppFile.AppFileListener()
                    {
                        @Override
                        public void onResult(AppFile.FileResult res)
                        {
                            // The save flag is cleared only when the remote copy reports back, so
                            // another save cannot start while an upload is still in progress.
                            clearSaveBusy(DataLeakHandlers.this);
                            int msgId = ViewBindings.getStringId("sodk_editor_saved_body");

                            Utilities.showMessage(
                                    activity,
                                    activity.getString(msgId),
                                    activity.getString(msgId));

                            SOFileDatabase db = SOFileDatabase.getDatabase();
                            SOFileState state;

                            state = db.stateForPath(file.getParentPath(), false, true);
                            session.createThumbnail(state);
                            file.setName(file.getParentPath());
                            state.setForeignData(file.toString());
                        }
                    });
                }
                else
                {
                    // The failure path also dismisses the dialog and clears the flag, and the
                    // level value is formatted into the error message.
                    progressDialog.dismiss();
                    clearSaveBusy(DataLeakHandlers.this);
                    String msg = String.format(activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), level);
                    Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_error")), msg);
                }
            }
        });
    }

    /** Target 2 goes to saveToCloud; any other target to saveAsToCloud, which reports to complete. */
    private void saveChosen(int targetOutput, AppFile target, SOSaveAsComplete complete)
    {
        if (targetOutput == 2)
            saveToCloud(target);
        else
            saveAsToCloud(target, complete);
    }

    private void saveAsToCloud(final AppFile file, final SOSaveAsComplete complete)
    {
        final SODocSession session = NUIDocViewS.currentNUIDocView().getSession();
        final SOFileState fileState = session.getFileState();
        showProgressDialog(activity.getString(ViewBindings.getStringId("sodk_editor_please_wait")), "", false);
        // SaveAsListener carries the chain on after the save: it dismisses the dialog, uploads the
        // copy and reports to complete.
        session.getDoc().a(fileState.getInternalPath(), new SaveAsListener(this, file, fileState, session, complete));
    }

    @Override
    public void launchUrlHandler(String url)
    {
        try
        {
            // Opens the URL in another app only when the config option allows it; any exception,
            // such as ActivityNotFoundException when no app can view the URL, is dropped without a
            // message.
            if (configOptions.o())
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            }
        }
        catch (Exception e) {
            // ignore
        }
    }

    /** clears progress dialogues and performs code-based
     * input selected via the insertImageHandler/Photo callback.
     */
    @Override
    public void doInsert()
    {
        // Both values are needed: a cancelled picker, or a gallery pick that buildImagePath could
        // not resolve to a path, leaves one of them null, and the call then does nothing.
        if (pendingImagePath != null && docView != null)
        {
            final NUIDocViewS view = docView;
            final String imagePath = pendingImagePath;
            // The fields are cleared before the work is posted, so a second doInsert made before
            // the runnable runs finds them null and cannot insert the image twice.
            docView = null;
            pendingImagePath = null;

            // clear the waiting dialogue if present.
            Handler handler = new Handler();
            // The Handler is bound to the calling thread's looper, so the insert runs 50 ms later
            // on that thread; the image goes in before the wait dialog is dismissed.
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    view.doInsertImage(imagePath);
                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                        progressDialog = null;

                    }
                }
            }, 50);
        }
    }

    /** processes the results of the image and photo pickers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        final int waiting = ViewBindings.getStringId("sodk_editor_please_wait");
        // Camera result: the photo has already been written to pendingImagePath, so success only
        // shows a cancelable wait dialog for doInsert to dismiss.
        if( requestCode == 11 )
        {
            if (resultCode != Activity.RESULT_OK)
            {
                pendingImagePath = null;
                docView = null;
            }
            else
                showProgressDialog( activity.getString(waiting), "", true );
        }
        else if( requestCode == 10 )
        {
            if (resultCode != Activity.RESULT_OK)
            {
                pendingImagePath = null;
                docView = null;
            }
            else
            {
                showProgressDialog( activity.getString(waiting), "", true);
                Uri selectedImage = data.getData();
                pendingImagePath = buildImagePath( selectedImage );
            }
        }
    }

    @Override
    public void finaliseDataLeakHandlers()
    {
        // delete all tracked temporary files.
        if (leakedFiles != null)
        {
            for (int i = 0; i < leakedFiles.size(); i++)
                a_2.e(leakedFiles.get(i));

            // The list is cleared after the pass, so calling this again does not revisit paths
            // that were already handled.
            leakedFiles.clear();
        }
    }

    @Override
    public void openInHandler(final String filePath, final SODoc doc)
    {
        if (!configOptions.f())
            throw new UnsupportedOperationException();

        // Only one open, share or PDF export runs at a time, and calls made while openBusy is set
        // are dropped without feedback.
        if (!openBusy) {
            openBusy = true;
            final SODocSession session = NUIDocViewS.currentNUIDocView().getSession();
            final SOFileState fileState = session.getFileState();
            // Captured before the save and written back to fileState afterwards, so fileState
            // keeps the modified state the document had before the export.
            final boolean wasModified = session.getDoc().getHasBeenModified();

            String n;
            // The exported copy takes its name from the save-as path when there is one, otherwise
            // from the path the document was opened from.
            if (fileState.getUserPath() != null)
                n = new File(fileState.getUserPath()).getName();
            else
                n = new File(fileState.getOpenedPath()).getName();
            // With a null extension the name is kept, so report.docx becomes
            // externalLeakDir/<uuid>/report.docx.
            final String finalVar = buildTempPath(n, null);

            new File(finalVar).mkdirs();
            session.getDoc().a(fileState.getInternalPath(), new SODocSaveListener() {
                @Override
                public void onComplete(int err, int level) {
                    if (err == 0) {
                        new File(finalVar).mkdirs();

                        a_2.a(fileState.getInternalPath(), finalVar, true);
                        trackFile(finalVar);

                        fileState.setHasChanges(wasModified);

                        // Intent type 2 builds an ACTION_VIEW intent in createIntentForUri.
                        showShareChooser(DataLeakHandlers.this, finalVar, 2, activity.getString(ViewBindings.getStringId("sodk_editor_open_in")));
                        Handler handler = new Handler();
                        // openBusy stays set for 1000 ms after the chooser is launched, so a quick
                        // repeat tap does not start another export.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clearOpenBusy(DataLeakHandlers.this);
                            }
                        }, 1000);
                    } else {
                        String msg = String.format(activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), level);
                        Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_error")), msg);
                        clearOpenBusy(DataLeakHandlers.this);
                    }
                }
            });
        }
    }

    @Override
    public void pauseHandler(final SODoc doc, boolean isFinishing)
    {
        // The pause save is skipped when a child intent is pending on an NUIActivity, when doc.r()
        // is 0, while a save-as picker has set mDontAutoOpen, when the config option is off, or
        // when doc.i() is false.
        if ((activity instanceof NUIActivity && ((NUIActivity)activity).childIntent() != null) ||
                (doc.r() == 0) || (SOFileState.mDontAutoOpen) || !configOptions.s() || !doc.i())
        {
            return;
        }
        final SOFileState fileState = NUIDocViewS.currentNUIDocView().getSession().getFileState();
        final boolean wasModified = doc.getHasBeenModified();
        // Both flags are captured before the save, so the saved state can still report unsaved
        // changes; for example, wasModified false with hadChanges true gives setHasChanges(true).
        final boolean hadChanges = fileState.hasChanges();
        doc.a(fileState.getInternalPath(), new SODocSaveListener()
        {
            @Override
            public void onComplete(int err, int level)
            {
                if (err == 0)
                {
                    fileState.setHasChanges(wasModified || hadChanges);
                    // A copy of the state is stored as the auto-open state so that later changes
                    // to fileState do not alter it; after that, the live state points its opened
                    // path at the internal copy and the view is reloaded.
                    SOFileState autoState = new SOFileState(fileState);
                    autoState.updateAccess();
                    autoState.setHasChanges(wasModified || hadChanges);
                    SOFileState.setAutoOpen(activity.getApplicationContext(), autoState);
                    fileState.setOpenedPath(fileState.getInternalPath());
                    doc.a(fileState.getInternalPath());
                    NUIDocViewS.currentNUIDocView().forceReload();
                }
                else
                {
                    String msg = String.format(activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), level);
                    Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_error")), msg);
                }
            }
        });
    }

    @Override
    public void postSaveHandler(final SOSaveAsComplete complete) {
        // Returns without calling complete when there is no session or file state.
        final SODocSession session = NUIDocViewS.currentNUIDocView().getSession();
        if (session == null)
            return;
        final SOFileState state = session.getFileState();
        if (state == null)
            return;
        session.createThumbnail(state);
        String foreignData = state.getForeignData();
        // Foreign data is written only by the cloud save paths; when it is present, the saved
        // internal file is uploaded again to the remote location it describes, and complete
        // receives 0 when the copy reports back.
        if (foreignData != null) {
            AppFile file = AppFile.parse(foreignData);
            file.setName(state.getInternalPath());
            file.copyToRemote(BaseActivity.getCurrentActivity(), new AppFile.AppFileListener() {
                @Override
                public void onResult(AppFile.FileResult res) {
                    complete.onComplete(0, null);
                }
            });
        }
        else {
            complete.onComplete(0, null);
        }
    }

    @Override
    public void printHandler(SODoc doc)
    {
        if (!configOptions.m())
            throw new UnsupportedOperationException();

        PrintHelperPdf printHelper = new PrintHelperPdf();
        printHelper.print(activity, doc);
    }

    @Override
    public void saveAsHandler(final String filePath, SODoc doc, final SOSaveAsComplete complete)
    {
        // Target output 1 keeps the document's own extension in saveAsWithPicker, and the PDF
        // variant below passes 2 with no completion callback.
        if (!configOptions.d())
            throw new UnsupportedOperationException();

        saveAsWithPicker(1, filePath, complete);
    }

    @Override
    public void saveAsPdfHandler(final String filePath, SODoc doc)
    {
        if (!configOptions.e())
            throw new UnsupportedOperationException();

        saveAsWithPicker(2, filePath, null);
    }

    @Override
    public void shareHandler(final String filePath, final SODoc doc)
    {
        if (!configOptions.h())
            throw new UnsupportedOperationException();

        if (!openBusy) {
            openBusy = true;

            final SODocSession session = NUIDocViewS.currentNUIDocView().getSession();
            final SOFileState fileState = session.getFileState();
            final boolean wasModified = session.getDoc().getHasBeenModified();

            String n;
            if (fileState.getUserPath() != null)
                n = new File(fileState.getUserPath()).getName();
            else
                n = new File(fileState.getOpenedPath()).getName();

            final String finalVar = buildTempPath(n, null);

            new File(finalVar).mkdirs();
            session.getDoc().a(fileState.getInternalPath(), new SODocSaveListener() {
                @Override
                public void onComplete(int err, int level) {
                    if (err == 0) {
                        a_2.a(fileState.getInternalPath(), finalVar, true);
                        trackFile(finalVar);

                        fileState.setHasChanges(wasModified);
                        showShareChooser(DataLeakHandlers.this, finalVar, 1, activity.getString(ViewBindings.getStringId("sodk_editor_share_with")));
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clearOpenBusy(DataLeakHandlers.this);
                            }
                        }, 1000);
                    } else {
                        String msg = String.format(activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), level);
                        Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_error")), msg);
                        clearOpenBusy(DataLeakHandlers.this);
                    }
                }
            });
        }
    }

    @Override
    public void openPdfInHandler(String filePath, SODoc doc)
    {
        if (!configOptions.g())
            throw new UnsupportedOperationException();

        if (!openBusy) {
            openBusy = true;
            final SODocSession session = NUIDocViewS.currentNUIDocView().getSession();
            final SOFileState fileState = session.getFileState();

            String n;
            if (fileState.getUserPath() != null)
                n = new File(fileState.getUserPath()).getName();
            else
                n = new File(fileState.getOpenedPath()).getName();
            final String finalVar = buildTempPath(n, ".pdf");

            new File(finalVar).mkdirs();
            trackFile(finalVar);

            session.getDoc().b(finalVar, false, new SODocSaveListener() {
                @Override
                public void onComplete(int err, int level) {
                    if (err == 0) {
                        showShareChooser(DataLeakHandlers.this, finalVar, 3, activity.getString(ViewBindings.getStringId("sodk_editor_open_pdf_in")));
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clearOpenBusy(DataLeakHandlers.this);
                            }
                        }, 1000);
                    } else {
                        String msg = String.format(activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), level);
                        Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_error")), msg);
                        clearOpenBusy(DataLeakHandlers.this);
                    }
                }
            });
        }
    }

    /**
     * Type 1 builds a send intent that carries the file as a stream extra; types 2 and 3 build
     * view intents with data and type. The MIME type is derived from the Uri string, and the read
     * grant lets the chosen app open the provider Uri.
     */
    private Intent createIntentForUri(Uri fileUri, int intentType)
    {
        final String mimeType = Utilities.getMimeType(fileUri.toString());

        Intent intent = null;

        switch (intentType)
        {
            case 1:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                intent.setType(mimeType);
                break;
            case 2:
            case 3:
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, mimeType);
                break;
        }

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return intent;
    }

    /**
     * Builds an explicit intent for each activity that can handle the file, leaving out this app's
     * own package; the first becomes the chooser's main target and the rest go in as initial
     * intents. For example, handlers A, B and this app give a chooser over A and B.
     */
    private void showShareChooserFor(String docPath, int intentType, String title)
    {
        Uri fileUri;

        try
        {
            File sourceFile = new File(docPath);
            // If the provider cannot map the path to a Uri, a message is shown and no chooser is
            // opened.
            fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", sourceFile);
        }
        catch (Exception ex)
        {
            Utilities.showMessage(activity,
                    activity.getString(ViewBindings.getStringId("sodk_editor_share_error_title")),
                    activity.getString(ViewBindings.getStringId("sodk_editor_no_documents_found")));
            return;
        }

        // create a list of available Intents, excluding this app.
        List<Intent> targetedIntents = new ArrayList<Intent>();

        Intent fileIntent = createIntentForUri(fileUri, intentType);

        List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(fileIntent, 0);

        if (!resolveInfoList.isEmpty())
        {
            for (ResolveInfo resInfo: resolveInfoList)
            {
                String packageName = activity.getApplicationContext().getPackageName();
                String outPackage = resInfo.activityInfo.packageName;
                // The package comparison ignores case, and it is the only filter applied to the
                // resolved activities.
                if (outPackage.compareToIgnoreCase(packageName) != 0)
                {
                    // A fresh intent is built for each target because each one gets its own
                    // component and package.
                    Intent intent = createIntentForUri(fileUri, intentType);
                    intent.setComponent(new ComponentName(outPackage, resInfo.activityInfo.name));
                    intent.setPackage(outPackage);
                    targetedIntents.add(intent);
                }
            }
        }

        if (!targetedIntents.isEmpty())
        {
            Intent chooserIntent = Intent.createChooser(targetedIntents.remove(0), title);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[] {}));

            activity.startActivity(chooserIntent);
        }
        else
        {
            // With no outside app able to handle the intent, the user gets a message titled with
            // the action instead of an empty chooser.
            Utilities.showMessage(activity, title, activity.getString(ViewBindings.getStringId("sodk_editor_no_apps_can_perform")));
        }
    }

    /**
     * Only when a file of the same name exists in the a_2.c(context) directory is the name looked
     * up, ignoring case, in the create-new and template tables; a match returns that entry's
     * display name, and any other case returns the file's own name.
     */
    private String resolveUniqueName(Context context, File filePath) {
        File temp = new File(a_2.c(context), filePath.getName());
        String displayName = filePath.getName();
        if (temp.exists()) {
            for (int i = 0; i < ExplorerActivity.createNewTemplates.length; i++) {
                FileNameMapping item = ExplorerActivity.createNewTemplates[i];
                if (displayName.equalsIgnoreCase(item.originalName))
                    return item.mappedName;
            }
            for (int i = 0; i < ExplorerActivity.templateItems.length; i++) {
                FileNameMapping item = ExplorerActivity.templateItems[i];
                if (displayName.equalsIgnoreCase(item.originalName))
                    return item.mappedName;
            }
        }
        return filePath.getName();
    }

    /**
     * Resolves a picked image Uri to a local path by one of three routes: document Uris are copied
     * into a new file, other content Uris are looked up through their DATA column, and file Uris
     * give their path directly. Any other scheme returns null.
     */
    private String buildImagePath(Uri uri)
    {
        String path = null;

        if (DocumentsContract.isDocumentUri(activity, uri))
        {
            ContentResolver contentResolver = activity.getContentResolver();
            String mimeType = contentResolver.getType(uri);
            // The extension comes from the MIME type, so image/png gives a file named <uuid>.png.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

            // With a secure file system, the copy is written under cacheLeakDir with its prefix
            // replaced by the real secure path; otherwise it goes to externalLeakDir.
            if (secureFs != null)
                path = cacheLeakDir.replace(securePrefix, securePath);
            else
                path = externalLeakDir;

            path = new StringBuilder(path).append(UUID.randomUUID()).append(".").append(extension).toString();

            InputStream keystore_input_stream = null;
            FileOutputStream fos = null;
            try
            {
                byte buf[] = new byte[4096];

                keystore_input_stream = activity.getContentResolver().openInputStream(uri);
                fos = new FileOutputStream(path);

                int read;
                while ((read = keystore_input_stream.read(buf)) != -1)
                {
                    if (read > 0)
                        fos.write(buf, 0, read);
                }

                keystore_input_stream.close();
                fos.flush();
                fos.close();

                // Switches back to the prefix form, so the path handed to doInsert and tracked for
                // cleanup matches the other secure paths.
                if (secureFs != null){
                    path = path.replace(securePath, securePrefix);
                }
                trackFile(path);
            }
            catch (Exception ex)
            {
                // Any failure while copying makes the method return null, and doInsert then skips
                // the insert.
                Log.e("DataLeakHandlers","getRealPathFromURI(): Failed to copy image for insertion.");
                return null;
            }
            finally
            {
                try { if (keystore_input_stream != null) keystore_input_stream.close(); } catch (IOException e) { }
                try { if (fos != null) fos.close(); } catch (IOException e) { }
            }
        }
        else
        {
            String scheme = uri.getScheme();
            if (scheme != null && scheme.equalsIgnoreCase("content"))
            {
                Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null );
                try
                {
                    if(cursor.moveToFirst())
                    {
                        int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                        String string = cursor.getString(idx);

                        // A null DATA value returns null at once; otherwise the stored string is
                        // parsed as a Uri and its path component is used.
                        if (string == null)
                            return null;

                        Uri fileUri = Uri.parse(string);
                        path = fileUri.getPath();
                    }
                }
                finally
                {
                    if (cursor != null)
                        cursor.close();
                }
            }
            else if (scheme != null && scheme.equalsIgnoreCase("file"))
                path = uri.getPath();
        }

        return path;
    }

    /**
     * trigger choose path -> save as handler process.
     *
     * @param targetOutput
     *            The desired output
     * @param pathName
     *            The pathname for the save
     */
    private void saveAsWithPicker(final int targetOutput, String pathName, final SOSaveAsComplete complete)
    {
        // A call made while a save is already running is ignored, and nothing is reported back to
        // complete.
        if (saveBusy)
            return;
        saveBusy = true;

        boolean noUserPath = NUIDocViewS.currentNUIDocView().getSession().getFileState().getUserPath() == null;

        final String pathNameExtension = a_2.g(pathName);
        File sourceFile = new File(pathName);
        String displayName = resolveUniqueName(activity.getApplicationContext(), sourceFile);

        // disable auto-open during picker
        SOFileState.mDontAutoOpen = true;
        ChoosePathActivity.launch(activity,targetOutput,noUserPath,new ChoosePathActivity.PathListener()
        {
            @Override
            public void onCancel()
            {
                SOFileState.mDontAutoOpen = false;
                clearSaveBusy(DataLeakHandlers.this);
            }

            @Override
            public void onPathChosen(FileBrowser browser)
            {
                SOFileState.mDontAutoOpen = false;
                String reqFileName = browser.getFileName();

                // An invalid name shows a message and clears the busy flag, leaving the document
                // unsaved.
                if ( !Utilities.isValidFilename(reqFileName) )
                {
                    Utilities.showMessage(activity, "", activity.getString(ViewBindings.getStringId("sodk_editor_invalid_file_name")));
                    clearSaveBusy(DataLeakHandlers.this);
                    return;
                }

                // For example, a typed name notes gives notes.pdf for target 2, and notes.docx for
                // target 1 when the current file's extension is docx.
                final String reqFileNameExtension = targetOutput==2 ? ".pdf" : "." + pathNameExtension;

                String fileName = reqFileName + reqFileNameExtension;

                // check to see if a file with this name already exists.
                AppFile folder = browser.getFolderAppFile();
                final AppFile target = folder.child(fileName);
                // The existence check is asynchronous; when the target exists, the user is asked
                // whether to replace it, and choosing no clears the save flag.
                target.exists(new AppFile.ExistsListener() {
                    @Override
                    public void onExists(boolean exists) {
                        if (exists) {
                            Utilities.yesNoMessage(activity,
                                    activity.getString(ViewBindings.getStringId("sodk_editor_replace_file_title")),
                                    activity.getString(ViewBindings.getStringId("sodk_editor_replace_file_body")),
                                    activity.getString(ViewBindings.getStringId("sodk_editor_yes")),
                                    activity.getString(ViewBindings.getStringId("sodk_editor_no")),
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            saveChosen(targetOutput, target, complete);
                                        }
                                    },
                                    new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            clearSaveBusy(DataLeakHandlers.this);
                                        }
                                    });
                        }
                        else
                            saveChosen(targetOutput, target, complete);
                    }
                });
            }
        }, displayName);
    }

    /**
     * These static helpers let the listener classes and anonymous callbacks reach the private
     * chooser and the busy flags.
     */
    public static void showShareChooser(DataLeakHandlers source, String path, int intentType, String title)
    {
        source.showShareChooserFor(path, intentType, title);
    }

    public static void clearSaveBusy(DataLeakHandlers source)
    {
        source.saveBusy = false;
    }

    public static void clearOpenBusy(DataLeakHandlers source)
    {
        source.openBusy = false;
    }

    /**
     * Build the leak directory path for a new file. If no extension is specified (or extension is
     * null), the name is used as is. Otherwise, the extension is dropped from the name and replaced
     * with the new extension.
     *
     * @param name file name and extension, or just name if no extension replacement is specified
     * @param newExt new file extension (optional)
     * @return the new path
     */
    public String buildTempPath(String name, String newExt)
    {
        // Every call makes a fresh UUID folder, so two exports with the same name never share a
        // path.
        String path;

        // update leak name with requested extension.
        if (newExt == null)
            path = externalLeakDir + UUID.randomUUID() + File.separator + name;
        else {
            // Concatenating onto an empty string turns a null name into "null", so the dot search
            // cannot throw.
            name = "" + name;
            // Only the last dot counts, so a.b.docx with .pdf becomes a.b.pdf; a name with no dot
            // simply gets the extension appended.
            int ix = name.lastIndexOf(".");
            if (ix >= 0)
                name = name.substring(0, ix);
            name = name + newExt;
            path = externalLeakDir + UUID.randomUUID() + File.separator + name;
        }

        return path;
    }

    public void trackFile(String path)
    {
        // Throws NullPointerException if initDataLeakHandlers has not completed, because
        // leakedFiles is still null then.
        leakedFiles.add(path);
    }

    public void showProgressDialog(String title, String message, boolean cancelable)
    {
        // Every call creates a new indeterminate dialog and overwrites the shared reference, so
        // later dismiss calls reach only the newest one.
        progressDialog = new ProgressDialog(activity, ViewBindings.getStyleId("sodk_editor_alert_dialog_style"));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.show();
    }
}
