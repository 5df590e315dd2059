/*
 * Stand-in for Google Play Billing (not served by any registry here): BillingClient.Builder.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package builders;

import android.content.Context;

public class BillingClientBuilder {
    public final Context context;
    public Object listener;
    public Object pendingTaskExecutor;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    public boolean canRegisterReceiver() {
        return false;
    }
}
