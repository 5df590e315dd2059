/*
 * Kotlin-style click callback for RewardDialogFragment, handed to
 * ViewUtils.setOnSingleClickListener. Both actions first call the fragment's dismiss() and
 * then notify the fragment's OfferActionCallback, if one was attached. Action 0 reports onCancel
 * and any other value reports onConfirm. It always returns Unit.INSTANCE because Function1 must
 * yield a value.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OfferActionHandler implements Function1 {

    public final int actionId;
    public final RewardDialogFragment fragment;

    public OfferActionHandler(RewardDialogFragment rewardDialogFragment, int i) {
        this.actionId = i;
        this.fragment = rewardDialogFragment;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View)obj;
        switch(actionId) {
            case 0:
                // The view itself is not used, and the check only rejects a null argument before
                // any side effect.
                Intrinsics.checkNotNullParameter(view, "it");
                RewardDialogFragment dialogFragment = this.fragment;
                dialogFragment.dismiss();
                OfferActionCallback offerActionCallback = ((RewardDialogFragment)dialogFragment).callback;
                // callback stays null when onAttach found no matching host, and then the
                // notification is skipped while the dismiss call above has still run.
                if(offerActionCallback != null) {
                    offerActionCallback.onCancel();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                RewardDialogFragment dialogFragment1 = this.fragment;
                dialogFragment1.dismiss();
                OfferActionCallback offerActionCallback1 = ((RewardDialogFragment)dialogFragment1).callback;
                if(offerActionCallback1 != null) {
                    offerActionCallback1.onConfirm();
                }
                return Unit.INSTANCE;
        }
    }
}
