/*
 * Abstract base for a browsable file entry, local or cloud. It holds the shared metadata: type
 * code, name, parent path, path, folder flag, modified time and size. Subclasses supply
 * enumeration, copying, renaming, deletion and existence checks, each reporting through listener
 * callbacks. Entries round-trip through a pipe-separated string: serialize writes the type code
 * and Base64 text fields, deserialize uses the leading code to build the matching subclass and
 * refill the fields, and parse then hands the whole string to that subclass's fromString. Static
 * helpers cover the shared cloud cache directory, a reachability probe, a Google Drive
 * account-permission flow driven through static state and BaseActivity handlers, and a progress
 * dialog each instance owns.
 */
package com.artifex.sonui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;

import resources.ViewBindings;

import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

abstract class AppFile
{
    /**
     * Outcome of the latest GET_ACCOUNTS request. It is written by the permission result handler
     * installed in checkCloudPermission and read by the resume handler installed there.
     */
    private static boolean permissionGranted = false;
    /**
     * Callback waiting on a pending permission request. It is set just before the request is
     * issued and cleared once it has been told the outcome. Because the field is static, a second
     * check started meanwhile replaces the first callback.
     */
    private static CloudPermissionChecked permissionCallback = null;
    static EnumerateListener enumerateListener = null;
    String path;
    String parentPath;
    String name;
    boolean folder;
    long modifiedTime;
    long size;
    boolean readOnly = false;
    /**
     * Subclass selector. serialize writes it first and deserialize reads it back; codes 1 to 4 map
     * to subclasses in newOfType.
     */
    int type;
    /**
     * Created by showProgress and closed by dismissProgress, so showProgress must run before
     * dismissProgress.
     */
    protected ProgressDialog progressDialog;

    public interface CloudPermissionChecked    { void onChecked(boolean yn); }
    public interface CancelCallback { void onCancel(); }
    public interface EnumerateListener { void   onEnumerated(ArrayList<AppFile> files); }

    public interface AppFileListener   { void onResult(FileResult result); }
    public interface ConnectCallback   { void onConnect(int result); }
    public interface ExistsListener   { void onExists(boolean yn); }
    public interface LogoutListener    { void onLogout(); }

    public enum FileResult
    {
        Success,
        Fail,
        Cancel
    }

    /**
     * Maps a type code to a new empty instance: 1 builds a LocationItem and 2 to 4 come from
     * CloudProvider factories. Any other code yields null, which deserialize returns unchanged.
     */
    private static AppFile newOfType(int type) {
        AppFile res = null;
        if (type == 1)
            res = new LocationItem();
        else if (type == 2)
            res = CloudProvider.newSecondType();
        else if (type == 3)
            res = CloudProvider.newThirdType();
        else if (type == 4)
            res = CloudProvider.newFourthType();
        return (AppFile) (Object) res;
    }

    public abstract AppFile child(String name);
    public abstract AppFile duplicate();
    public abstract boolean isSameAs(AppFile other);
    public abstract AppFile enumerateDir(EnumerateListener enumerateListener);
    public abstract boolean serviceAvailable();
    public abstract boolean isCloud();
    public abstract void copyToRemote(Context context, AppFileListener listener);
    public abstract void copyFromRemote(Context context, AppFileListener listener);
    public abstract void rename(String s, Context context, AppFileListener listener);
    public abstract void deleteFile(Context context, AppFileListener listener);
    public abstract void exists(ExistsListener existsListener);
    public abstract void Logout(LogoutListener listener);
    public abstract int getFolderResourceId();
    public abstract String getDisplayPath();
    public abstract AppFile fromString(String s);

    public static void logException(Throwable t)
    {
        String s = Log.getStackTraceString(t);
        Log.e("sonui", s);
    }

    public static void log(String s)
    {
        Log.d("sonui",s);
    }

    /**
     * Copies by round-tripping through the string form, so the copy carries only the seven
     * serialized fields. readOnly falls back to false, progressDialog to null, and no other
     * subclass field is filled in.
     */
    public static AppFile duplicateBase(AppFile src)
    {
        String serialized = toStringBase(src);
        return fromStringBase(serialized);
    }

    public int getType() {
        return type;
    }

    /**
     * Fields are positional: 0 type code, 1 name, 2 parent path, 3 path, 4 folder flag, 5 modified
     * time, 6 size. The trailing pipe written by serialize adds no element, because split drops
     * trailing empty strings. Null or empty input returns null, while fewer than seven fields or a
     * non-numeric number throws.
     */
    public static AppFile fromStringBase(String s)
    {
        if (s == null || s.isEmpty())
            return null;

        // The pipe is escaped because split takes a regex. Base64 output and the null/empty
        // sentinels never contain a pipe, so encoded text cannot shift the field positions.
        String[] fields = s.split("\\|");

        int type = Integer.parseInt(fields[0]);
        AppFile file = newOfType(type);

        if (file == null)
            return null;

        file.name = decodeField(fields[1]);
        file.parentPath = decodeField(fields[2]);
        file.path = decodeField(fields[3]);
        String folder = fields[4];
        // Anything other than the exact string TRUE reads as false.
        file.folder = folder.equals("TRUE");
        file.modifiedTime = Long.parseLong(fields[5],10);
        file.size = Long.parseLong(fields[6],10);

        return file;
    }

    /**
     * Two stages: deserialize picks the subclass and fills the common fields. Then that instance's
     * fromString receives the full original string, and its return value becomes the result.
     */
    public static AppFile parse(String s)
    {
        AppFile file = AppFile.fromStringBase(s);
        if (file == null)
            return null;
        else
            return file.fromString(s);
    }

    /**
     * Example: a type-1 entry that is not a folder, modified at 5 and sized 10, becomes
     * 1|b64(name)|b64(parentPath)|b64(path)|FALSE|5|10| with a trailing pipe.
     */
    public static String toStringBase(AppFile file)
    {
        String s = "";
                s += file.type;                 s += "|";
                s += encodeField(file.name);    s += "|";
                s += encodeField(file.parentPath); s += "|";
                s += encodeField(file.path);    s += "|";
                s += file.folder ? "TRUE" : "FALSE";            s += "|";
                s += file.modifiedTime;         s += "|";
                s += file.size;                 s += "|";
        return s;
    }

    // checks whether a host name can be resolved within three seconds
    public static boolean isOnline()
    {
        InetAddress address = null;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // The lookup runs on its own single-thread executor so the caller can bound its wait.
            // An unresolvable host yields null instead of an exception.
            Future<InetAddress> future = executor.submit(new Callable<InetAddress>() {
                public InetAddress lookupHost() {
                    try {
                        return InetAddress.getByName("google.com");
                    } catch (UnknownHostException e) {
                        return null;
                    }
                }

                @Override
                public InetAddress call() {
                    return lookupHost();
                }
            });
            // Waits at most 3000 ms. A timeout or any other failure is caught below and leaves
            // address null, so the method returns false.
            address = future.get(3000, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            executor.shutdownNow();
        }
        return address != null && !address.equals("");
    }

    /**
     * Delivers the result code on the activity's UI thread, so code running on a background thread
     * can report to UI callbacks.
     */
    public static void reportConnect(Activity activity, final ConnectCallback callback, final int result)
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onConnect(result);
            }
        });
    }

    public String getName()
    {
        return name;
    }

    public String getParentPath()
    {
        return parentPath;
    }

    public String getPath()
    {
        return path;
    }

    public boolean isReadOnly() {return readOnly;}

    public boolean isDirectory() { return folder; }

    /**
     * Support, icon and color are all derived from the path's document type through Utilities.
     */
    public boolean isSupported(Context context) { return Utilities.isDocTypeSupported(context, getPath());
    }

    public int getIconId()
    {
        int iconRes = Utilities.iconForDocType(getPath());
        return iconRes;
    }

    public int getColor(Context context) { return Utilities.colorForDocType(context, getPath()); }

    public void setName(String name) { this.name = name; }

    public long getLastModified()
    {
        return modifiedTime;
    }

    public long getSize()
    {
        return size;
    }

    /**
     * This permission state is static, so it is shared by every instance and every activity.
     */
    public static void setPermissionGranted(boolean state) { permissionGranted = state; }
    public static void clearPermissionCallback() { permissionCallback = null; }
    public static boolean isPermissionGranted() { return permissionGranted; }
    public static CloudPermissionChecked getPermissionCallback() { return permissionCallback; }

    /**
     * Only the Google Drive type needs work; every other type is answered true at once. If
     * GET_ACCOUNTS is already granted, the callback also runs immediately. Otherwise the callback
     * is parked in permissionCallback, a result handler records the grant, and a resume handler
     * reports the outcome through a posted Runnable. Both handlers remove themselves when first
     * invoked.
     */
    public static void checkCloudPermission(final BaseActivity baseActivity, final AppFile file, final CloudPermissionChecked callback)
    {
        if (CloudProvider.matchesType("AppFileGoogleDrive", file)) {
            // make sure we have the GET_ACCOUNTS permission
            if (androidx.core.content.ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                callback.onChecked(true);
                return;
            }
            BaseActivity.setResumeHandler(new BaseActivity.ResumeHandler() {
                @Override
                public void handle()
                {
                    // Unregisters itself first so a later invocation does not repeat this flow.
                    BaseActivity.setResumeHandler(null);
                    if (!AppFile.isPermissionGranted()) {
                        // explain why the permission is needed if the system allows asking again
                        if (baseActivity.shouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS)) {
                            // Choosing yes restarts the whole check, which issues a fresh request.
                            // Choosing no shows a final message and then reports false.
                            Utilities.yesNoMessage(baseActivity, baseActivity.getString(ViewBindings.getStringId("sodk_editor_permission_denied")), baseActivity.getString(ViewBindings.getStringId("sodk_editor_permission_google_why")), baseActivity.getString(ViewBindings.getStringId("sodk_editor_yes")), baseActivity.getString(ViewBindings.getStringId("sodk_editor_no")), new Runnable() {
                                @Override
                                public void run() {
                                    checkCloudPermission(baseActivity, file, callback);
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    Utilities.showMessageAndWait(baseActivity, baseActivity.getString(ViewBindings.getStringId("sodk_editor_permission_denied")), baseActivity.getString(ViewBindings.getStringId("sodk_editor_permission_google_final")), new Runnable() {
                                        @Override
                                        public void run() {
                                            if (getPermissionCallback() != null) {
                                                // Posted to a Handler instead of called inline. The
                                                // stored callback is cleared right after it runs, so
                                                // it fires once.
                                                new Handler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getPermissionCallback().onChecked(false);
                                                        clearPermissionCallback();
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            });
                        }
                        else if (getPermissionCallback() != null) {
                            // When no rationale may be shown, denial is reported without further
                            // prompts.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    getPermissionCallback().onChecked(false);
                                    clearPermissionCallback();
                                }
                            });
                        }
                    }
                    else if (getPermissionCallback() != null) {
                        // permission was granted
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                getPermissionCallback().onChecked(isPermissionGranted());
                                clearPermissionCallback();
                            }
                        });
                    }
                }
            });
            BaseActivity.setPermissionResultHandler(new BaseActivity.PermissionResultHandler() {
                @Override
                public boolean handle(int requestCode, String[] shouldBeGetAccounts, int[] results)
                {
                    // Request code 2 matches the requestPermissions call below. Other codes return
                    // false and are left for other handling, although this handler is removed
                    // either way.
                    BaseActivity.setPermissionResultHandler(null);
                    if (requestCode == 2) {
                        // An empty results array counts as denial.
                        setPermissionGranted(results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED);
                        return true;
                    }
                    return false;
                }
            });
            // Stored before the request so the resume handler can find it through
            // getPermissionCallback.
            permissionCallback = callback;
            baseActivity.requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, 2);
        }
        else
        {
            callback.onChecked(true);
        }
    }

    /**
     * The sentinels let decodeField restore null and empty exactly. Other text becomes UTF-8 bytes
     * in Base64, so pipes in names cannot break the record.
     */
    public static String encodeField(String in)
    {
        if (in== null)
            return "--null--";
        if (in.isEmpty())
            return "--empty--";

        byte[] data = in.getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * Inverse of encodeField. A null argument throws, and malformed Base64 makes Base64.decode
     * throw IllegalArgumentException.
     */
    public static String decodeField(String in)
    {
        if (in.equals("--null--"))
            return null;
        if (in.equals("--empty--"))
            return "";

        byte[] bytes = Base64.decode(in, Base64.DEFAULT);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Removes everything under the cloud cache directory but keeps the directory itself. If the
     * directory is missing, listFiles returns null and nothing happens.
     */
    public static void clearCache(Context context)
    {
        // delete the temp folders so we don't pile up files needlessly
        File cachePath = new File(getStorageRoot(context));
        File[] files = cachePath.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteRecursive(file);
            }
        }
    }

    // util method for the above
    private static void deleteRecursive(File file)
    {
        // Children are deleted first because File.delete fails on a non-empty directory.
        if (file.isDirectory()) {
            for (File childFile : file.listFiles())
                deleteRecursive(childFile);
        }
        file.delete();
    }

    /**
     * Points to a cloud subfolder of the app's external cache directory, shared by every instance
     * and emptied by clearCache.
     */
    public static String getStorageRoot(Context context) { return context.getExternalCacheDir() + File.separator + "cloud"; }

    // create a unique path that is used as a place to copy remote files to,
    // so we can be sure we don't collide with some other file.
    public String getLocalPath(Context context, String fileName)
    {
        // create a temp dir to copy into
        String cachePath = getStorageRoot(context);
        // Example: for report.pdf this gives <cache>/cloud/<random UUID>/report.pdf, so two files
        // with the same name never collide. Only the path is built; nothing is created on disk.
        String tmpDestPath = cachePath + File.separator + UUID.randomUUID() + File.separator + fileName;
        return tmpDestPath;
    }

    public void showProgress(Context context, String title, final CancelCallback cancelListener)
    {
        // Defaults to a spinner with a cancel button.
        showProgress(context, title, cancelListener, ProgressDialog.STYLE_SPINNER, true);
    }
    public void showProgress(Context context, String title, final CancelCallback cancelListener, int style, boolean showCancel)
    {
        progressDialog = new ProgressDialog(context, ViewBindings.getStyleId("sodk_dialog_style"));
        progressDialog.setMessage(title);
        progressDialog.setProgressStyle(style);
        // Not cancelable, so back presses and outside taps leave it open. The cancel button or
        // dismissProgress closes it.
        progressDialog.setCancelable(false);
        // An empty number format hides the current/max counter that the horizontal style would
        // show.
        progressDialog.setProgressNumberFormat("");
        if (showCancel) {
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, progressDialog.getContext().getString(ViewBindings.getStringId("sodk_editor_cancel")), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismisses before notifying, so the listener runs with the dialog already
                    // closed.
                    dialog.dismiss();
                    cancelListener.onCancel();
                }
            });
        }
        // show() must come before the button styling below, because an AlertDialog creates its
        // buttons only when it is shown.
        progressDialog.show();

        // remove the background from the cancel button
        Button btn = progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn.setBackground(null);
        btn.setTextSize(16);
    }

    /**
     * Closes only the dialog from the most recent showProgress call on this instance.
     */
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public abstract String toString();

    /**
     * Wraps another stream and reports cumulative bytes against a fixed total after each write.
     * Flush and close are not forwarded to the wrapped stream.
     */
    public static class ProgressOutputStream extends OutputStream
    {
        private final OutputStream out;
        private final ProgressListener listener;
        private long written;
        private final long total;

        public interface ProgressListener
        {
            void onProgress(long current, long max);
        }

        public ProgressOutputStream(long filesize, OutputStream out,
                                    ProgressListener listener) {
            this.out = out;
            this.listener = listener;
            this.written = 0;
            this.total = filesize;
        }

        /**
         * Example: with total 1000, writes of 400 then 600 report (400, 1000) then (1000, 1000).
         * Nothing caps written at total.
         */
        private void advance(int len)
        {
            written += len;
            listener.onProgress(written, total);
        }

        @Override
        public void write(int data) {
            try { out.write(data); } catch (IOException e) { }
            advance(1);
        }

        @Override
        public void write(byte[] data) throws IOException {
            // An exception from the wrapped stream propagates before advance runs, so a failed
            // array write is not counted.
            out.write(data);
            advance(data.length);
        }

        @Override
        public void write(byte[] data, int offset, int length)
                throws IOException {
            out.write(data, offset, length);
            advance(length);
        }
    }

    /** The local copy that copyToRemote sends to this entry's place. */
    String localPath;
    /** Listing of the last enumerated cloud folder; a top-level refresh drops it. */
    static ArrayList<AppFile> cachedListing = null;

    /** Prepares the shared cloud cache folder before the explorer lists locations. */
    public static void setup(Activity activity)
    {
        new File(getStorageRoot(activity)).mkdirs();
    }

    public void setLocalPath(String localPath)
    {
        this.localPath = localPath;
    }

    public interface ConnectionCallback { void onConnection(int result); }

    /** The path that identifies this entry; cloud entries build theirs from their ids. */
    public String buildPath()
    {
        return path;
    }
}
