/*
 * Receives the connect code from AppFileBox.authenticate: on code 0 it starts
 * AppFileBoxExistsTask, which reads the box and listener kept here, and on any other code it logs
 * and reports false at once.
 */
package com.artifex.sonui;

class AppFileBoxExists implements AppFile.ConnectCallback
{
    final AppFileBox box;
    final AppFile.ExistsListener listener;

    public AppFileBoxExists(AppFileBox box, AppFile.ExistsListener listener)
    {
        this.box = box;
        this.listener = listener;
    }

    public void onConnect(int error)
    {
        if(error==0)
        {
            new AppFileBoxExistsTask(this).execute();
        }
        else
        {
            AppFile.log("exists error, code = " + error);
            listener.onExists(false);
        }
    }
}
