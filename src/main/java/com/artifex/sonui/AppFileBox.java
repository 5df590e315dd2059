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

import K6.u0_2;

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

import s3.A_2;
import s3.B_2;
import s3.D_2;
import s3.l_2;
import s3.w_2;
import s3.y_2;
import s3.z_2;

import u3.r_2;
import u3.s_2;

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
    private B_2 session = null;
    /**
     * These API objects are created only in the auth-created callback, so any use of them must
     * come after a connect that reported code 0.
     */
    private p3.b_2 folderApi;
    private p3.a_2 filesApi;
    private p3.c_2 searchApi;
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
        fileName = name;
        this.isDir = isDir;
        this.isRemote = isRemote;
    }

    private void resetFields(String id)
    {
        fileName = null;
        isDir = false;
        localPath = null;
        remotePath = null;
        size = 0;
        lastModified = 0;

        boxId = id;
        parentId = null;
        metadata = null;
    }

    public String getLocalPath(Context context, String filename)
    {
        // file will land at:
        // <local dir>/Box-<parentId>-<boxId>/<filename>

        String base = getLocalDir(context);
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

    public String buildRemotePath()
    {
        String value;
        // Builds 'Box/<name>' followed by boxId, parentId and fileName, each after a '|', with
        // missing values written as the text null; for example name a.docx, id 123 and parent 0
        // give Box/a.docx|123|0|a.docx.
        String ser = "Box/" + fileName;
        if (boxId == null)
            value = ser + "|null";
        else
            value = ser + "|" + boxId;

        if (parentId == null)
            value += "|null";
        else
            value += "|" + parentId;

        if (fileName == null)
            value += "|null";
        else
            value += "|" + fileName;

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
        String out = remotePath;

        // Only the text before the first '|' is shown, so the buildRemotePath example displays as
        // Box/a.docx; fileName is used only when the split yields no parts.
        String[] parts = remotePath.split("\\|");
        if(parts.length >= 1) {
            out = parts[0];
        } else {
            out = fileName;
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
        ser = baseToString(this);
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
            A_2 builder = new A_2(null, " ", null, 0);
            builder.o = session;
            p3.e_2 logout = new p3.e_2(builder);

            w_2 logout_t = new w_2(0, logout);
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
        if (!isDir)
            return null;

        // The child gets no boxId, so it names an item not yet known by id; its parent id is this
        // folder's id, which copyToRemote uses as the upload target.
        AppFileBox af = new AppFileBox();

        af.fileName = filename;
        af.parentId = boxId;
        af.remotePath = null;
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
        u0_2.a = "YOUR_BOX_CLIENT_ID";
        u0_2.b = "YOUR_BOX_CLIENT_SECRET";

        // Read once here; every callback and the download path's getLocalPath use this stored
        // activity.
        currentActivity = BaseActivity.getCurrentActivity();

        // pick the stored user: the last one used, or the only one known
        Context context = currentActivity;
        r3.i auth = r3.i.f;
        SharedPreferences prefs = context.getSharedPreferences(r3.h_2.a, 0);
        String userId = prefs.getString(r3.h_2.c, null);
        ConcurrentHashMap map = auth.i(context);
        if (map != null)
        {
            // Example: a stored id u1 that is missing from the map, while the map holds only u2,
            // gives u2; with two or more entries the user becomes null.
            if (r_2.c(userId) || map.get(userId) == null)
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

        String clientId = u0_2.a;
        String clientSecret = u0_2.b;
        B_2 newSession = new B_2();
        newSession.a = u0_2.c;
        newSession.e = clientId;
        newSession.g = clientSecret;
        newSession.f = "https://app.box.com/static/sync_redirect.html";
        // This check throws before the new session is stored in the session field.
        if (r_2.c(clientId) || r_2.c(clientSecret))
            throw new RuntimeException("Session must have a valid client id and client secret specified.");
        newSession.a = context.getApplicationContext();
        if (!r_2.c(userId))
        {
            newSession.d = userId == null ? null : (r3.f_2) auth.i(context).get(userId);
            newSession.i_2 = userId;
        }
        // When no stored credentials were found, an empty one is made so the client id can still
        // be put into it.
        if (newSession.d == null)
        {
            newSession.i_2 = userId;
            newSession.d = new r3.f_2();
        }
        newSession.d.b("client_id", clientId);
        newSession.c();
        // From here on the session field holds the new session and replaces any earlier one.
        session = newSession;

        // Codes reported to callback: 1 on refresh, 0 on creation, 2 on failure and 3 on logout;
        // the operations in this class go ahead only on 0.
        session.b = new r3.g_2() {

            @Override
            public void a(r3.f_2 f)
            {
                log("auth listener: onRefreshed");
                AppFile.reportConnect(currentActivity, callback, 1);
            }

            @Override
            public void b(r3.f_2 f)
            {
                log("auth listener: onAuthCreated");

                // This is the only place the three API objects are created, all bound to the
                // session just built.
                folderApi = new p3.b_2(session);
                filesApi = new p3.a_2(session);
                searchApi = new p3.c_2(session);

                AppFile.reportConnect(currentActivity, callback, 0);
            }

            @Override
            public void a(r3.f_2 f, Exception e)
            {
                log("auth listener: onAuthFailure");
                AppFile.reportConnect(currentActivity, callback, 2);
            }

            @Override
            public void b(r3.f_2 f, Exception e)
            {
                log("auth listener: onLoggedOut");
                AppFile.reportConnect(currentActivity, callback, 3);
            }
        };

        Context appContext = currentActivity;
        s_2 executor = B_2.j;
        if (appContext != null)
        {
            u0_2.c = session.a = appContext.getApplicationContext();
        }

        // reuse an authentication request that is still pending for this session
        if (!r_2.d(session.h) && executor != null)
        {
            Runnable runnable = null;
            Reference reference = (WeakReference) executor.a.get(session.h);
            if (reference != null)
                runnable = (Runnable) reference.get();
            // If the key maps to a live task of this kind, no new request is scheduled: a pending
            // request whose flag is set passes its session to auth under a lock on auth, and any
            // other such task just returns.
            if (runnable instanceof y_2)
            {
                t3.e_2 request = ((y_2) runnable).a;
                if (request instanceof z_2)
                {
                    z_2 pending = (z_2) request;
                    if (pending.o)
                    {
                        B_2 pendingSession = pending.p;
                        synchronized (auth)
                        {
                            auth.j(pendingSession);
                        }
                        return;
                    }
                }
                return;
            }
        }

        z_2 authRequest = new z_2(session);
        y_2 authTask = new y_2(authRequest);
        // The task's string form becomes the session's key, which is what the lookup above finds
        // on a later call.
        session.h = authTask.toString();
        executor.execute(authTask);
    }

    private void listItems(String folderId, String filter, final ArrayList<AppFile> l)
    {
        try {
            t3.k_2 request = folderApi.v(folderId);
            // The listing is asked for only the name, modified time, id and size fields.
            request.o("name", "modified_at", "id", "size");

            // a listing result can't be read back as entries here
            if (request.k() != null)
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
                    listener.onComplete(FileResult.Fail);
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
                        final String localFilename = getLocalPath(currentActivity, fileName);

                        try {

                            java.io.File file = new java.io.File(localFilename);
                            // Parent directories are made first because getLocalPath puts each
                            // item in its own folder.
                            file.getParentFile().mkdirs();

                            // create it locally
                            if (!file.exists())
                                if (file.createNewFile() == false) throw new IOException("copyFromRemote: can't create file");

                            t3.e_2 request = filesApi.y(file, boxId);
                            request.a = new q3.a_2() {
                                public void a(final long numBytes, final long totalBytes) {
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
                            s3.f_2 s = (s3.f_2) request.k();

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
                        listener.onComplete(FileResult.Cancel);
                    }
                    @Override
                    protected void onPostExecute(Void result)
                    {
                        super.onPostExecute(result);

                        hideProgress();

                        // succeeded is written in doInBackground and read here only after
                        // doInBackground has returned.
                        if (succeeded)
                            listener.onComplete(FileResult.Success);
                        else
                            listener.onComplete(FileResult.Fail);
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
                    listener.onComplete(FileResult.Fail);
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
                            listItems(parentId, fileName, remoteFiles);

                            // A match means the item already exists remotely, and the new version
                            // goes to the match's id rather than this object's; with no match, a
                            // new file named fileName is created in parentId.
                            if(remoteFiles.size() > 0 )
                            {
                                // the file is already there, upload a new version of it
                                AppFileBox afBox = (AppFileBox)remoteFiles.get(0);;
                                t3.i uploader = filesApi.x(ncf, afBox.boxId);
                                uploader.a = new q3.a_2() {
                                    public void a(final long numBytes, final long totalBytes) {
                                        if (progressDialog != null)
                                        {
                                            int nb = (int) numBytes;
                                            int tb = (int) totalBytes;
                                            progressDialog.setMax(tb);
                                            progressDialog.setProgress(nb);
                                        }
                                    }
                                };
                                uploader.k();
                            } else {
                                t3.i uploader = filesApi.w(ncf, parentId);
                                uploader.o = fileName;
                                uploader.a = new q3.a_2() {
                                    public void a(final long numBytes, final long totalBytes) {
                                        if (progressDialog != null)
                                        {
                                            int nb = (int) numBytes;
                                            int tb = (int) totalBytes;
                                            progressDialog.setMax(tb);
                                            progressDialog.setProgress(nb);
                                        }
                                    }
                                };
                                uploader.k();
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
                        listener.onComplete(FileResult.Cancel);
                    }
                    @Override
                    protected void onPostExecute(Void result)
                    {
                        super.onPostExecute(result);

                        hideProgress();

                        if (succeeded)
                            listener.onComplete(FileResult.Success);
                        else
                            listener.onComplete(FileResult.Fail);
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
                    listener.onComplete(FileResult.Fail);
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
                            t3.e_2 deleter = new r3.c_2(D_2.class, filesApi.v(boxId), (B_2) filesApi.a, 2);
                            deleter.i_2 = t3.c_2.DELETE;
                            deleter.k();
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
                        listener.onComplete(FileResult.Cancel);
                    }
                    @Override
                    protected void onPostExecute(Void result)
                    {
                        super.onPostExecute(result);

                        hideProgress();

                        if (succeeded)
                            listener.onComplete(FileResult.Success);
                        else
                            listener.onComplete(FileResult.Fail);
                    }
                }.execute();

            }
        });
    }

    // rename remote content
    public void rename(String newName, final Context context, final AppFileListener listener)
    {
        String oldExtension = com.artifex.solib.FileExtensions.getExtension(getFileName());
        String newExtension = com.artifex.solib.FileExtensions.getExtension(newName);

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
                listener.onComplete(FileResult.Fail);
            return;
        }

        final String name = newName;
        authenticate(new ConnectCallback() {

            public void onConnect(int error) {

                if (error != 0)
                {
                    log("rename error, code = " + error);
                    hideProgress();
                    listener.onComplete(FileResult.Fail);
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
                            t3.k_2 renamer = new t3.k_2(l_2.class, filesApi.v(boxId), (B_2) filesApi.a, 0);
                            renamer.i_2 = t3.c_2.PUT;
                            renamer.d.put("name", name);
                            renamer.k();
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
                        listener.onComplete(FileResult.Cancel);
                    }
                    @Override
                    protected void onPostExecute(Void result)
                    {
                        super.onPostExecute(result);

                        hideProgress();

                        if (succeeded)
                            listener.onComplete(FileResult.Success);
                        else
                            listener.onComplete(FileResult.Fail);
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
