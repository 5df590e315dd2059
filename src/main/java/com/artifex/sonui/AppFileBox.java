/*
 * Represents one file or folder in Box cloud storage as an AppFile, and carries out downloads,
 * uploads, deletes, renames, folder listing and existence checks against it. Every remote
 * operation first calls authenticate, which builds a session for a stored user and later reports a
 * numeric code to a ConnectCallback. Only on code 0 does the callback start an AsyncTask that does
 * the network work in the background and reports a FileResult on the UI thread. The API objects
 * created when authentication succeeds, the static current activity and the task field are shared
 * by all these operations. Box state survives serialisation: toString appends the id, parent id
 * and metadata after the base fields, and fromString reads them back.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.box.androidsdk.content.BoxException;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import resources.ViewBindings;

import app.box.BoxFileApi;
import app.box.BoxFolderApi;
import app.box.BoxResponseTask;
import app.box.model.BoxFileItem;
import app.box.model.BoxSession;
import app.box.model.BoxSession.BoxSessionAuthCreationRequest;
import app.box.model.BoxSession.BoxSessionLogoutRequest;
import app.box.request.BoxItemsRequest;
import app.box.request.BoxRequest;
import app.box.request.BoxRequestMethod;
import app.box.request.BoxUploadRequest;
import app.box.request.BoxUploadVersionRequest;

import com.artifex.solib.FileUtils;
import com.box.androidsdk.content.BoxApiSearch;
import com.box.androidsdk.content.BoxConfig;
import com.box.androidsdk.content.auth.BoxAuthentication;
import com.box.androidsdk.content.auth.BoxAuthentication.AuthListener;
import com.box.androidsdk.content.auth.BoxAuthentication.AuthStorage;
import com.box.androidsdk.content.auth.BoxAuthentication.BoxAuthenticationInfo;
import com.box.androidsdk.content.listeners.ProgressListener;
import com.box.androidsdk.content.models.BoxFile;
import com.box.androidsdk.content.models.BoxVoid;
import com.box.androidsdk.content.requests.BoxRequestsFile.DeleteFile;
import com.box.androidsdk.content.utils.SdkUtils;
import com.box.androidsdk.content.utils.StringMappedThreadPoolExecutor;

class AppFileBox extends AppFile
{
    /**
     * Box identifier of this item; isSameAs compares it, and it is the target of download, delete
     * and rename.
     */
    private String boxId;
    /**
     * Identifier of the containing folder; child sets it from the parent's boxId, and it is the
     * upload target and part of the local path.
     */
    private String parentId;
    private String metadata;

    /**
     * Set by authenticate; Logout acts only when it is non-null.
     */
    private BoxSession session = null;
    /**
     * These API objects are created only in the auth-created callback, so any use of them must
     * come after a connect that reported code 0.
     */
    private BoxFolderApi folderApi;
    private BoxFileApi filesApi;
    private BoxApiSearch searchApi;
    /**
     * Static, so all instances share it; each authenticate call overwrites it, and the callbacks
     * and the download path read it.
     */
    private static Activity currentActivity;
    /**
     * Holds the most recent operation's AsyncTask so the progress dialog's cancel button can
     * cancel it; a newer operation replaces it.
     */
    private AsyncTask task;

    public AppFileBox()
    {
        // Type 3 marks Box items; isSameAs relies on equal types before it casts.
        type = 3;
    }

    public AppFileBox(String id, String name, boolean isDir, boolean isRemote)
    {
        type = 3;
        // resetFields clears the base fields first, so the name and flags set next are not wiped
        // out.
        resetFields(id);
        this.name = name;
        folder = isDir;
        readOnly = isRemote;
    }

    private void resetFields(String id)
    {
        name = null;
        folder = false;
        localPath = null;
        parentPath = null;
        size = 0;
        modifiedTime = 0;

        boxId = id;
        parentId = null;
        metadata = null;
    }

    public String getLocalPath(Context context, String filename)
    {
        // file will land at:
        // <local dir>/Box-<parentId>-<boxId>/<filename>

        String base = getStorageRoot(context);
        // For local dir /d, parentId 0, boxId 123 and filename a.docx the result is
        // /d/Box-0-123/a.docx, so same-named files from different items never share a path.
        base += File.separator + "Box" + "-" + parentId + "-";
        String out = base + boxId + File.separator + filename;

        return out;
    }

    @Override
    public boolean isSameAs(AppFile af)
    {
        boolean rv = false;

        if (af == null)
            return rv;

        if (this.getType() != af.getType())
            return rv;

        // The type check above guarantees this cast succeeds, and only boxId decides sameness;
        // name and paths are ignored.
        AppFileBox box = (AppFileBox) af;

        if (boxId.compareTo(box.boxId) != 0)
            return rv;

        return true;
    }

    public boolean serviceAvailable()
    {
        return true;
    }

    public String buildPath()
    {
        String value;
        // Builds 'Box/<name>' followed by boxId, parentId and fileName, each after a '|', with
        // missing values written as the text null; for example name a.docx, id 123 and parent 0
        // give Box/a.docx|123|0|a.docx.
        String ser = "Box/" + name;
        if (boxId == null)
            value = ser + "|null";
        else
            value = ser + "|" + boxId;

        if (parentId == null)
            value += "|null";
        else
            value += "|" + parentId;

        if (name == null)
            value += "|null";
        else
            value += "|" + name;

        return value;
    }

    // deserialize
    public AppFile fromString(String data)
    {
        // The base parser creates the object; the cast assumes the string was written for a Box
        // item.
        AppFile p = AppFile.fromStringBase(data);
        AppFileBox af = (AppFileBox) p;

        String[] parts = data.split("\\|");

        // Fields 7 to 9 follow the base fields and hold the id, parent id and metadata in the
        // order toString appends them; decodeField undoes encodeField.
        af.boxId = decodeField(parts[7]);
        af.parentId = decodeField(parts[8]);
        af.metadata = decodeField(parts[9]);

        return af;
    }

    public String getDisplayPath()
    {
        String out = parentPath;

        // Only the text before the first '|' is shown, so the buildPath example displays as
        // Box/a.docx; fileName is used only when the split yields no parts.
        String[] parts = parentPath.split("\\|");
        if(parts.length >= 1) {
            out = parts[0];
        } else {
            out = name;
        }

        return out;
    }

    public boolean isCloud()
    {
        return true;
    }

    public int getFolderResourceId()
    {
        int id;

        // box root id is "0"
        if (boxId.equalsIgnoreCase("0"))
            id = ViewBindings.getDrawableId("sodk_icon_cloud_box");
        else
            id = ViewBindings.getDrawableId("sodk_editor_icon_folder");

        return id;
    }

    // serialize, read back by fromString
    public String toString()
    {
        String ser = "";
        // The '|' after each appended field keeps the layout that fromString splits on.
        ser = toStringBase(this);
        ser = ser + encodeField(boxId) + "|";
        ser = ser + encodeField(parentId) + "|";
        ser = ser + encodeField(metadata) + "|";
        return ser;
    }

    // duplicate
    public AppFile duplicate()
    {
        // duplicateBase copies the base fields; the three Box fields are copied here so the copy
        // refers to the same remote item.
        AppFileBox af = (AppFileBox) AppFile.duplicateBase(this);
        af.boxId = boxId;
        af.parentId = parentId;
        af.metadata = metadata;
        return af;
    }

    public void Logout(LogoutListener listener)
    {
        if (session != null)
        {
            // The builder is given the current session so the logout request acts on that session.
            BoxSessionLogoutRequest builder = new BoxSessionLogoutRequest(null, " ", null, 0);
            builder.session = session;
            BoxResponseTask logout = new BoxResponseTask(builder);

            Thread logout_t = new Thread(logout);
            logout_t.start();
        }

        // The listener hears of the logout at once, whether or not a session existed, and without
        // waiting for the object started above.
        listener.onLogout();
    }

    // get child of this folder as an AppFile with the given name
    public AppFile child(String filename)
    {
        // Only folders have children; for a file the result is null.
        if (!folder)
            return null;

        // The child gets no boxId, so it names an item not yet known by id; its parent id is this
        // folder's id, which copyToRemote uses as the upload target.
        AppFileBox af = new AppFileBox();

        af.name = filename;
        af.parentId = boxId;
        af.parentPath = null;
        af.localPath = null;

        return af;
    }

    /**
     * Sets the client credentials, picks a user, builds a new session and, unless a matching
     * request is already pending, schedules an authentication request; the outcome arrives later
     * through the listener installed below, which turns it into a code for callback.
     */
    private void authenticate(final ConnectCallback callback)
    {
        BoxConfig.CLIENT_ID = "YOUR_BOX_CLIENT_ID";
        BoxConfig.CLIENT_SECRET = "YOUR_BOX_CLIENT_SECRET";

        // Read once here; every callback and the download path's getLocalPath use this stored
        // activity.
        currentActivity = BaseActivity.getCurrentActivity();

        // pick the stored user: the last one used, or the only one known
        Context context = currentActivity;
        BoxAuthentication auth = BoxAuthentication.getInstance();
        SharedPreferences prefs = context.getSharedPreferences(AuthStorage.STORE_NAME, 0);
        String userId = prefs.getString(AuthStorage.LAST_USER_ID_KEY, null);
        ConcurrentHashMap map = auth.getStoredAuthInfo(context);
        if (map != null)
        {
            // Example: a stored id u1 that is missing from the map, while the map holds only u2,
            // gives u2; with two or more entries the user becomes null.
            if (SdkUtils.isBlank(userId) || map.get(userId) == null)
            {
                if (map.size() == 1)
                {
                    Iterator iterator = map.keySet().iterator();
                    if (iterator.hasNext())
                        userId = (String) iterator.next();
                    else
                        userId = null;
                }
                else
                {
                    userId = null;
                }
            }
        }
        else
        {
            // With no stored users the session is built without a user.
            userId = null;
        }

        String clientId = BoxConfig.CLIENT_ID;
        String clientSecret = BoxConfig.CLIENT_SECRET;
        BoxSession newSession = new BoxSession();
        newSession.applicationContext = BoxConfig.APPLICATION_CONTEXT;
        newSession.clientId = clientId;
        newSession.clientSecret = clientSecret;
        newSession.redirectUrl = "https://app.box.com/static/sync_redirect.html";
        // This check throws before the new session is stored in the session field.
        if (SdkUtils.isBlank(clientId) || SdkUtils.isBlank(clientSecret))
            throw new RuntimeException("Session must have a valid client id and client secret specified.");
        newSession.applicationContext = context.getApplicationContext();
        if (!SdkUtils.isBlank(userId))
        {
            newSession.authInfo = userId == null ? null : (BoxAuthenticationInfo) auth.getStoredAuthInfo(context).get(userId);
            newSession.userId = userId;
        }
        // When no stored credentials were found, an empty one is made so the client id can still
        // be put into it.
        if (newSession.authInfo == null)
        {
            newSession.userId = userId;
            newSession.authInfo = new BoxAuthenticationInfo();
        }
        newSession.authInfo.set("client_id", clientId);
        newSession.setupSession();
        // From here on the session field holds the new session and replaces any earlier one.
        session = newSession;

        // Codes reported to callback: 1 on refresh, 0 on creation, 2 on failure and 3 on logout;
        // the operations in this class go ahead only on 0.
        session.sessionAuthListener = new AuthListener() {

            @Override
            public void onRefreshed(BoxAuthenticationInfo f)
            {
                log("auth listener: onRefreshed");
                AppFile.reportConnect(currentActivity, callback, 1);
            }

            @Override
            public void onAuthCreated(BoxAuthenticationInfo f)
            {
                log("auth listener: onAuthCreated");

                // This is the only place the three API objects are created, all bound to the
                // session just built.
                folderApi = new BoxFolderApi(session);
                filesApi = new BoxFileApi(session);
                searchApi = new BoxApiSearch(session);

                AppFile.reportConnect(currentActivity, callback, 0);
            }

            @Override
            public void onAuthFailure(BoxAuthenticationInfo f, Exception e)
            {
                log("auth listener: onAuthFailure");
                AppFile.reportConnect(currentActivity, callback, 2);
            }

            @Override
            public void onLoggedOut(BoxAuthenticationInfo f, Exception e)
            {
                log("auth listener: onLoggedOut");
                AppFile.reportConnect(currentActivity, callback, 3);
            }
        };

        Context appContext = currentActivity;
        StringMappedThreadPoolExecutor executor = BoxSession.AUTH_CREATION_EXECUTOR;
        if (appContext != null)
        {
            BoxConfig.APPLICATION_CONTEXT = session.applicationContext = appContext.getApplicationContext();
        }

        // reuse an authentication request that is still pending for this session
        if (!SdkUtils.isEmpty(session.lastAuthCreationTaskId) && executor != null)
        {
            Runnable runnable = null;
            Reference reference = (WeakReference) executor.runnableMap.get(session.lastAuthCreationTaskId);
            if (reference != null)
                runnable = (Runnable) reference.get();
            // If the key maps to a live task of this kind, no new request is scheduled: a pending
            // request whose flag is set passes its session to auth under a lock on auth, and any
            // other such task just returns.
            if (runnable instanceof BoxResponseTask)
            {
                BoxRequest request = ((BoxResponseTask) runnable).request;
                if (request instanceof BoxSessionAuthCreationRequest)
                {
                    BoxSessionAuthCreationRequest pending = (BoxSessionAuthCreationRequest) request;
                    if (pending.waitingForLoginUi)
                    {
                        BoxSession pendingSession = pending.session;
                        synchronized (auth)
                        {
                            auth.startAuthenticationUI(pendingSession);
                        }
                        return;
                    }
                }
                return;
            }
        }

        BoxSessionAuthCreationRequest authRequest = new BoxSessionAuthCreationRequest(session);
        BoxResponseTask authTask = new BoxResponseTask(authRequest);
        // The task's string form becomes the session's key, which is what the lookup above finds
        // on a later call.
        session.lastAuthCreationTaskId = authTask.toString();
        executor.execute(authTask);
    }

    private void listItems(String folderId, String filter, final ArrayList<AppFile> l)
    {
        try {
            BoxItemsRequest request = folderApi.newFolderItemsRequest(folderId);
            // The listing is asked for only the name, modified time, id and size fields.
            request.setFields("name", "modified_at", "id", "size");

            // a listing result can't be read back as entries here
            if (request.send() != null)
                throw new ClassCastException();
        } catch (BoxException e) {
            e.printStackTrace();
            return;
        }
        throw new NullPointerException();
    }

    public void copyFromRemote(final Context context, final AppFileListener listener)
    {
        authenticate(new ConnectCallback() {

            public void onConnect(int error) {

                // Any nonzero connect code ends the download with Fail before a dialog is shown.
                if (error != 0)
                {
                    log("copyFromRemote error, code = " + error);
                    hideProgress();
                    listener.onResult(FileResult.Fail);
                    return;
                }

                showProgress(context, context.getString(ViewBindings.getStringId("sodk_editor_downloading")), new CancelCallback() {

                    public void onCancel()
                    {
                        // Cancels whichever task the field holds when the button is pressed.
                        task.cancel(true);
                    }
                }, 1, true);

                task = new AsyncTask<Void, String, Void>()
                {
                    boolean succeeded = false;

                    @Override
                    protected Void doInBackground(Void... unused)
                    {
                        // Uses the activity stored by authenticate, not the passed context, to
                        // find the local directory.
                        final String localFilename = getLocalPath(currentActivity, name);

                        try {

                            java.io.File file = new java.io.File(localFilename);
                            // Parent directories are made first because getLocalPath puts each
                            // item in its own folder.
                            file.getParentFile().mkdirs();

                            // create it locally
                            if (!file.exists())
                                if (file.createNewFile() == false) throw new IOException("copyFromRemote: can't create file");

                            BoxRequest request = filesApi.newDownloadRequest(file, boxId);
                            request.progressListener = new ProgressListener() {
                                public void onProgressChanged(final long numBytes, final long totalBytes) {
                                    if (progressDialog != null)
                                    {
                                        // Sizes are narrowed to int for the dialog, so they stay
                                        // exact only up to Integer.MAX_VALUE bytes.
                                        int nb = (int) numBytes;
                                        int tb = (int) totalBytes;
                                        progressDialog.setMax(tb);
                                        progressDialog.setProgress(nb);
                                    }
                                }
                            };
                            BoxFileItem s = (BoxFileItem) request.send();

                            // localPath is set only after the request completes without an
                            // exception, so a failed download leaves the old value in place.
                            localPath = localFilename;
                            succeeded = true;
                        }
                        catch(BoxException | IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                    @Override
                    protected void onProgressUpdate(String... numBytes)
                    {
                        super.onProgressUpdate(numBytes);
                    }
                    @Override
                    protected void onCancelled()
                    {
                        // After cancel, AsyncTask runs onCancelled instead of onPostExecute, so
                        // the listener hears only Cancel.
                        listener.onResult(FileResult.Cancel);
                    }
                    @Override
                    protected void onPostExecute(Void result)
                    {
                        super.onPostExecute(result);

                        hideProgress();

                        // succeeded is written in doInBackground and read here only after
                        // doInBackground has returned.
                        if (succeeded)
                            listener.onResult(FileResult.Success);
                        else
                            listener.onResult(FileResult.Fail);
                    }
                }.execute();
            }
        });
    }

    public void copyToRemote(final Context context, final AppFileListener listener)
    {
        authenticate(new ConnectCallback() {

            public void onConnect(int error) {

                if (error != 0)
                {
                    log(String.format("AppFileBox copyToRemote connection failed %d", error));
                    listener.onResult(FileResult.Fail);
                    return;
                }

                showProgress(context, context.getString(ViewBindings.getStringId("sodk_editor_uploading")), new CancelCallback() {
                    public void onCancel() {
                        task.cancel(true);
                    }
                }, 1, false);

                task = new AsyncTask<Void, Integer, Void>() {
                    boolean succeeded = false;

                    @Override
                    protected Void doInBackground(Void... unused)
                    {
                        try {
                            // An upload needs a local copy; with no file at localPath the
                            // IOException below ends in Fail.
                            java.io.File ncf = new java.io.File(localPath);

                            if(!ncf.exists()) {
                                throw new IOException();
                            }

                            // search the parent folder for this file
                            ArrayList<AppFile> remoteFiles = new ArrayList<AppFile>();
                            // The search looks in the parent folder for this item's name.
                            listItems(parentId, name, remoteFiles);

                            // A match means the item already exists remotely, and the new version
                            // goes to the match's id rather than this object's; with no match, a
                            // new file named fileName is created in parentId.
                            if(remoteFiles.size() > 0 )
                            {
                                // the file is already there, upload a new version of it
                                AppFileBox afBox = (AppFileBox)remoteFiles.get(0);;
                                BoxUploadVersionRequest uploader = filesApi.newUploadVersionRequest(ncf, afBox.boxId);
                                uploader.progressListener = new ProgressListener() {
                                    public void onProgressChanged(final long numBytes, final long totalBytes) {
                                        if (progressDialog != null)
                                        {
                                            int nb = (int) numBytes;
                                            int tb = (int) totalBytes;
                                            progressDialog.setMax(tb);
                                            progressDialog.setProgress(nb);
                                        }
                                    }
                                };
                                uploader.send();
                            } else {
                                BoxUploadRequest uploader = filesApi.newUploadRequest(ncf, parentId);
                                uploader.fileName = name;
                                uploader.progressListener = new ProgressListener() {
                                    public void onProgressChanged(final long numBytes, final long totalBytes) {
                                        if (progressDialog != null)
                                        {
                                            int nb = (int) numBytes;
                                            int tb = (int) totalBytes;
                                            progressDialog.setMax(tb);
                                            progressDialog.setProgress(nb);
                                        }
                                    }
                                };
                                uploader.send();
                            }

                            succeeded = true;
                        } catch (IOException | BoxException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                    @Override
                    protected void onProgressUpdate(Integer... progress)
                    {
                        int progress_int = progress[0].intValue();
                        progressDialog.setProgress(progress_int);
                        super.onProgressUpdate(progress);
                    }
                    @Override
                    protected void onCancelled()
                    {
                        listener.onResult(FileResult.Cancel);
                    }
                    @Override
                    protected void onPostExecute(Void result)
                    {
                        super.onPostExecute(result);

                        hideProgress();

                        if (succeeded)
                            listener.onResult(FileResult.Success);
                        else
                            listener.onResult(FileResult.Fail);
                    }
                }.execute();
            }
        });
    }

    // delete remote content
    public void deleteFile(final Context context, final AppFileListener listener)
    {
        authenticate(new ConnectCallback() {

            public void onConnect(int error) {

                if (error != 0)
                {
                    log("deleteFile error, code = " + error);
                    hideProgress();
                    listener.onResult(FileResult.Fail);
                    return;
                }

                showProgress(context, context.getString(ViewBindings.getStringId("sodk_editor_deleting")), new CancelCallback() {

                    public void onCancel()
                    {
                        task.cancel(true);
                    }
                });

                task = new AsyncTask<Void, String, Void>()
                {
                    boolean succeeded = false;

                    @Override
                    protected Void doInBackground(Void... unused)
                    {
                        try {
                            // Builds a request with the DELETE verb against the file resource for
                            // boxId, using the session held by filesApi.
                            BoxRequest deleter = new DeleteFile(BoxVoid.class, filesApi.getFileUrl(boxId), (BoxSession) filesApi.session, 2);
                            deleter.requestMethod = BoxRequestMethod.DELETE;
                            deleter.send();
                            succeeded = true;
                        }
                        catch (BoxException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                    @Override
                    protected void onProgressUpdate(String... numBytes)
                    {
                        super.onProgressUpdate(numBytes);
                    }
                    @Override
                    protected void onCancelled()
                    {
                        listener.onResult(FileResult.Cancel);
                    }
                    @Override
                    protected void onPostExecute(Void result)
                    {
                        super.onPostExecute(result);

                        hideProgress();

                        if (succeeded)
                            listener.onResult(FileResult.Success);
                        else
                            listener.onResult(FileResult.Fail);
                    }
                }.execute();

            }
        });
    }

    // rename remote content
    public void rename(String newName, final Context context, final AppFileListener listener)
    {
        String oldExtension = FileUtils.getExtension(getName());
        String newExtension = FileUtils.getExtension(newName);

        // if no extension specified, use the old
        if( newExtension==null || newExtension.isEmpty())
        {
            newName += "." + oldExtension;
            newExtension = oldExtension;
        }

        // Example: renaming report.docx to summary gives summary.docx; renaming it to summary.pdf
        // stops here with a message and Fail, before any network call; the comparison ignores
        // case.
        if( !newExtension.equalsIgnoreCase(oldExtension)) {
            String msg = String.format(context.getString(ViewBindings.getStringId("sodk_editor_cant_change_extension")), oldExtension, newExtension);
            // The context must be an Activity for this cast.
            Utilities.showMessage((Activity) context, context.getString(ViewBindings.getStringId("sodk_editor_error")), msg);
            if(listener != null)
                listener.onResult(FileResult.Fail);
            return;
        }

        final String name = newName;
        authenticate(new ConnectCallback() {

            public void onConnect(int error) {

                if (error != 0)
                {
                    log("rename error, code = " + error);
                    hideProgress();
                    listener.onResult(FileResult.Fail);
                    return;
                }

                showProgress(context, context.getString(ViewBindings.getStringId("sodk_editor_renaming")), new CancelCallback() {

                    public void onCancel()
                    {
                        task.cancel(true);
                    }
                });

                task = new AsyncTask<Void, String, Void>()
                {
                    boolean succeeded = false;

                    @Override
                    protected Void doInBackground(Void... unused)
                    {

                        try {
                            // A PUT on the file resource whose body carries only the new name; the
                            // result is not read back, so fileName on this object stays unchanged.
                            BoxItemsRequest renamer = new BoxItemsRequest(BoxFile.class, filesApi.getFileUrl(boxId), (BoxSession) filesApi.session, 0);
                            renamer.requestMethod = BoxRequestMethod.PUT;
                            renamer.body.put("name", name);
                            renamer.send();
                            succeeded = true;
                        } catch (BoxException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                    @Override
                    protected void onProgressUpdate(String... numBytes)
                    {
                        super.onProgressUpdate(numBytes);
                    }
                    @Override
                    protected void onCancelled()
                    {
                        listener.onResult(FileResult.Cancel);
                    }
                    @Override
                    protected void onPostExecute(Void result)
                    {
                        super.onPostExecute(result);

                        hideProgress();

                        if (succeeded)
                            listener.onResult(FileResult.Success);
                        else
                            listener.onResult(FileResult.Fail);
                    }
                }.execute();
            }
        });
    }


    // enumerate the directory, and return them using the callback.
    public AppFile enumerateDir(final EnumerateListener listener)
    {
        // The listener goes into the shared field, so a later enumerateDir call replaces the one
        // that gets the results.
        enumerateListener = listener;

        authenticate(new ConnectCallback() {

            public void onConnect(int error) {

                final ArrayList<AppFile> entries = new ArrayList<AppFile>();

                // A null list tells the listener that enumeration failed, as opposed to an empty
                // folder.
                if (error != 0)
                {
                    log("enumerateDir error, code = " + error);
                    if (enumerateListener != null)
                        enumerateListener.onEnumerated(null);
                    return;
                }

                new AsyncTask<Void, String, Void>()
                {
                    boolean succeeded = false;

                    @Override
                    protected Void doInBackground(Void... unused)
                    {
                        listItems(boxId, null, entries);
                        // succeeded is set only when listItems returns normally.
                        succeeded = true;
                        return null;
                    }
                    @Override
                    protected void onProgressUpdate(String... numBytes)
                    {
                        super.onProgressUpdate(numBytes);
                    }
                    @Override
                    protected void onPostExecute(Void result)
                    {
                        super.onPostExecute(result);
                        if (!succeeded) {
                            if (enumerateListener != null)
                                enumerateListener.onEnumerated(null);
                            return;
                        }

                        if (enumerateListener != null)
                            enumerateListener.onEnumerated(entries);
                    }
                }.execute();
            }
        });

        // Returns at once; the entries arrive later on the UI thread through the listener.
        return this;
    }

    public static Activity getActivity()
    {
        return currentActivity;
    }

    /**
     * These static entry points let AppFileBoxExistsTask reach the private listItems and parentId
     * from another class.
     */
    public static void listEntries(AppFileBox box, String id, String name, ArrayList<AppFile> entries)
    {
        box.listItems(id, name, entries);
    }

    public static String getParentId(AppFileBox box)
    {
        return box.parentId;
    }

    public void exists(ExistsListener listener)
    {
        // Connects first, then AppFileBoxExists starts the lookup only if the connect code is 0.
        authenticate(new AppFileBoxExists(this, listener));
    }
}
