/*
 * Stand-in for Google Play Billing (not served by any registry here): ProductDetails, read from its JSON.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pricing.PricingPhases;

public class ProductDetails {
    public final String json;
    public final JSONObject parsedJson;
    public final String productId;
    public final String productType;
    public final List subscriptionOfferDetails;
    private final OneTimeOfferDetails oneTimeOfferDetails;

    public ProductDetails(String json) throws JSONException {
        this.json = json;
        this.parsedJson = new JSONObject(json);
        // A missing productId or type stays empty here, where the library's ProductDetails throws
        // IllegalArgumentException.
        this.productId = parsedJson.optString("productId");
        this.productType = parsedJson.optString("type");
        JSONObject oneTime = parsedJson.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOfferDetails = oneTime == null ? null : new OneTimeOfferDetails(oneTime);
        JSONArray offers = parsedJson.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            this.subscriptionOfferDetails = null;
        } else {
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                JSONObject offer = offers.getJSONObject(i);
                ArrayList phases = new ArrayList<>();
                JSONArray phaseArray = offer.optJSONArray("pricingPhases");
                for (int j = 0; phaseArray != null && j < phaseArray.length(); j++) {
                    JSONObject phase = phaseArray.getJSONObject(j);
                    // Keeps only micros and formatted price; the library also reads currency,
                    // period and recurrence.
                    phases.add(new PricingPhase(phase.optLong("priceAmountMicros"), phase.optString("formattedPrice")));
                }
                list.add(new SubscriptionOffer(offer.optString("offerIdToken"), new PricingPhases(phases)));
            }
            this.subscriptionOfferDetails = list;
        }
    }

    public OneTimeOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }
}
