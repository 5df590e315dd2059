/*
 * Click handler for ScreenshotNameFragment. Action 0 prefixes the typed name with "Sc_", hands it
 * with the host SnapDocActivity to a DocumentTaskContinuation started in a coroutine, and then
 * calls Z(false, false). Any other action only calls Z(false, false).
 */
package app.ui.dialog;

import android.view.View;

import app.billing.DocumentTaskContinuation;
import app.ui.binding.ScreenshotNameBinding;
import kotlin.jvm.internal.Intrinsics;

import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;

public final class SnapSaveClickListener implements View.OnClickListener {

    public final int actionId;
    public final ScreenshotNameFragment target;


    public SnapSaveClickListener(ScreenshotNameFragment screenshotNameFragment, int i) {
        this.actionId = i;
        this.target = screenshotNameFragment;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(actionId) {
            case 0:
                ScreenshotNameFragment fragment = target;
                ScreenshotNameListener listener = fragment.listener;
                if(listener != null) {
                    // The text is appended as typed, so entering "report" yields "Sc_report".
                    String s = "Sc_" + ((ScreenshotNameBinding) fragment.requireBinding()).etFileName.getText();
                    // The listener must be a SnapDocActivity, and the cast fails for any other
                    // ScreenshotNameListener.
                    SnapDocActivity activity = (SnapDocActivity) listener;
                    Intrinsics.checkNotNullParameter(s, "name");
                    S9.f_2 defaultDispatcher = L9.E_2.a;
                    // launches the task for the named file in a new coroutine scope
                    L9.w_2.n(L9.w_2.b(S9.e_2.c), null, new DocumentTaskContinuation(activity, s, null), 3);
                }
                // Z(false, false) runs whether or not a listener was present.
                fragment.Z(false, false);
                return;
            default:
                target.Z(false, false);
                return;
        }
    }
}
