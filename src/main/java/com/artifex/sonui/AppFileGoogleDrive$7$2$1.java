/*
 * Shows the Google Drive download's progress, in percent of the file's size, in its dialog.
 */
package com.artifex.sonui;

class AppFileGoogleDrive$7$2$1 implements AppFile.ProgressOutputStream.ProgressListener
{
    final AppFileGoogleDrive$7$2 outer;

    public AppFileGoogleDrive$7$2$1(AppFileGoogleDrive$7$2 outer)
    {
        this.outer = outer;
    }

    @Override
    public void onProgress(long current, long max)
    {
        if (max > 0 && outer.outer.drive.progressDialog != null)
            outer.outer.drive.progressDialog.setProgress((int) (100 * current / max));
    }
}
