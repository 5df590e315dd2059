/*
 * Stand-in for Google Play Billing (not served by any registry here): ProductDetails.PricingPhases.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package pricing;

import java.util.ArrayList;

public class PricingPhases {
    public final ArrayList phaseList;

    public PricingPhases(ArrayList phaseList) {
        this.phaseList = phaseList;
    }
}
