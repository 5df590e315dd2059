/*
 * Runs once the connection attempt for copyFromRemote finishes. On success it shows the
 * downloading progress dialog and starts the download task, storing the task through setTask so
 * the dialog's cancel callback can reach it. On failure it logs the result code and reports Fail.
 */
package com.artifex.sonui;

import android.content.Context;

import resources.ViewBindings;

class AppFileGoogleDrive$7 implements AppFile.ConnectionCallback
{
    final AppFileGoogleDrive drive;

    final Context context;
    final AppFile.AppFileListener listener;

    public AppFileGoogleDrive$7(AppFileGoogleDrive _drive, Context _context, AppFile.AppFileListener _listener)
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
            drive.showProgress(context, context.getString(ViewBindings.getStringId("sodk_editor_downloading")), new AppFileGoogleDrive$7$1(this), 1, true);

            AppFileGoogleDrive.setTask(drive, new AppFileGoogleDrive$7$2(this).execute());
        }
        else
        {
            AppFile.log(String.format("AppFileGoogleDrive copyFromRemote connection failed %d", result));
            listener.onResult(AppFile.FileResult.Fail);
        }
    }
}
