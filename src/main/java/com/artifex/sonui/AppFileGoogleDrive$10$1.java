/*
 * Checks in the background whether the folder named by the parent id already holds an item with
 * this object's name, and reports the answer on the UI thread.
 */
package com.artifex.sonui;

import android.content.ContentValues;
import android.os.AsyncTask;

import java.util.ArrayList;

class AppFileGoogleDrive$10$1 extends AsyncTask<Void, String, Void>
{
    private final AppFileGoogleDrive$10 outer;

    boolean found = false;

    public AppFileGoogleDrive$10$1(AppFileGoogleDrive$10 outer)
    {
        this.outer = outer;
    }

    @Override
    protected Void doInBackground(Void... arg0)
    {
        // The search uses parent id and name, not a Drive id, so it also works for objects made by
        // child(). findFiles returns an empty list on any error, which is reported as not found.
        ArrayList<ContentValues> existingFiles = AppFileGoogleDrive.findFiles(AppFileGoogleDrive.getParentId(outer.drive), outer.drive.name);
        if (existingFiles.size() > 0)
            found = true;
        return null;
    }

    @Override
    protected void onProgressUpdate(String... values)
    {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Void r)
    {
        super.onPostExecute(r);
        outer.listener.onExists(found);
    }
}
