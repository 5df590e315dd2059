/*
 * Cancel button of the Google Drive download's progress dialog: cancels the running download.
 */
package com.artifex.sonui;

class AppFileGoogleDrive$7$1 implements AppFile.CancelCallback
{
    final AppFileGoogleDrive$7 outer;

    public AppFileGoogleDrive$7$1(AppFileGoogleDrive$7 outer)
    {
        this.outer = outer;
    }

    @Override
    public void onCancel()
    {
        AppFileGoogleDrive.getTask(outer.drive).cancel(true);
    }
}
