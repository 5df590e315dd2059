/*
 * Follows a resumable upload. While it is in progress, it turns the uploader's fraction into a 0
 * to 100 value for the progress dialog, so 0.37 becomes 37. On completion it marks the upload task
 * as succeeded and deletes the earlier same-named files found before the upload began, so the new
 * file replaces them.
 */
package com.artifex.sonui;

import android.app.ProgressDialog;
import android.content.ContentValues;

import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;

import java.io.IOException;
import java.util.ArrayList;

class AppFileGoogleDrive$8$2$1 implements MediaHttpUploaderProgressListener
{
    private final AppFileGoogleDrive$8$2 outer;

    final ArrayList existing;

    public AppFileGoogleDrive$8$2$1(AppFileGoogleDrive$8$2 outer, ArrayList existing)
    {
        this.outer = outer;
        this.existing = existing;
    }

    @Override
    public void progressChanged(MediaHttpUploader d) throws IOException {
        switch (d.getUploadState()) {
            case MEDIA_IN_PROGRESS:
                int progress = (int)(100.0 * d.getProgress());
                System.out.println(String.format("upload: %d / %d", progress, 100));
                ProgressDialog pd = outer.outer.drive.progressDialog;
                if (pd != null)
                {
                    pd.setMax(100);
                    pd.setProgress(progress);
                }
                break;

            case MEDIA_COMPLETE:
                System.out.println("uploadcomplete");

                outer.succeeded = true;

                // try to delete the old one at the end...
                if (existing != null && existing.size() > 0)
                {
                    for (Object o : existing)
                    {
                        ContentValues cv = (ContentValues)o;
                        String oldId = cv.getAsString("gdid");
                        AppFileGoogleDrive.getDriveService().files().delete(oldId).execute();
                    }
                }
                break;
        }
    }
}
