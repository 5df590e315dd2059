/*
 * Click handler for ScreenshotNameFragment. Action 0 prefixes the typed name with "Sc_", hands it
 * with the host SnapDocActivity to a DocumentTaskContinuation started in a coroutine, and then
 * calls dismiss(). Any other action only calls dismiss().
 */
package app.ui.dialog;

import android.view.View;

import app.billing.DocumentTaskContinuation;
import app.ui.binding.ScreenshotNameBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
                    String s = "Sc_" + ((ScreenshotNameBinding) fragment.requireBinding()).nameInput.getText();
                    // The listener must be a SnapDocActivity, and the cast fails for any other
                    // ScreenshotNameListener.
                    SnapDocActivity activity = (SnapDocActivity) listener;
                    Intrinsics.checkNotNullParameter(s, "name");
                    // launches the task for the named file in a new coroutine scope
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new DocumentTaskContinuation(6, s, activity, null));
                }
                // dismiss() runs whether or not a listener was present.
                fragment.dismiss();
                return;
            default:
                target.dismiss();
                return;
        }
    }
}
