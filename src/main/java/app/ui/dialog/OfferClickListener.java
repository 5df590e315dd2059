/*
 * Handles clicks for the two clickable views of CountdownOfferFragment, with one class serving
 * both and actionId picking the behaviour. Action 0 calls the fragment's dismiss(). Any
 * other value starts the billing flow for the product id "annual_discount_25_new" through the
 * fragment's BillingManager, passing the fragment's S() result.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.BillingManager;

import kotlin.jvm.internal.Intrinsics;

public final class OfferClickListener implements View.OnClickListener {

    /**
     * 0 selects the dismiss() path, and every other value selects the purchase path.
     */
    public final int actionId;

    public final CountdownOfferFragment fragment;


    public OfferClickListener(CountdownOfferFragment countdownOfferFragment, int i) {
        this.actionId = i;
        this.fragment = countdownOfferFragment;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(actionId) {
            case 0:
                fragment.dismiss();
                return;
            default:
                CountdownOfferFragment countdownOfferFragment = fragment;
                BillingManager billingManager = countdownOfferFragment.billingManager;
                // billingManager is assigned from outside the constructor, so a click before it is
                // set throws the Kotlin uninitialized-property exception instead of reaching the
                // purchase.
                if(billingManager != null) {
                    billingManager.launchPurchaseFlow(countdownOfferFragment.requireActivity(), "annual_discount_25_new");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                    throw null;
                }
        }
    }
}
