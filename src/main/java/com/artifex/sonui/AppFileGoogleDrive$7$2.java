/*
 * Downloads the item into its local cache path in the background. Google-native documents are
 * exported as the matching Office type through convertMime, and all other items are fetched as
 * they are. Success is set only by the progress listener when the download completes. An
 * IOException leaves succeeded false, so onPostExecute hides the progress dialog and reports Fail.
 */
package com.artifex.sonui;

import android.os.AsyncTask;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class AppFileGoogleDrive$7$2 extends AsyncTask<Void, Integer, Void>
{
    final AppFileGoogleDrive$7 outer;

    boolean succeeded = false;

    public AppFileGoogleDrive$7$2(AppFileGoogleDrive$7 outer)
    {
        this.outer = outer;
    }

    @Override
    protected Void doInBackground(Void... arg0)
    {
        String savePath;
        File local;
        AppFile.ProgressOutputStream out = null;
        try
        {
            // The item's name is passed as the file-name part, giving a path such as
            // ".../GoogleDrive-P-X/Report.docx" for a docx export.
            savePath = outer.drive.getLocalPath(AppFileGoogleDrive.getActivity(), outer.drive.name);
            local = new File(savePath);

            // make sure parent directory exists
            local.getParentFile().mkdirs();

            // The item's size from the listing is passed to the stream along with the file.
            out = new AppFile.ProgressOutputStream(
                outer.drive.size,
                new FileOutputStream(local),
                new AppFileGoogleDrive$7$2$1(this)
            );

            DriveRequest request = null;

            String tmp = AppFileGoogleDrive.getMimeTypeOf(outer.drive);
            Drive.Files.Export export = null;
            Drive.Files.Get get = null;
            // A MIME type containing "vnd.google-apps" marks a Google-native document that has no
            // raw content and must be exported. The MIME type must be non-null here.
            if (tmp.contains("vnd.google-apps"))
            {
                tmp = AppFileGoogleDrive.convertMime(outer.drive, AppFileGoogleDrive.getMimeTypeOf(outer.drive));
                export = AppFileGoogleDrive.getDriveService().files().export(AppFileGoogleDrive.getFileId(outer.drive), tmp);
                request = export;
            }
            else
            {
                get = AppFileGoogleDrive.getDriveService().files().get(AppFileGoogleDrive.getFileId(outer.drive));
                request = get;
            }

            request.getMediaHttpDownloader().setProgressListener(
                new AppFileGoogleDrive$7$2$2(this, out, savePath)
            );
            // Exactly one of get and export is non-null, so only one download runs.
            if (get != null)
                get.executeMediaAndDownloadTo(out);
            if (export != null)
                export.executeMediaAndDownloadTo(out);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values)
    {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Void r)
    {
        super.onPostExecute(r);
        outer.drive.hideProgress();
        outer.listener.onResult(succeeded ? AppFile.FileResult.Success : AppFile.FileResult.Fail);
    }

    @Override
    protected void onCancelled()
    {
        outer.listener.onResult(AppFile.FileResult.Cancel);
    }
}
