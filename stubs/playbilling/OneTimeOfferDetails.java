/*
 * Stand-in for Google Play Billing (not served by any registry here): ProductDetails.OneTimePurchaseOfferDetails.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import org.json.JSONObject;

public class OneTimeOfferDetails {
    public final String offerToken;
    public final String formattedPrice;

    public OneTimeOfferDetails(JSONObject json) {
        this.offerToken = json.optString("offerIdToken");
        this.formattedPrice = json.optString("formattedPrice");
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }
}
