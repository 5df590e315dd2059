/*
 * Uploads the local copy to the item's parent folder as a new Drive file in the background.
 * Existing files with the same name are looked up first; their MIME type is reused for the
 * metadata, and the progress listener deletes them once the upload is complete. A missing local
 * file throws, which leaves succeeded false, so onPostExecute hides the progress dialog and
 * reports Fail.
 */
package com.artifex.sonui;

import android.content.ContentValues;
import android.os.AsyncTask;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

class AppFileGoogleDrive$8$2 extends AsyncTask<Void, Integer, Void>
{
    final AppFileGoogleDrive$8 outer;

    boolean succeeded = false;

    public AppFileGoogleDrive$8$2(AppFileGoogleDrive$8 outer)
    {
        this.outer = outer;
    }

    @Override
    protected Void doInBackground(Void... arg0)
    {
        try
        {
            java.io.File localFile = new java.io.File(outer.drive.localPath);
            if (!localFile.exists())
            {
                throw new IOException();
            }

            ArrayList<ContentValues> existingFiles = AppFileGoogleDrive.findFiles(AppFileGoogleDrive.getParentId(outer.drive), outer.drive.name);

            String type = AppFileGoogleDrive.getMimeType(outer.drive.localPath);

            // Reusing the first match's type keeps the replacement the same kind of document as
            // the one it overwrites. With no match, the type comes from the local file's
            // extension.
            if (existingFiles != null && existingFiles.size() > 0)
                type = existingFiles.get(0).getAsString("mime");

            // File's metadata.
            File body = new File();
            String parent = AppFileGoogleDrive.getParentId(outer.drive);
            body.setName(outer.drive.name);
            body.setParents(Collections.singletonList(parent));
            body.setMimeType(type);

            // The content type always comes from the local file's extension, even when the
            // metadata type came from an existing file.
            FileContent mediaContent = new FileContent(AppFileGoogleDrive.getMimeType(outer.drive.localPath), localFile);


            Drive.Files.Create create = AppFileGoogleDrive.getDriveService().files().create(body, mediaContent).setFields("id, parents");
            // With direct upload disabled, the uploader sends the file in 1 MiB resumable chunks,
            // which is what gives the listener its in-progress updates.
            create.getMediaHttpUploader().setDirectUploadEnabled(false);
            create.getMediaHttpUploader().setChunkSize(1024 * 1024);
            create.getMediaHttpUploader().setProgressListener(new AppFileGoogleDrive$8$2$1(this, existingFiles));
            create.execute();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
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
