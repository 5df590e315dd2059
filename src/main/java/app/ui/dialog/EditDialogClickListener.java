/*
 * Handles the three clickable views of PromoBannerFragment, with actionId picking the behaviour.
 * Action 0 calls trackSave on the listener, 1 only calls the fragment's dismiss(), and any
 * other value deletes the temp file and exits the editor. Every action ends with dismiss(),
 * even when there is no listener.
 */
package app.ui.dialog;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.edit.EditDocumentActivity;

public final class EditDialogClickListener implements View.OnClickListener {

    public final int actionId;
    public final PromoBannerFragment target;


    public EditDialogClickListener(PromoBannerFragment promoBannerFragment, int i) {
        this.actionId = i;
        this.target = promoBannerFragment;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(actionId) {
            case 0:
                PromoBannerFragment fragment = target;
                PromoBannerListener listener = fragment.listener;
                // The listener is cast to EditDocumentActivity, so another PromoBannerListener
                // host would throw ClassCastException here.
                if(listener != null) {
                    ((EditDocumentActivity) listener).trackSave();
                }
                fragment.dismiss();
                return;
            case 1:
                target.dismiss();
                return;
            default:
                PromoBannerFragment fragment1 = target;
                PromoBannerListener listener1 = fragment1.listener;
                if(listener1 != null) {
                    EditDocumentActivity activity = (EditDocumentActivity) listener1;
                    // deleteTempFile runs before exitEditor, so the cleanup happens before the
                    // editor is left.
                    activity.deleteTempFile();
                    activity.exitEditor();
                }
                fragment1.dismiss();
                return;
        }
    }
}
