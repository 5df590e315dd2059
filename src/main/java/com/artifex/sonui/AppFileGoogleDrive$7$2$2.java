/*
 * Watches a download and, on completion, flushes and closes the output stream, records the saved
 * path as the item's localPath, and marks the owning task as succeeded. Other download states are
 * ignored, so the stream is closed only when the download finishes.
 */
package com.artifex.sonui;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;

import java.io.IOException;

class AppFileGoogleDrive$7$2$2 implements MediaHttpDownloaderProgressListener
{
    private final AppFileGoogleDrive$7$2 outer;

    final AppFile.ProgressOutputStream out;

    final String savePath;
    public AppFileGoogleDrive$7$2$2(AppFileGoogleDrive$7$2 outer, AppFile.ProgressOutputStream out, String savePath)
    {
        this.outer = outer;
        this.out = out;
        this.savePath = savePath;
    }

    @Override
    public void progressChanged(MediaHttpDownloader d) throws IOException
    {
        switch (d.getDownloadState())
        {
            case MEDIA_COMPLETE:
                out.flush();
                out.close();
                outer.outer.drive.localPath = savePath;
                this.outer.succeeded = true;
                break;
        }
    }
}
