/*
 * Finishes a cloud save-as once the remote copy reports back. On success it records the parent
 * path as the document's user path, refreshes the thumbnail and stores the file's string form as
 * foreign data, which postSaveHandler later parses to upload again. Both branches wait until the
 * user dismisses the message before freeing the save flag and calling complete with 0 for success
 * or 1 for failure.
 */
package com.artifex.sonui;

import com.artifex.sonui.editor.Utilities;
import resources.ViewBindings;

class SaveAsFileListener implements AppFile.AppFileListener
{
    final SaveAsListener listener;

    public SaveAsFileListener(SaveAsListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onResult(AppFile.FileResult res)
    {
        if (res == AppFile.FileResult.Success)
        {
            listener.state.setUserPath(listener.file.getParentPath());
            listener.session.createThumbnail(listener.state);
            // The name is reset from the internal copy back to the parent path before serialising,
            // so the stored foreign data describes the remote location.
            listener.file.setName(listener.file.getParentPath());
            listener.state.setForeignData(listener.file.toString());
            int msgId = ViewBindings.getStringId("sodk_editor_saved_body");
            Utilities.showMessageAndWait(
                listener.owner.activity,
                listener.owner.activity.getString(msgId),
                listener.owner.activity.getString(msgId),
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Freeing the flag inside the dismissal runnable keeps another save from
                        // starting while the message is still showing.
                        DataLeakHandlers.clearSaveBusy(listener.owner);
                        listener.complete.onComplete(0, listener.file.getParentPath());
                    }
                });
        }
        else
        {
            int msgId = ViewBindings.getStringId("sodk_editor_error_saving_document");
            Utilities.showMessageAndWait(
                    listener.owner.activity,
                    listener.owner.activity.getString(msgId),
                    listener.owner.activity.getString(msgId),
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            DataLeakHandlers.clearSaveBusy(listener.owner);
                            listener.complete.onComplete(1, listener.file.getParentPath());
                        }
                    });
        }
    }
}
