/*
 * After a successful connection, checks whether this file already exists by starting
 * AppFileGoogleDrive$10$1. A failed connection is logged and reported as not existing.
 */
package com.artifex.sonui;

class AppFileGoogleDrive$10 implements AppFile.ConnectionCallback
{
    final AppFileGoogleDrive drive;

    final AppFile.ExistsListener listener;

    public AppFileGoogleDrive$10(AppFileGoogleDrive _drive, AppFile.ExistsListener _listener)
    {
        this.drive = _drive;
        this.listener = _listener;
    }

    @Override
    public void onConnection(int result)
    {
        if (result == 0)
        {
            new AppFileGoogleDrive$10$1(this).execute();
        }
        else
        {
            AppFile.log(String.format("AppFileGoogleDrive exists connection failed %d", result));
            listener.onExists(false);
        }
    }
}
