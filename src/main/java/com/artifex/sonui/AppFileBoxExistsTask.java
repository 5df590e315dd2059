/*
 * Runs the existence check in the background by searching the Box item's parent folder for its
 * name, and reports true to the owner's listener on the UI thread when at least one match is
 * found.
 */
package com.artifex.sonui;

import android.os.AsyncTask;

import java.util.ArrayList;

class AppFileBoxExistsTask extends AsyncTask<Void, String, Void>
{
    final AppFileBoxExists owner;

    /**
     * Written in doInBackground and read in onPostExecute; it stays false unless at least one
     * entry was found.
     */
    boolean succeeded = false;

    public AppFileBoxExistsTask(AppFileBoxExists owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... unused)
    {
        final ArrayList<AppFile> entries = new ArrayList<AppFile>();

        // list the parent folder, looking for the file we are working on
        AppFileBox.listEntries(owner.box, AppFileBox.getParentId(owner.box), owner.box.name, entries);
        if(entries.size() > 0)
            succeeded = true;

        return null;
    }
    @Override
    protected void onProgressUpdate(String... numBytes)
    {
        super.onProgressUpdate(numBytes);
    }
    @Override
    protected void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        // Runs on the UI thread after the search; an empty result reports false.
        owner.listener.onExists(succeeded);
    }
}
