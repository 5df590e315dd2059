/*
 * Runs once the connection attempt for copyToRemote finishes. On success it shows the uploading
 * progress dialog and starts the upload task, storing the task through setTask so the dialog's
 * cancel callback can reach it. On failure it logs the result code and reports Fail.
 */
package com.artifex.sonui;

import android.content.Context;

import resources.ViewBindings;

class AppFileGoogleDrive$8 implements AppFile.ConnectionCallback
{
    final AppFileGoogleDrive drive;

    final Context context;
    final AppFile.AppFileListener listener;

    public AppFileGoogleDrive$8(AppFileGoogleDrive _drive, Context _context, AppFile.AppFileListener _listener)
    {
        this.drive = _drive;
        this.context = _context;
        this.listener = _listener;
    }

    @Override
    public void onConnection(int result)
    {
        if (result == 0)
        {
            drive.showProgress(context, context.getString(ViewBindings.getStringId("sodk_editor_uploading")), new AppFileGoogleDrive$8$1(this), 1, false);

            AppFileGoogleDrive.setTask(drive, new AppFileGoogleDrive$8$2(this).execute());
        }
        else
        {
            AppFile.log(String.format("AppFileGoogleDrive copyToRemote connection failed %d", result));
            listener.onResult(AppFile.FileResult.Fail);
        }
    }
}
