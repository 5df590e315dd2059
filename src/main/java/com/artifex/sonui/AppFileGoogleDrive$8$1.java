/*
 * Cancel button of the Google Drive upload's progress dialog: cancels the running upload.
 */
package com.artifex.sonui;

class AppFileGoogleDrive$8$1 implements AppFile.CancelCallback
{
    final AppFileGoogleDrive$8 outer;

    public AppFileGoogleDrive$8$1(AppFileGoogleDrive$8 outer)
    {
        this.outer = outer;
    }

    @Override
    public void onCancel()
    {
        AppFileGoogleDrive.getTask(outer.drive).cancel(true);
    }
}
