/*
 * Continues saveAsToCloud once the document save reports back. On success it points the AppFileS
 * at the saved internal copy and starts the remote copy, handing the result to SaveAsFileListener;
 * on failure it clears the save-as path, shows the error level, frees the save flag and reports 1
 * to the caller.
 */
package com.artifex.sonui;

import com.artifex.solib.SODocSaveListener;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOFileState;
import com.artifex.sonui.editor.SOSaveAsComplete;
import com.artifex.sonui.editor.Utilities;
import resources.ViewBindings;

class SaveAsListener implements SODocSaveListener
{
    /**
     * The owner is needed for its activity, its shared progress dialog and its save flag.
     */
    final DataLeakHandlers owner;
    final AppFile file;
    final SOFileState state;
    final SODocSession session;
    final SOSaveAsComplete complete;

    public SaveAsListener(DataLeakHandlers owner, AppFile file, SOFileState state, SODocSession session, SOSaveAsComplete complete)
    {
        this.owner = owner;
        this.file = file;
        this.state = state;
        this.session = session;
        this.complete = complete;
    }

    @Override
    public void onComplete(int err, int level)
    {
        // The owner's progress dialog is dismissed before either branch, so it must have been
        // shown by saveAsToCloud first.
        owner.progressDialog.dismiss();
        if (err == 0)
        {
            file.setName(state.getInternalPath());
            file.copyToRemote(BaseActivity.getCurrentActivity(), new SaveAsFileListener(this));
        }
        else
        {
            // Clearing the user path on failure means the document keeps no save-as path from this
            // attempt.
            state.setUserPath(null);
            String msg = String.format(owner.activity.getString(ViewBindings.getStringId("sodk_editor_error_saving_document_code")), level);
            Utilities.showMessage(owner.activity, owner.activity.getString(ViewBindings.getStringId("sodk_editor_error")), msg);
            DataLeakHandlers.clearSaveBusy(owner);
            complete.onComplete(1, file.getParentPath());
        }
    }
}
