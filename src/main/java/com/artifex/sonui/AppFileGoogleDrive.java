/*
 * Represents one Google Drive file or folder as an AppFile and carries out listing, download,
 * upload, delete, rename and existence checks through the Drive client. Every remote operation
 * first calls withConnection, which installs an activity result handler, stores a static
 * ConnectionListener and calls connectDrive. connectDrive probes the root folder on a background
 * thread and then reports through onConnected or handleError, so the operation's callback receives
 * 0 on success or 1 on failure. The Drive service, current activity, authorization flag,
 * preferences object and cached account name are static, so every instance shares them, and each
 * connection probe reports to the listener that was stored when it started. Per-file identity (Drive id,
 * parent id, MIME type and export extension) lives in instance fields, is serialized by toString
 * and fromString, and is read by the numbered helper classes through the static accessors at the
 * end.
 */
package com.artifex.sonui;

import common.ToolFragment;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.webkit.MimeTypeMap;

import com.artifex.solib.FileUtils;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import resources.ViewBindings;

class AppFileGoogleDrive extends AppFile
{
    /**
     * The operation currently running for this file, kept so the progress dialog's cancel callback
     * can cancel it. deleteFile and rename assign it directly, and the download and upload
     * callbacks assign it through setTask.
     */
    private AsyncTask task;

    /**
     * Drive identifier of this item; the value "root" marks the top-level folder in
     * getFolderResourceId and queryFiles.
     */
    private String fileId;

    /**
     * Drive id of the containing folder. Uploads, existence checks and the local cache directory
     * name all depend on it.
     */
    private String parentId;
    private String mimeType;
    /**
     * Extension that a Google-native document is exported to, looked up in exportMimeMap. It stays
     * null for files that are downloaded as they are, and icon, colour and support checks then
     * fall back to the file name.
     */
    private String extension;

    /**
     * Receives the outcome of connectDrive. Only one listener is held at a time, in
     * connectionListener.
     */
    public interface ConnectionListener
    {
        void onReady();

        void onError(Exception err);
    }

    private static Activity activity = null;

    private static Drive driveService = null;

    /**
     * Maps a Drive MIME type to the extension of the local copy. enumerateDir looks up each
     * child's MIME type here, so any type not in the map leaves that child's extension null.
     */
    private static final Map<String, String> exportMimeMap = new HashMap<>();

    static
    {
        exportMimeMap.put("application/vnd.google-apps.document", "docx");
        exportMimeMap.put("application/vnd.google-apps.spreadsheet", "xlsx");
        exportMimeMap.put("application/vnd.google-apps.presentation", "pptx");
        exportMimeMap.put("application/vnd.ms-word.document.macroenabled.12", "docm");
        exportMimeMap.put("application/vnd.openxmlformats-officedocument.wordprocessingml.template", "dotx");
        exportMimeMap.put("application/vnd.ms-word.template.macroenabled.12", "dotm");
        exportMimeMap.put("application/vnd.ms-excel.sheet.macroenabled.12", "xlsm");
        exportMimeMap.put("application/vnd.openxmlformats-officedocument.spreadsheetml.template", "xltx");
        exportMimeMap.put("application/vnd.ms-excel.template.macroenabled.12", "xltm");
        exportMimeMap.put("application/vnd.ms-powerpoint", "pps");
        exportMimeMap.put("application/vnd.ms-powerpoint.presentation.macroenabled.12", "pptm");
        exportMimeMap.put("application/vnd.openxmlformats-officedocument.presentationml.template", "potx");
        exportMimeMap.put("application/vnd.ms-powerpoint.template.macroenabled.12", "potm");
        exportMimeMap.put("application/vnd.openxmlformats-officedocument.presentationml.slideshow", "ppsx");
        exportMimeMap.put("application/vnd.ms-powerpoint.slideshow.macroenabled.12", "ppsm");
    }

    private static ConnectionListener connectionListener = null;

    private static boolean authorized = false;

    /**
     * Holds a SharedPreferences below API level N and the object from
     * Utilities.getPreferencesObject otherwise. storeAccountName and getAccountName cast it or
     * pass it on to match, so it is set by Logout, or by getAccountName on first use, before
     * either reads it.
     */
    private static Object preferences = null;
    /**
     * In-memory copy of the stored account name, filled from preferences by getAccountName on
     * first use.
     */
    private static String accountName = null;

    public AppFileGoogleDrive()
    {
        type = 2;
    }

    /**
     * Maps the three Google-native document types to the Office Open XML type requested when
     * exporting. Any other type comes back unchanged, so a PDF's MIME type passes straight
     * through.
     */
    private String convertGoogleMime(String mimeType)
    {
        String newMimeType = mimeType;
        if (mimeType.equalsIgnoreCase("application/vnd.google-apps.document"))
        {
            newMimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if (mimeType.equalsIgnoreCase("application/vnd.google-apps.spreadsheet"))
        {
            newMimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        } else if (mimeType.equalsIgnoreCase("application/vnd.google-apps.presentation"))
        {
            newMimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        }
        return newMimeType;
    }

    /**
     * Writes the same name to the in-memory cache and to persistent preferences, with the storage
     * call chosen by API level to match how preferences was created.
     */
    private static void storeAccountName(String name)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        {
            SharedPreferences settings = (SharedPreferences) preferences;
            accountName = name;

            settings.edit().putString("account_name", name).apply();
        }
        else
        {
            accountName = name;

            Utilities.setStringPreference(preferences, "account_name", name);
        }
    }

    /**
     * Prefers the cached name and reads preferences only when the cache is null. The result is
     * cached afterwards, so a null read leaves the cache null and preferences are read again on
     * the next call.
     */
    private static String getAccountName()
    {
        String accName;
        if (preferences == null)
            loadPreferences(BaseActivity.getCurrentActivity().getApplicationContext());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            accName = accountName != null ? accountName : ((SharedPreferences) preferences).getString("account_name", null);
        else
            accName = accountName != null ? accountName : Utilities.getStringPreference(preferences, "account_name", null);
        accountName = accName;
        return accName;
    }

    private static boolean canUseAccount()
    {
        return false;
    }

    /**
     * Request codes shared by onActivityResult and the result handler that withConnection
     * installs.
     */
    private static class RequestCodes
    {
        public static final int DRIVE_AUTHORIZE = 1001;
        public static final int DRIVE_PICKACCOUNT = 1002;
    }

    /**
     * Reports an error through handleError when no account name is stored or no Drive service
     * exists. Otherwise it clears authorized and, in the background, fetches only the root
     * folder's name as a light probe. Success sets authorized to true, and onPostExecute reads
     * that flag on the UI thread to choose the outcome.
     */
    private static void connectDrive()
    {
        canUseAccount();
        String acctName = getAccountName();
        if (acctName == null || driveService == null)
        {
            handleError(null);
            return;
        }
        authorized = false;
        final ConnectionListener listener = connectionListener;
        new AsyncTask<Void, Void, Exception>()
        {
            private boolean failed = false;

            // Auth exceptions are returned so that handleError can pass them to the listener. Any
            // other IOException returns null, which leaves authorization false and reports an
            // error with no exception. Non-IO exceptions set failed instead.
            @Override
            protected Exception doInBackground(Void... params)
            {
                Exception err = null;
                try
                {
                    getDriveService().files().get("root").setFields("name").execute();
                    AppFileGoogleDrive.setAuthorized(true);
                }
                catch (UserRecoverableAuthIOException e)
                {
                    err = e;
                }
                catch (GoogleAuthIOException e)
                {
                    err = e;
                }
                catch (IOException e)
                {
                }
                catch (Exception e)
                {
                    failed = true;
                    AppFile.logException(e);
                }
                return err;
            }

            @Override
            protected void onPostExecute(Exception err)
            {
                super.onPostExecute(err);
                connectionListener = listener;
                if (isAuthorized())
                {
                    onConnected();
                }
                else
                {
                    if (failed)
                    {
                        // invalidate the account name here
                        // so we can get another
                        saveAccountName(null);
                        isAccountReady();
                        handleError(null);
                    }
                    else
                    {
                        // Here err is null when the probe failed with a plain IOException.
                        handleError(err);
                    }
                }
            }
        }.execute();
    }

    private static void notifyConnected()
    {
        AppFile.log("CONNECTED TO: " + getAccountName());
        connectionListener.onReady();
    }

    /**
     * The preferences object is resolved from the current activity first, because storeAccountName
     * casts or passes it. The listener is then told synchronously.
     */
    @Override
    public void Logout(LogoutListener listener)
    {
        activity = BaseActivity.getCurrentActivity();
        loadPreferences(activity.getApplicationContext());
        storeAccountName(null);
        listener.onLogout();
    }

    private static void loadPreferences(Context appContext)
    {
        preferences = (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ?
            PreferenceManager.getDefaultSharedPreferences(appContext):
            Utilities.getPreferencesObject(appContext, ToolFragment.getPreferencesName(appContext)));
    }

    /**
     * resetState clears every field and sets the id. The name, folder flag and read-only flag are
     * applied afterwards, and isReadOnly is not among the fields resetState clears.
     */
    public AppFileGoogleDrive(String _fileId, String _name, boolean _folder, boolean _readonly)
    {
        resetState(_fileId);
        name = _name;
        folder = _folder;
        readOnly = _readonly;
    }

    /**
     * Sets app_type to 2, matching the no-argument constructor, so both ways of building this
     * object report the same type.
     */
    private void resetState(String _fileId)
    {
        type = 2;
        name = null;
        folder = false;
        localPath = null;
        parentPath = null;
        size = 0;
        modifiedTime = 0;

        fileId = _fileId;
        parentId = null;
        mimeType = null;
        extension = null;
    }

    @Override
    public boolean isCloud()
    {
        return true;
    }

    @Override
    public boolean serviceAvailable()
    {
        return true;
    }

    /**
     * For example, name "a.docx", id "X" and no parent give "Google Drive/a.docx|X|null|a.docx".
     */
    @Override
    public String buildPath()
    {
        // the path identifies the file: a display prefix followed by
        // the file id, the parent id and the name, separated by '|'
        String newPath = "Google Drive/" + name;

        if (fileId == null)
            newPath += "|null";
        else
            newPath += "|" + fileId;

        if (parentId == null)
            newPath += "|null";
        else
            newPath += "|" + parentId;

        if (name == null)
            newPath += "|null";
        else
            newPath += "|" + name;
        return newPath;
    }

    /**
     * Keeps the text before the first '|', so the example path from buildPath displays as "Google
     * Drive/a.docx". virtualPath must be non-null here, and child() leaves it null.
     */
    @Override
    public String getDisplayPath()
    {
        String result = parentPath;
        String[] comps = result.split("\\|");
        if (comps.length >= 1)
            result = comps[0];
        else
            result = name; // should not happen
        return result;
    }

    @Override
    public int getIconId()
    {
        if (extension == null)
            return Utilities.iconForDocType(getName());

        return Utilities.iconForDocExt(extension);
    }

    @Override
    public int getColor(Context context)
    {
        if (extension == null)
           return Utilities.colorForDocType(context, getName());

        return Utilities.colorForDocExt(context, extension);
    }

    /**
     * fileId must be non-null; the root folder gets the Drive icon and every other folder gets the
     * plain folder icon.
     */
    @Override
    public int getFolderResourceId()
    {
        int icon;
        if (fileId.equalsIgnoreCase("root"))
            icon = ViewBindings.getDrawableId("sodk_icon_cloud_googledrive");
        else
            icon = ViewBindings.getDrawableId("sodk_editor_icon_folder");
        return icon;
    }

    public static void saveAccountName(String name)
    {
        storeAccountName(name);
    }

    /**
     * These public wrappers make network calls before returning, so they must run off the UI
     * thread, as enumerateDir and the helper tasks do.
     */
    public static ArrayList fetchChildren(String gdId)
    {
        return queryChildren(gdId);
    }

    public static ArrayList findFiles(String pid, String name)
    {
        return queryFiles(pid, name);
    }

    private static ArrayList<ContentValues> queryChildren(String gdId)
    {
        return queryFiles(gdId, null);
    }

    /**
     * Returns an empty list instead of throwing when the service is missing, the connection is not
     * authorized, or any call fails, so an error looks the same as an empty folder. Each row has
     * name, gdid, mime, size, date in epoch milliseconds and prnt. prnt is the queried folder id,
     * not the file's own parents.
     */
    private static ArrayList<ContentValues> queryFiles(String gdId, String name)
    {
        ArrayList<ContentValues> results = new ArrayList<ContentValues>();

        if (driveService == null || !authorized)
            return results;

        try
        {
            String query;

            // At the root, items shared with the user are listed alongside the root's own
            // children. Trashed items are always excluded.
            if (gdId.equalsIgnoreCase("root"))
                query = "(sharedWithMe or '" + gdId + "' in parents) and trashed = false";
            else
                query = "'" + gdId + "' in parents and trashed = false";

            // quotes and backslashes in the name must be escaped for the query
            if (name != null)
                query += " and name = '" + name.replace("\\", "\\\\").replace("'", "\\'") + "'";

            // Pages hold up to 250 items. The loop reissues the request with each non-empty
            // next-page token until the service returns none, adding every page's files to
            // results.
            Drive.Files.List driveFiles = driveService
                .files()
                .list()
                .setQ(query)
                .setFields("files(id, name, modifiedTime, size, mimeType, parents),nextPageToken")
                .setPageSize(250);
            if (driveFiles != null) {
                String nextPageToken = null;
                do {
                    FileList fileList = driveFiles.execute();
                    if (fileList != null) {
                        for (File file : fileList.getFiles()) {
                            ContentValues cv = new ContentValues();
                            cv.put("name", file.getName());
                            cv.put("gdid", file.getId());
                            cv.put("mime", file.getMimeType());
                            cv.put("size", file.getSize());
                            cv.put("date", file.getModifiedTime().getValue());
                            cv.put("prnt", gdId);
                            results.add(cv);
                        }
                        nextPageToken = fileList.getNextPageToken();
                        driveFiles.setPageToken(nextPageToken);
                    }
                } while (nextPageToken != null && nextPageToken.length() > 0);
            }
        }
        catch (Exception e)
        {
            AppFile.logException(e);
        }
        return results;
    }

    /**
     * Example: storage root "/r", parent "P", id "X", file name "dir/a" and extension "docx" give
     * "/r/GoogleDrive-P-X/a.docx". Only the last path element of fileName is kept, and the parent
     * and id keep separate copies apart.
     */
    private String buildLocalPath(Context context, String id, String fileName)
    {
        String result = getStorageRoot(context);
        result += java.io.File.separator;
        result += "GoogleDrive-"+parentId+"-";
        result += id;
        result += java.io.File.separator;
        if (fileName != null)
            fileName = new java.io.File(fileName).getName();
        result += fileName;
        if (this.extension != null)
            result += "." + this.extension;
        return result;
    }

    /**
     * The log text records whether an exception came with the failure; the listener receives that
     * exception or null.
     */
    private static void onConnectionFailed(Exception err)
    {
        AppFile.log(err != null ? "connFail - UNSPECD 2" : "connFail - UNSPECD 1");
        connectionListener.onError(err);
    }

    /**
     * Appends the export extension before checking, so a Google document named "Report" with
     * extension "docx" is checked as "Report.docx".
     */
    @Override
    public boolean isSupported(Context context)
    {
        String ext = getName();
        if (extension != null)
            ext += "." + extension;
        return Utilities.isDocTypeSupported(context, ext);
    }

    /**
     * Returns at once. The listener later receives the child list on the UI thread, or null when
     * the connection fails.
     */
    @Override
    public AppFile enumerateDir(EnumerateListener listener)
    {
        enumerateListener = listener;
        withConnection(new ConnectionCallback()
        {
            @Override
            public void onConnection(int result)
            {
                if (result == 0)
                {
                    // Filled on the background thread and read only in onPostExecute, which
                    // AsyncTask runs after doInBackground has finished.
                    final ArrayList results = new ArrayList<AppFile>();
                    new AsyncTask<Void, String, Void>()
                    {
                        @Override
                        protected Void doInBackground(Void... arg0)
                        {
                            ArrayList<ContentValues> children = fetchChildren(fileId);
                            for (ContentValues cv : children)
                            {
                                String id = cv.getAsString("gdid");
                                String name = cv.getAsString("name");
                                String mime = cv.getAsString("mime");
                                String parent = cv.getAsString("prnt");

                                // A row with no size or date gets 0 for that value instead of a
                                // null unboxing error.
                                long size = cv.getAsLong("size") != null ? cv.getAsLong("size") : 0;
                                boolean isFolder = isFolder(cv);
                                long modified = cv.getAsLong("date") != null ? cv.getAsLong("date") : 0;
                                AppFileGoogleDrive driveFile = new AppFileGoogleDrive();
                                driveFile.name = name;
                                driveFile.folder = isFolder;
                                setFileId(driveFile, id);
                                driveFile.size = size;
                                driveFile.modifiedTime = modified;
                                setMimeType(driveFile, mime);
                                setParentId(driveFile, parent);
                                String extension = (String) getExportMimeMap().get(mime);
                                setExtension(driveFile, extension);
                                // Built only after the id, parent and name are set, because
                                // buildPath reads all three.
                                driveFile.parentPath = driveFile.buildPath();
                                results.add(driveFile);
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... progress)
                        {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void result)
                        {
                            super.onPostExecute(result);
                            if (enumerateListener != null)
                                enumerateListener.onEnumerated(results);
                        }
                    }.execute();
                }
                else
                {
                    AppFile.log(String.format("AppFileGoogleDrive enumerateDir connection failed %d", result));
                    if (enumerateListener != null)
                        enumerateListener.onEnumerated(null);
                }
            }
        });
        return this;
    }

    /**
     * Only the Drive folder MIME type counts as a folder; a row with no MIME type is a file.
     */
    public static boolean isFolder(ContentValues cv)
    {
        boolean isFolder = false;
        String mimeType = cv.getAsString("mime");
        if (mimeType != null)
        {
            if (mimeType.equalsIgnoreCase("application/vnd.google-apps.folder"))
            {
                isFolder = true;
            }
        }
        return isFolder;
    }

    public static void handleError(Exception err)
    {
        onConnectionFailed(err);
    }

    public static void onConnected()
    {
        notifyConnected();
    }

    /**
     * For DRIVE_AUTHORIZE, the account name in the returned intent is stored when present, and a
     * null intent is reported as an error. For DRIVE_PICKACCOUNT with RESULT_OK, it reconnects
     * with a listener that passes both outcomes on to the previously stored connectionListener.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case RequestCodes.DRIVE_AUTHORIZE:
                if (data != null)
                {
                    if (data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) != null)
                        storeAccountName(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));

                    if (!canUseAccount())
                    {
                        AppFile.log("act result - NO ACCOUNT");
                        connectionListener.onError(null);
                    }
                    else
                    {
                        authorized = true;
                        connectionListener.onReady();
                    }
                }
                else
                {
                    AppFile.log("connFail - UNSPECD 1");
                    connectionListener.onError(null);
                }
                break;
            case RequestCodes.DRIVE_PICKACCOUNT:
                if (resultCode == Activity.RESULT_OK)
                {
                    final ConnectionListener pending = connectionListener;
                    connectWithListener(new ConnectionListener()
                    {
                        @Override
                        public void onReady() { if (pending != null) pending.onReady(); }

                        @Override
                        public void onError(Exception error) { if (pending != null) pending.onError(error); }
                    });
                }
                else
                {
                    AppFile.log("act result - NO AUTH");
                }
                break;
        }
    }

    public static void setAuthorized(boolean auth)
    {
        authorized = auth;
    }

    public static boolean isAccountReady()
    {
        return canUseAccount();
    }

    /**
     * The listener must be stored before connectDrive runs, because its background result reaches
     * the listener through this static field.
     */
    private static void connectWithListener(ConnectionListener _listener)
    {
        connectionListener = _listener;
        connectDrive();
    }

    /**
     * While a connection is pending, the result handler routes the two Drive request codes to
     * onActivityResult and leaves other codes to other handlers. Both outcomes clear the handler
     * before calling back, so later activity results are not intercepted. The callback receives 0
     * on success and 1 on failure.
     */
    private void withConnection(ConnectionCallback callback)
    {
        activity = BaseActivity.getCurrentActivity();
        BaseActivity.setResultHandler(new BaseActivity.ResultHandler()
        {
            @Override
            public boolean handle(int requestCode, int resultCode, Intent data)
            {
                switch (requestCode)
                {
                case RequestCodes.DRIVE_AUTHORIZE:
                    // fall through...
                case RequestCodes.DRIVE_PICKACCOUNT:
                    onActivityResult(requestCode, resultCode, data);
                    return true;
                }
                return false;
            }
        });

        connectWithListener(new ConnectionListener()
        {
            @Override
            public void onReady()
            {
                BaseActivity.setResultHandler(null);
                callback.onConnection(0);
            }

            @Override
            public void onError(Exception error)
            {
                BaseActivity.setResultHandler(null);
                callback.onConnection(1);
            }
        });
    }

    /**
     * The base fields come from fromStringBase. The four Drive fields sit at split indices 7 to
     * 10, in the same order toString appends them after the base string.
     */
    @Override
    public AppFile fromString(String s)
    {
        AppFileGoogleDrive result = (AppFileGoogleDrive)AppFile.fromStringBase(s);

        String[] tmp = s.split("\\|");
        result.fileId = decodeField(tmp[7]);
        result.parentId = decodeField(tmp[8]);
        result.mimeType = decodeField(tmp[9]);
        result.extension = decodeField(tmp[10]);

        return result;
    }

    @Override
    public String toString()
    {
        String result = AppFile.toStringBase(this);
        result += encodeField(fileId) + "|";
        result += encodeField(parentId) + "|";
        result += encodeField(mimeType) + "|";
        result += encodeField(extension) + "|";
        return result;
    }

    /**
     * Two items match only by Drive id, whatever their names or paths. A ref of the same type is
     * assumed to be this class, and fileId must be non-null.
     */
    @Override
    public boolean isSameAs(AppFile ref)
    {
        if (ref == null)
            return false;
        if (getType() != ref.getType())
            return false;
        AppFileGoogleDrive d = (AppFileGoogleDrive) ref;
        if (fileId.compareTo(d.fileId) == 0)
            return true;
        return false;
    }

    /**
     * The new child has no Drive id, only a name and a parent. That is enough for exists and
     * copyToRemote, which look files up by parent and name.
     */
    @Override
    public AppFile child(String childName)
    {
        if (!folder)
            return null;
        AppFileGoogleDrive result = new AppFileGoogleDrive();
        result.name = childName;
        result.parentId = fileId;
        result.parentPath = null;
        result.localPath = null;
        return result;
    }

    @Override
    public AppFile duplicate()
    {
        AppFileGoogleDrive result = (AppFileGoogleDrive)AppFile.duplicateBase(this);
        result.fileId = fileId;
        result.parentId = parentId;
        result.mimeType = mimeType;
        result.extension = extension;
        return result;
    }

    /**
     * The folder argument is used as the file name part of the cache path, as in buildLocalPath's
     * example.
     */
    @Override
    public String getLocalPath(Context context, String folder)
    {
        return buildLocalPath(context, fileId, folder);
    }

    /**
     * The download runs in AppFileGoogleDrive$7 once the connection succeeds.
     */
    @Override
    public void copyFromRemote(final Context context, final AppFileListener listener)
    {
        withConnection(new AppFileGoogleDrive$7(this, context, listener));
    }

    @Override
    public void copyToRemote(final Context context, final AppFileListener listener)
    {
        withConnection(new AppFileGoogleDrive$8(this, context, listener));
    }

    @Override
    public void deleteFile(final Context context, final AppFileListener listener)
    {
        withConnection(new ConnectionCallback()
        {
            @Override
            public void onConnection(int result)
            {
                // The progress dialog's cancel button cancels task, which is assigned just below.
                if (result == 0)
                {
                    showProgress(context, context.getString(ViewBindings.getStringId("sodk_editor_deleting")), new CancelCallback()
                    {
                        @Override
                        public void onCancel()
                        {
                            task.cancel(true);
                        }
                    });

                    task = new AsyncTask<Void, Integer, Void>()
                    {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... arg0)
                        {
                            try
                            {
                                // the delete request has no response body, so reaching
                                // the next line means it succeeded
                                getDriveService().files().delete(getFileId(AppFileGoogleDrive.this)).execute();
                                success = true;
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(Integer... values)
                        {
                            progressDialog.setProgress(values[0]);
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected void onPostExecute(Void r)
                        {
                            super.onPostExecute(r);
                            hideProgress();
                            listener.onResult(success ? FileResult.Success : FileResult.Fail);
                        }

                        @Override
                        protected void onCancelled()
                        {
                            listener.onResult(FileResult.Cancel);
                        }
                    }.execute();
                }
                else
                {
                    AppFile.log(String.format("AppFileGoogleDrive deleteFile connection failed %d", result));
                    listener.onResult(FileResult.Fail);
                }
            }
        });
    }

    /**
     * If the new name has no extension, the old one is appended, so renaming "a.docx" to "b" gives
     * "b.docx". Renaming it to "b.pdf" shows an error and reports Fail without contacting Drive.
     * Only the name metadata is sent in the update.
     */
    @Override
    public void rename(String newName, final Context context, final AppFileListener listener)
    {
        String oldExt = FileUtils.getExtension(getName());
        String newExt = FileUtils.getExtension(newName);
        if (newExt == null || newExt.isEmpty())
        {
            // keep the old extension when none is given
            newName = newName + "." + oldExt;
            newExt = oldExt;
        }
        if (!newExt.equalsIgnoreCase(oldExt))
        {
            String message = String.format(context.getString(ViewBindings.getStringId("sodk_editor_cant_change_extension")), oldExt, newExt);
            Utilities.showMessage((Activity) context, context.getString(ViewBindings.getStringId("sodk_editor_error")), message);
            if (listener != null)
                listener.onResult(FileResult.Fail);
            return;
        }

        final String finalName = newName;
        withConnection(new ConnectionCallback()
        {
            @Override
            public void onConnection(int result)
            {
                if (result == 0)
                {
                    showProgress(context, context.getString(ViewBindings.getStringId("sodk_editor_renaming")), new CancelCallback()
                    {
                        @Override
                        public void onCancel()
                        {
                            task.cancel(true);
                        }
                    });

                    task = new AsyncTask<Void, Integer, Void>()
                    {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... arg0)
                        {
                            try
                            {
                                File body = new File();
                                body.setName(finalName);
                                // A non-null returned file is taken as success; an IOException
                                // leaves success false, so the listener is told Fail.
                                File returned = getDriveService().files().update(getFileId(AppFileGoogleDrive.this), body).execute();
                                if (returned != null)
                                    success = true;
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(Integer... values)
                        {
                            progressDialog.setProgress(values[0]);
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected void onPostExecute(Void r)
                        {
                            super.onPostExecute(r);
                            hideProgress();
                            listener.onResult(success ? FileResult.Success : FileResult.Fail);
                        }

                        @Override
                        protected void onCancelled()
                        {
                            listener.onResult(FileResult.Cancel);
                        }
                    }.execute();
                }
                else
                {
                    AppFile.log(String.format("AppFileGoogleDrive rename connection failed %d", result));
                    listener.onResult(FileResult.Fail);
                }
            }
        });
    }

    /**
     * The lookup runs in AppFileGoogleDrive$10 and its background task.
     */
    @Override
    public void exists(ExistsListener listener)
    {
        withConnection(new AppFileGoogleDrive$10(this, listener));
    }

    /**
     * These static accessors let the separate helper classes read and set private per-file state.
     * The setters return the value they were given.
     */
    public static String setFileId(AppFileGoogleDrive ref, String fileId)
    {
        ref.fileId = fileId;
        return fileId;
    }

    public static String getFileId(AppFileGoogleDrive ref)
    {
        return ref.fileId;
    }

    public static String setParentId(AppFileGoogleDrive ref, String parentId)
    {
        ref.parentId = parentId;
        return parentId;
    }

    public static String getParentId(AppFileGoogleDrive ref)
    {
        return ref.parentId;
    }

    public static String setMimeType(AppFileGoogleDrive ref, String mimeType)
    {
        ref.mimeType = mimeType;
        return mimeType;
    }

    public static String getMimeTypeOf(AppFileGoogleDrive ref)
    {
        return ref.mimeType;
    }

    public static String convertMime(AppFileGoogleDrive ref, String mimeType)
    {
        return ref.convertGoogleMime(mimeType);
    }

    /**
     * Derives the type from the path's extension through MimeTypeMap, so ".../a.docx" yields the
     * docx type. The result is null when the extension is unknown.
     */
    public static String getMimeType(String localPath)
    {
        String mimeType = null;
        String ext = MimeTypeMap.getFileExtensionFromUrl(localPath);
        if (ext != null)
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mimeType;
    }

    public static String setExtension(AppFileGoogleDrive ref, String extension)
    {
        ref.extension = extension;
        return extension;
    }

    public static Drive getDriveService()
    {
        return driveService;
    }

    public static Activity getActivity()
    {
        return activity;
    }

    public static boolean isAuthorized()
    {
        return authorized;
    }

    public static AsyncTask setTask(AppFileGoogleDrive ref, AsyncTask task)
    {
        ref.task = task;
        return task;
    }

    public static AsyncTask getTask(AppFileGoogleDrive ref)
    {
        return ref.task;
    }

    public static Map getExportMimeMap()
    {
        return exportMimeMap;
    }
}
