/*
 * One listener class for two jobs, chosen by kind (the decompiled callers build it as
 * (first, kind, second)):
 * - kind 3, last step of BillingManager's purchases query (first = the purchases found so far,
 *   second = the BillingManager): adds the subscription purchases, marks the purchases loaded and
 *   tells the listeners on the main thread.
 * - kind 13, the snap editor's colour pop-up (first = the SnapDocActivity, second = the
 *   SnapPopupMenu): takes the picked colour and alpha into the activity's stroke settings and the
 *   drawing view, so the next strokes use them.
 */
package dialogs;

import app.billing.BillingManager;
import app.billing.ListenerNotifyJob;
import app.billing.LoadState;
import app.billing.PurchasesListener;
import app.ui.binding.SnapBinding;

import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.drawimage.CustomImageEdit;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class SnapDialogListener implements PurchasesListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public SnapDialogListener(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    /** Kind 3. */
    @Override
    public void onPurchases(ArrayList purchases) {
        ArrayList items = (ArrayList) first;
        BillingManager manager = (BillingManager) second;
        items.addAll(purchases);
        manager.purchaseInfos = items;
        manager.loadState = LoadState.LOADED;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListenerNotifyJob(manager, items, null, 1));
    }

    /** Kind 13. */
    public void onColorPicked(int color, int alpha) {
        SnapDocActivity activity = (SnapDocActivity) first;
        activity.strokeColor = color;
        activity.alpha = alpha;
        CustomImageEdit imageEdit = ((SnapBinding) activity.getBinding()).cropImageView.customImageEdit;
        imageEdit.setColor(color);
        imageEdit.setAlpha(alpha);
    }
}
