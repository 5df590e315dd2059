/*
 * Click actions of the premium screen, chosen by kind: 0 closes the screen, 1 buys the selected
 * plan through BillingManager (plan 1 the annual subscription, plan 2 the monthly one), 2 selects
 * the yearly card and 3 the other card, restyling both through updatePlanUi.
 */
package purchase;

import android.view.View;

import app.billing.BillingManager;
import kotlin.jvm.internal.Intrinsics;

import com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;

public final class PlanClickListener implements View.OnClickListener {
    public final LifeTimeSubscriptionActivity activity;
    public final int kind;

    public PlanClickListener(LifeTimeSubscriptionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                BillingManager billingManager = activity.billingManager;
                if (billingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                    throw null;
                }
                billingManager.launchPurchaseFlow(activity, activity.selectedPlan == 1 ? "premium_user_annual_new" : "premium_user_monthly_new");
                return;
            case 2:
                activity.selectedPlan = 1;
                activity.updatePlanUi();
                return;
            default:
                activity.selectedPlan = 2;
                activity.updatePlanUi();
        }
    }
}
