/*
 * Handles the editor's outward actions (share, open in another app, open as PDF, save-as, print,
 * launching links and inserting images) so that document data leaves the app only through these
 * paths. initDataLeakHandlers must run first, because it sets config, activity, the leak and temp
 * directories and the tempFiles list that the other methods use. Share and open actions save the
 * document, then copy or export it into a fresh temp folder and offer a content Uri to other apps
 * through a chooser. Save-as goes through ChoosePathActivity and then AppFile.copyToRemote. Image
 * insertion is split across the insert handlers, onActivityResult and doInsert, which share
 * docView and pendingInsertPath.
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
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.NUIDocView;
import com.artifex.sonui.editor.PrintHelperPdf;
import com.artifex.sonui.editor.SOCustomSaveComplete;
import com.artifex.sonui.editor.SODataLeakHandlers;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.SOFileState;
import com.artifex.sonui.editor.SOSaveAsComplete;
import com.artifex.sonui.editor.Utilities;

import androidx.core.content.FileProvider;
import resources.ViewBindings;
import util.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One instance serves one activity. Two busy flags stop a second share/open or save-as flow from
 * starting while one is still waiting on its asynchronous callbacks.
 */
public class FileLeakHandlers implements SODataLeakHandlers
{
    private final String logTag = "DataLeakHandlers";

    /**
     * Set by showProgress and dismissed by doInsert or by the save callbacks in doUpload and
     * saveWithPrompt. doInsert also clears it to null.
     */
    protected ProgressDialog progressDialog;
    protected Activity activity;
    protected ConfigOptions config;
    /**
     * Stays null when no secure file system is available, and copyUriToLocalPath then writes to
     * tempDirPath instead.
     */
    protected SOSecureFS secureFs;
    /**
     * securePrefix and securePath are swapped in copyUriToLocalPath to move a path between its
     * prefixed form and its real location.
     */
    protected String securePrefix;
    protected String securePath;

    /**
     * The view that receives a pending image insertion. The insert handlers set it; a cancelled
     * result or doInsert clears it.
     */
    private NUIDocView docView;
    /**
     * Built with a trailing separator, so file and folder names are appended to it directly.
     */
    private String tempDirPath;

    /**
     * For a camera capture this is set before the camera starts; for a gallery pick it is set in
     * onActivityResult.
     */
    private String pendingInsertPath;
    /**
     * Null until initDataLeakHandlers creates it as its last step, so addTempFile can only be used
     * after a successful init.
     */
    private ArrayList<String> tempFiles = null;

    /**
     * Ends with a separator; doUpload appends a UUID folder and the target file name to it.
     */
    protected String leakDirPath;

    /**
     * Set by startSaveAs and cleared on every exit of the save-as chain: invalid name, cancel,
     * declining to replace, or the save or upload callbacks.
     */
    private boolean saveInProgress = false;
    /**
     * Shared by share, open-in and open-PDF-in. It is cleared right away on a save error, or one
     * second after the chooser is launched.
     */
    private boolean actionInProgress = false;

    public FileLeakHandlers()
    {
    }

    // openWith: 1 = send, 2 = open in, 3 = open pdf in
    private Intent buildIntent(Uri uri, int openWith)
    {
        Intent intent = null;
        String type = Utilities.getMimeType(uri.toString());
        // Modes 2 and 3 both view the Uri with its MIME type, and mode 1 sends it as a stream
        // extra. The mode only changes the chooser title passed by the caller.
        switch(openWith)
        {
            case 2:
            case 3:
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, type);
                break;
            case 1:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType(type);
                break;
        }
        // Lets the chosen app read the content Uri, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Empty body: a custom save request produces no file and no call to complete.
     */
    @Override
    public void customSaveHandler(String path, SODoc doc, String id, SOCustomSaveComplete complete) { }

    @Override
    public void doInsert()
    {
        // Both values must be present. A cancelled pick or capture clears them, so a later call
        // does nothing.
        if (pendingInsertPath == null || docView == null)
            return;

        final NUIDocView view = docView;
        final String path = pendingInsertPath;
        // The shared fields are cleared before posting, so a repeated doInsert cannot insert the
        // same image twice.
        docView = null;
        pendingInsertPath = null;
        // Runs 50 ms later through a Handler bound to the calling thread's looper, so this must be
        // called on a looper thread such as the main thread.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                view.doInsertImage(path);
                // Closes the "please wait" dialog that onActivityResult opened for this insertion.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        }, 50);
    }

    @Override
    public void finaliseDataLeakHandlers()
    {
        // Skipped when init never reached the point where tempFiles is created. Every recorded
        // path goes to a_2.e, then the list is emptied so a second call repeats nothing.
        if (tempFiles != null) {
            for (int i = 0; i < tempFiles.size(); i++) {
                a_2.e(tempFiles.get(i));
            }
            tempFiles.clear();
        }
    }

    @Override
    public void initDataLeakHandlers(Activity _activity) throws IOException
    {
        // Fetched first, because every handler checks its feature flag on this object before doing
        // anything.
        config = ConfigOptions.a();

        activity = _activity;
        docView = null;
        pendingInsertPath = null;

        // A missing secure file system is not treated as an error. A null from k_2.a() becomes a
        // ClassNotFoundException that is only logged, and linkage or security errors are logged
        // the same way. In each case secureFs stays null and init continues.
        try {
            secureFs = com.artifex.solib.k_2.a();

            if (secureFs != null) {
                securePath = secureFs.getSecurePath();
                securePrefix = secureFs.getSecurePrefix();
            }
            else
                throw new ClassNotFoundException();

        } catch (ExceptionInInitializerError e) {
            Log.e(logTag, "DataLeakHandlers experienced unexpected exception [ExceptionInInitializerError]");
        } catch (LinkageError e) {
            Log.e(logTag, "DataLeakHandlers experienced unexpected exception [LinkageError]");
        } catch (SecurityException e) {
            Log.e(logTag, "DataLeakHandlers experienced unexpected exception [SecurityException]");
        } catch (ClassNotFoundException e) {
            Log.i(logTag, "SecureFS implementation unavailable");
        }

        // IOException is thrown only when a_2.b and a_2.c both return false for this directory
        // path.
        leakDirPath = PathUtils.buildDirPath(new StringBuilder().append(a_2.c(activity)), File.separator, "dataleak", File.separator);
        if (!a_2.b(leakDirPath) && !a_2.c(leakDirPath))
            throw new IOException();

        // The temp directory sits in the external cache. It is created when missing, and a failed
        // mkdirs stops init with IOException.
        tempDirPath = activity.getExternalCacheDir() + File.separator + "dataleak" + File.separator;
        File f = new File(tempDirPath);
        if (!f.exists() && !f.mkdirs())
            throw new IOException();

        // Created last, so a failed init leaves the list null.
        tempFiles = new ArrayList<>();
    }

    @Override
    public void insertImageHandler(NUIDocView _docView)
    {
        // Throws when config.k() is false, so callers must only offer this action when the feature
        // is enabled.
        if (!config.k())
            throw new UnsupportedOperationException();

        // The picked image comes back through onActivityResult with request code 10.
        docView = _docView;
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Select Image"), 10);
    }

    @Override
    public void insertPhotoHandler(NUIDocView _docView)
    {
        if (!config.l())
            throw new UnsupportedOperationException();

        docView = _docView;
        // The camera writes to a new UUID-named .jpg in the temp directory. The path is recorded
        // before capture, so finaliseDataLeakHandlers removes it even if the user cancels.
        pendingInsertPath = tempDirPath + UUID.randomUUID() + ".jpg";
        addTempFile(pendingInsertPath);
        // The file is exposed as a content Uri under the authority made of the package name plus
        // ".provider".
        Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider",
                new File(pendingInsertPath));
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Putting the Uri in ClipData makes the read and write grant flags apply to it, so the
        // camera app can write the photo there.
        intent.setClipData(ClipData.newRawUri(null, uri));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 11 is handled in onActivityResult, which then only has to show progress.
        activity.startActivityForResult(intent, 11);
    }

    @Override
    public void launchUrlHandler(String url)
    {
        // Throws when config.o() is false; otherwise the URL string is parsed as given and viewed
        // by whichever app handles it.
        if (!config.o())
            throw new UnsupportedOperationException();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results only set up state here; the actual insertion happens later in doInsert. Request
        // codes other than 10 and 11 are ignored.
        int pleaseWait = ViewBindings.getStringId("sodk_editor_please_wait");
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                showProgress(activity.getString(pleaseWait), "", true);
                // Can be null when the Uri cannot be resolved or copied, and doInsert then inserts
                // nothing.
                pendingInsertPath = copyUriToLocalPath(data.getData());
            } else {
                pendingInsertPath = null;
                docView = null;
            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                // For the camera, pendingInsertPath was already set in insertPhotoHandler, so only
                // the progress dialog is needed.
                showProgress(activity.getString(pleaseWait), "", true);
            } else {
                pendingInsertPath = null;
                docView = null;
            }
        }
    }

    @Override
    public void openInHandler(final String path, SODoc doc)
    {
        if (!config.f())
            throw new UnsupportedOperationException();

        // A tap while another share or open flow is running is dropped.
        if (actionInProgress)
            return;
        actionInProgress = true;

        // The document always comes from the current NUIDocView's session.
        final SODocSession session = NUIDocView.currentNUIDocView().getSession();
        final SOFileState fileState = session.getFileState();

        // Read before saving and written back afterwards, so the file state keeps reporting the
        // edits that existed before this save.
        final boolean hasBeenModified = session.getDoc().getHasBeenModified();

        // Build a path, using the original file name
        final String baseName = fileState.getUserPath() != null ? new File(fileState.getUserPath()).getName() : new File(fileState.getOpenedPath()).getName();
        // makeTempPath with a null extension keeps the whole name under a fresh UUID folder, for
        // example tempDir/<uuid>/report.docx.
        final String path2 = makeTempPath(baseName, null);
        new File(path2).mkdirs();

        // The save is written to the internal path. i == 0 means success, and any other value
        // shows j as the error code.
        session.getDoc().a(fileState.getInternalPath(), new SODocSaveListener() {
            
            @Override
            public void onComplete(int i, int j)
            {
                if (i == 0) {
                    new File(path2).mkdirs();
                    // The saved internal file is copied to the temp path and recorded for
                    // deletion, and only then offered to other apps.
                    a_2.a(fileState.getInternalPath(), path2, true);
                    addTempFile(path2);
                    fileState.setHasChanges(hasBeenModified);
                    launchShareIntent(path2, 2, activity.getString(ViewBindings.getStringId("sodk_editor_open_in")));
                    // The busy flag is held for one more second after the chooser starts, which
                    // absorbs repeated taps.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            actionInProgress = false;
                        }
                    }, 1000);
                } else {
                    String s = String.format(activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), j);
                    Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_error")), s);
                    // On failure the flag is cleared at once so the user can retry.
                    actionInProgress = false;
                }
            }
        });
    }

    @Override
    public void openPdfInHandler(final String path, SODoc doc)
    {
        if (!config.g())
            throw new UnsupportedOperationException();

        if (actionInProgress)
            return;
        actionInProgress = true;

        final SODocSession session = NUIDocView.currentNUIDocView().getSession();
        final SOFileState fileState = session.getFileState();

        // Build a template path, add our own extension
        final String baseName = fileState.getUserPath() != null ? new File(fileState.getUserPath()).getName() : new File(fileState.getOpenedPath()).getName();
        // The extension is replaced, so "report.docx" becomes tempDir/<uuid>/report.pdf. The path
        // is recorded before the export so it is removed even if the export fails.
        final String path2 = makeTempPath(baseName, ".pdf");
        new File(path2).mkdirs();
        addTempFile(path2);

        // Exports through doc.b directly to the temp path, so no copy step follows as it does in
        // openInHandler.
        session.getDoc().b(path2, false, new SODocSaveListener() {
            
            @Override
            public void onComplete(int i, int j)
            {
                if (i == 0) {
                    launchShareIntent(path2, 3, activity.getString(ViewBindings.getStringId("sodk_editor_open_pdf_in")));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            actionInProgress = false;
                        }
                    }, 1000);
                } else {
                    String s = String.format(activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), j);
                    Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_error")), s);
                    actionInProgress = false;
                }
            }
        });
    }

    @Override
    public void pauseHandler(SODoc doc, boolean needsSaving)
    {
        boolean bSkip = false;

        // A child activity launched from NUIActivity pauses this one. Auto-save is skipped then,
        // so leaving for a picker does not trigger a save.
        if (activity instanceof NUIActivity) {
            NUIActivity a = (NUIActivity) activity;
            if (a.childIntent() != null)
                bSkip = true;
        }

        // auto-save, skipped while a child activity is showing
        if (!bSkip && doc.r() != 0 && !SOFileState.mDontAutoOpen && config.s() && doc.i()) {
            final SOFileState fileState = NUIDocView.currentNUIDocView().getSession().getFileState();
            // Both flags are captured before the save. After success the state reports changes if
            // either was set.
            final boolean hasBeenModified = doc.getHasBeenModified();
            final boolean hasChanges = fileState.hasChanges();
            doc.a(fileState.getInternalPath(), new SODocSaveListener() {
                
                @Override
                public void onComplete(int i, int i1)
                {
                    if (i == 0) {
                        // Successfully saved, update the state
                        fileState.setHasChanges(hasBeenModified || hasChanges);
                        // A copy of the state, after updateAccess, is stored through setAutoOpen.
                        // The live state then points its opened path at the internal copy, which
                        // is passed to doc.a before the view reloads.
                        SOFileState cloneState = new SOFileState(fileState);
                        cloneState.updateAccess();
                        cloneState.setHasChanges(hasBeenModified || hasChanges);
                        SOFileState.setAutoOpen(activity.getApplicationContext(), cloneState);
                        fileState.setOpenedPath(fileState.getInternalPath());
                        doc.a(fileState.getInternalPath());
                        NUIDocView.currentNUIDocView().forceReload();
                    } else {
                        String s = String.format(activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), i1);
                        Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_error")), s);
                    }
                }
            });
        }
    }

    @Override
    public void postSaveHandler(final SOSaveAsComplete saveComplete)
    {
        // Returns without calling saveComplete when there is no session or file state.
        SODocSession session = NUIDocView.currentNUIDocView().getSession();

        if (session == null)
            return;

        SOFileState fileState = session.getFileState();
        if (fileState == null)
            return;

        // update the thumbnail
        session.createThumbnail(fileState);

        // Foreign data is set by saveWithPrompt after a save-as, so later ordinary saves re-upload
        // the internal copy to the same remote file.
        String foreignPath = fileState.getForeignData();
        if (foreignPath != null) {
            AppFile file = AppFile.parse(foreignPath);
            file.setLocalPath(fileState.getInternalPath());
            file.copyToRemote(BaseActivity.getCurrentActivity(), new AppFile.AppFileListener() {
                @Override
                public void onResult(AppFile.FileResult result) {
                    // Completion is reported as success for every upload result; a failure only
                    // adds a message.
                    saveComplete.onComplete(0, null);
                    if (result == AppFile.FileResult.Fail) {
                        Utilities.showMessage(BaseActivity.getCurrentActivity(), "Upload failed", "Upload failed");
                    }
                }
            });
        }
    }

    @Override
    public void printHandler(SODoc doc)
    {
        if (!config.m())
            throw new UnsupportedOperationException();

        // Throws when config.m() is false; otherwise printing is handed to PrintHelperPdf.
        PrintHelperPdf printer = new PrintHelperPdf();
        printer.print(activity, doc);
    }

    @Override
    public void saveAsHandler(String path, SODoc doc, SOSaveAsComplete saveComplete)
    {
        if (!config.d())
            throw new UnsupportedOperationException();

        // Type 1 keeps the source file's extension and continues in saveWithPrompt.
        startSaveAs(1, path, saveComplete);
    }

    @Override
    public void saveAsPdfHandler(String path, SODoc doc)
    {
        if (!config.e())
            throw new UnsupportedOperationException();

        // Type 2 exports as PDF through doUpload and passes no completion handler.
        startSaveAs(2, path, null);
    }

    @Override
    public void shareHandler(final String path, SODoc doc) {

        if (!config.h())
            throw new UnsupportedOperationException();

        // Works like openInHandler but sends the file (mode 1) instead of viewing it.
        if (actionInProgress)
            return;
        actionInProgress = true;

        final SODocSession session = NUIDocView.currentNUIDocView().getSession();
        final SOFileState fileState = session.getFileState();

        final boolean hasBeenModified = session.getDoc().getHasBeenModified();

        // Build a path, using the original file name
        final String baseName = fileState.getUserPath() != null ? new File(fileState.getUserPath()).getName() : new File(fileState.getOpenedPath()).getName();
        final String path2 = makeTempPath(baseName, null);
        new File(path2).mkdirs();

        session.getDoc().a(fileState.getInternalPath(), new SODocSaveListener() {
            
            @Override
            public void onComplete(int i, int j)
            {
                if (i == 0) {
                    // The saved internal file is copied to a fresh temp folder under the original
                    // name before sharing, and the copy is recorded for deletion.
                    a_2.a(fileState.getInternalPath(), path2, true);
                    addTempFile(path2);
                    fileState.setHasChanges(hasBeenModified);
                    launchShareIntent(path2, 1, activity.getString(ViewBindings.getStringId("sodk_editor_share_with")));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            actionInProgress = false;
                        }
                    }, 1000);
                } else {
                    String s = String.format(activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), j);
                    Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_error")), s);
                    actionInProgress = false;
                }
            }
        });
    }

    // this method is used to find out if the name passed in needs to be mapped to something else.
    private String resolveFileName(Context context, File file)
    {
        // A mapping is looked up only when a file with this name exists in the a_2.c(context)
        // directory. Names are compared ignoring case, the first match in createNewTemplates and
        // then templateItems wins, and otherwise the name is kept.
        File file2 = new File(a_2.c(context), file.getName());
        if (file2.exists()) {
            String name = file.getName();
            for (int i = 0; i < ExplorerActivity.createNewTemplates.length; i++) {
                FileNameMapping m = ExplorerActivity.createNewTemplates[i];
                if (name.equalsIgnoreCase(m.originalName))
                    return m.mappedName;
            }
            for (int i = 0; i < ExplorerActivity.templateItems.length; i++) {
                FileNameMapping m = ExplorerActivity.templateItems[i];
                if (name.equalsIgnoreCase(m.originalName))
                    return m.mappedName;
            }
        }

        return file.getName();
    }

    // This function gets a path for an image (typically, returned by an intent like pick image).
    // Document uris are copied into the secure or temp folder and the new path is returned;
    // content and file uris return the path they point to.
    private String copyUriToLocalPath(Uri uri)
    {
        // Document Uris have no usable file path, so their bytes are copied to a new UUID-named
        // file whose extension comes from the MIME type, for example image/png gives ".png".
        if (DocumentsContract.isDocumentUri(activity, uri)) {

            ContentResolver cR = activity.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type;
            type = mime.getExtensionFromMimeType(cR.getType(uri));

            StringBuilder pb;

            // use the secure location if we've got secure fs
            if (secureFs != null) {
                // With a secure file system the file is written to the real location behind the
                // prefix, then converted back to prefixed form before it is returned.
                String root = leakDirPath.replace(securePrefix, securePath);
                pb = PathUtils.newPathBuilder(root);
            } else {
                pb = PathUtils.newPathBuilder(tempDirPath);
            }

            String path = pb.append(UUID.randomUUID()).append(".").append(type).toString();

            try
            {
                byte[] b = new byte[4096];
                try (InputStream is = activity.getContentResolver().openInputStream(uri);
                     FileOutputStream out = new FileOutputStream(path))
                {
                int count;
                while ((count = is.read(b)) != -1) {
                    if (count > 0)
                        out.write(b, 0, count);
                }
                out.flush();
                }

                // return it in insecure format
                if (secureFs != null)
                    path = path.replace(securePath, securePrefix);
                // Recorded so finaliseDataLeakHandlers deletes the copy. Any failure while copying
                // returns null and no image is inserted.
                addTempFile(path);

                // finally return the path
                return path;
            }
            catch (Exception e)
            {
                Log.e(logTag, "getRealPathFromURI(): Failed to copy image for insertion.");
                return null;
            }
        }

        Uri selectedImage = uri;
        String scheme = selectedImage.getScheme();

        if (scheme != null)
        {
            if (scheme.equalsIgnoreCase("content"))
            {
                // For a content Uri the path is read from the DATA column of the first row. No row
                // or a null value gives null.
                Cursor cursor = activity.getContentResolver().query(selectedImage, null, null, null, null);
                try {
                    if (!cursor.moveToFirst())
                        return null;
                    int fileIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    String thumbnailPath = cursor.getString(fileIndex);
                    if (thumbnailPath == null)
                        return null;
                    selectedImage = Uri.parse(thumbnailPath);
                    return selectedImage.getPath();
                } finally {
                    cursor.close();
                }
            }
            else if (scheme.equalsIgnoreCase("file"))
            {
                // A file Uri already names the path; any other scheme, or none, gives null.
                return selectedImage.getPath();
            }
        }
        return null;
    }

    public String makeTempPath(String path, String ext)
    {
        // Each call makes a new UUID folder, so temp copies of the same name never collide.
        if (ext == null)
            return PathUtils.buildFilePath(new StringBuilder().append(tempDirPath).append(UUID.randomUUID()), File.separator, path);
        String dispname = "" + path;
        // Only the last dot-suffix is dropped before the new extension is added, so "a.b.xlsx"
        // with ".pdf" becomes "a.b.pdf".
        int lastDotIndex = dispname.lastIndexOf(".");
        if (lastDotIndex >= 0)
            dispname = dispname.substring(0, lastDotIndex);
        dispname = PathUtils.withExtension(dispname, ext);
        return PathUtils.buildFilePath(new StringBuilder().append(tempDirPath).append(UUID.randomUUID()), File.separator, dispname);
    }


    private void startSaveAs(final int type, String src, final SOSaveAsComplete saveAsCompleteHandler)
    {
        // A second save-as request while one is still open is ignored.
        if (saveInProgress)
            return;
        saveInProgress = true;

        SODocSession session = NUIDocView.currentNUIDocView().getSession();
        final SOFileState fileState = session.getFileState();
        // A state with no user path counts as remote, and the picker is told so.
        boolean isFromRemote = fileState.getUserPath() == null;
        // The source extension is added back to the user's name for type 1 saves.
        final String ext = a_2.g(src);
        Context context = activity.getApplicationContext();
        final String name = resolveFileName(context, new File(src));
        
        // Set while the picker is showing, so pauseHandler does not auto-save while this activity
        // is paused. Both picker outcomes clear it.
        SOFileState.mDontAutoOpen = true;
        ChoosePathActivity.launch(activity, type, isFromRemote, new ChoosePathActivity.PathListener()
        {
            
            @Override
            public void onPathChosen(FileBrowser browser)
            {
                SOFileState.mDontAutoOpen = false;
                String userNam = browser.getFileName();

                // An invalid name ends the flow and frees the busy flag; the picker is not
                // reopened.
                if (!Utilities.isValidFilename(userNam)) {
                    Utilities.showMessage(activity, "", activity.getString(ViewBindings.getStringId("sodk_editor_invalid_file_name")));
                    saveInProgress = false;
                    return;
                }

                final String finalName;
                // PDF exports always get ".pdf". Other saves join the user's name and the source
                // extension with a dot.
                if (type == 2)
                    finalName = PathUtils.withExtension(userNam, ".pdf");
                else
                    finalName = PathUtils.nameWithDot(userNam, ".").append(ext).toString();

                final AppFile file = browser.getFolderAppFile().child(finalName);
                // The existence check is asynchronous. An existing target asks whether to replace
                // it; "no" only clears the busy flag.
                file.exists(new AppFile.ExistsListener() {

                    @Override
                    public void onExists(boolean exists)
                    {
                        if (exists) {
                            Utilities.yesNoMessage(activity,
                                    activity.getString(ViewBindings.getStringId("sodk_editor_replace_file_title")),
                                    activity.getString(ViewBindings.getStringId("sodk_editor_replace_file_body")),
                                    activity.getString(ViewBindings.getStringId("sodk_editor_yes")),
                                    activity.getString(ViewBindings.getStringId("sodk_editor_no")),
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            if (type == 2)
                                                doUpload(file);
                                            else
                                                saveWithPrompt(file, saveAsCompleteHandler);
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            saveInProgress = false;
                                        }
                                    });
                        } else {
                            if (type == 2)
                                doUpload(file);
                            else
                                saveWithPrompt(file, saveAsCompleteHandler);
                        }
                    }
                });
            }

            @Override
            public void onCancel()
            {
                SOFileState.mDontAutoOpen = false;
                saveInProgress = false;
            }
        }, name);
    }

    private void doUpload(final AppFile file)
    {
        final SODocSession session = NUIDocView.currentNUIDocView().getSession();
        session.getFileState();
        // The export target is a new UUID folder under leakDirPath holding the file's name, and it
        // is recorded for deletion.
        final String path2 = leakDirPath + UUID.randomUUID() + File.separator + file.getName();
        a_2.c(path2);
        addTempFile(path2);

        showProgress(activity.getString(ViewBindings.getStringId("sodk_editor_please_wait")), "", false);
        session.getDoc().b(path2, false, new SODocSaveListener() {
            
            @Override
            public void onComplete(int i, int j) {
                // After a successful export the file is uploaded from the local copy. Whatever the
                // upload result, the flag is cleared and the saved message is shown.
                if (i == 0) {
                    // Saved OK, now upload to server
                    progressDialog.dismiss();
                    file.setLocalPath(path2);
                    file.copyToRemote(BaseActivity.getCurrentActivity(), new AppFile.AppFileListener() {
                        @Override
                        public void onResult(AppFile.FileResult result) {
                            saveInProgress = false;
                            int x = ViewBindings.getStringId("sodk_editor_saved_body");
                            Utilities.showMessage(activity, activity.getString(x), activity.getString(x));
                            // A file state is created for the remote path, with a thumbnail and
                            // the AppFile string as its foreign data.
                            SOFileState newState = SOFileDatabase.getDatabase().stateForPath(file.getPath(), false, true);
                            session.createThumbnail(newState);
                            file.setLocalPath(file.getPath());
                            newState.setForeignData(file.toString());
                        }
                    });
                } else {
                    progressDialog.dismiss();
                    saveInProgress = false;
                    String s = String.format(activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), j);
                    Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_error")), s);
                }
            }
        });
    }

    private void saveWithPrompt(final AppFile file, final SOSaveAsComplete saveAsCompleteHandler)
    {
        // save the doc and copy it to the remote
        final SODocSession session = NUIDocView.currentNUIDocView().getSession();
        final SOFileState fileState = session.getFileState();

        showProgress(activity.getString(ViewBindings.getStringId("sodk_editor_please_wait")), "", false);
        // Saves to the internal path first, then uploads that file to the chosen remote file.
        session.getDoc().a(fileState.getInternalPath(), new SODocSaveListener() {
            
            @Override
            public void onComplete(int i, int j) {
                progressDialog.dismiss();
                if (i == 0) {
                    file.setLocalPath(fileState.getInternalPath());
                    file.copyToRemote(BaseActivity.getCurrentActivity(), new AppFile.AppFileListener() {
                        @Override
                        public void onResult(AppFile.FileResult result) {
                            // Only on upload success does the session state adopt the remote path
                            // and foreign data. Completion code 0 is sent after the message is
                            // dismissed.
                            if (result == AppFile.FileResult.Success) {
                                fileState.setUserPath(file.getPath());
                                session.createThumbnail(fileState);
                                file.setLocalPath(file.getPath());
                                fileState.setForeignData(file.toString());
                                Utilities.showMessageAndWait(activity,
                                        activity.getString(ViewBindings.getStringId("sodk_editor_saved_body")),
                                        activity.getString(ViewBindings.getStringId("sodk_editor_saved_body")),
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                if (saveAsCompleteHandler != null)
                                                    saveAsCompleteHandler.onComplete(0, null);
                                                saveInProgress = false;
                                            }
                                        });
                                return;
                            }
                            // Any other upload result reports code 1 with the target path after
                            // the error message.
                            Utilities.showMessageAndWait(activity,
                                    activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document")),
                                    activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document")),
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            saveAsCompleteHandler.onComplete(1, file.getPath());
                                            saveInProgress = false;
                                        }
                                    });
                        }
                    });
                } else {
                    // On a save failure the user path is cleared and code 1 is reported with the
                    // target path.
                    fileState.setUserPath(null);
                    String s = String.format(activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), j);
                    Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_error")), s);
                    saveInProgress = false;
                    saveAsCompleteHandler.onComplete(1, file.getPath());
                }
            }
        });
    }

    public void addTempFile(String filePath)
    {
        // Requires initDataLeakHandlers to have run, since the list is null before that.
        tempFiles.add(filePath);
    }

    private void launchShareIntent(String path, int type, String title)
    {
        List<Intent> targetShareIntents;
        File fileToShare = new File(path);

        Uri uri = null;
        try {
            // Failing to build the content Uri ends the action with a message, and no chooser is
            // shown.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                    fileToShare);
        } catch (Exception e) {
            Utilities.showMessage(activity, activity.getString(ViewBindings.getStringId("sodk_editor_share_error_title")), activity.getString(ViewBindings.getStringId("sodk_editor_no_documents_found")));
            return;
        }

        targetShareIntents=new ArrayList<Intent>();
        Intent shareIntent = buildIntent(uri, type);

        List<ResolveInfo> resInfos = activity.getPackageManager().queryIntentActivities(shareIntent, 0);
        if(!resInfos.isEmpty()){
            // This app is left out, compared by package name ignoring case. Each other app gets
            // its own explicit copy of the intent.
            for(ResolveInfo resInfo : resInfos){
                String app = activity.getApplicationContext().getPackageName();
                int result = resInfo.activityInfo.packageName.compareToIgnoreCase(app);
                if (result != 0) {
                    String packageName = resInfo.activityInfo.packageName;
                    Intent intent = buildIntent(uri, type);
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
            }
        }
        if (!targetShareIntents.isEmpty()) {
            // The first target becomes the chooser's main intent and the rest are extra choices;
            // with three matches including this app, one is main and one is extra.
            Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), title);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
            activity.startActivity(chooserIntent);
        } else {
            // When no other app can handle the file, a message is shown instead of the chooser.
            Utilities.showMessage(activity, title, activity.getString(ViewBindings.getStringId("sodk_editor_no_apps_can_perform")));
        }
    }

    public void showProgress(String title, String message, boolean cancelable)
    {
        // Each call creates a new dialog and overwrites the field. Image insertion passes
        // cancelable true, and the save flows pass false.
        progressDialog = new ProgressDialog(activity, ViewBindings.getStyleId("sodk_editor_alert_dialog_style"));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.show();
    }
}
