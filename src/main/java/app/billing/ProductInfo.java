/*
 * Wraps one ProductDetails so the billing code can read its id and a display price. A subscription
 * takes its price from the first paid pricing phase of its first offer, and any other product from
 * its one-time offer. Equality follows the wrapped details, and hashCode follows their json field.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import playbilling.OneTimeOfferDetails;
import playbilling.PricingPhase;
import playbilling.ProductDetails;
import playbilling.SubscriptionOffer;

import pricing.PricingPhases;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ProductInfo {
    public final ProductDetails productDetails;

    public ProductInfo(ProductDetails productDetails) {
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        this.productDetails = productDetails;
    }

    /**
     * Returns the price text, or the string "null" when none is found, because String.valueOf on a
     * null String gives "null". Example: phases [trial at 0 micros, then 4990000 micros shown as
     * "$4.99"] give "$4.99". A subscription with an empty offer list throws
     * NoSuchElementException.
     */
    public final String getFormattedPrice() {
        PricingPhases pricingPhases;
        PricingPhase pricingPhase;
        ProductDetails productDetails = this.productDetails;
        boolean areEqual = Intrinsics.areEqual(productDetails.productType, "subs");
        String str = null;
        if (areEqual) {
            List list = productDetails.subscriptionOfferDetails;
            if (list != null) {
                if (list.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                SubscriptionOffer subscriptionOffer = (SubscriptionOffer) list.get(0);
                if (subscriptionOffer != null && (pricingPhases = subscriptionOffer.pricingPhases) != null) {
                    ArrayList arrayList = pricingPhases.phaseList;
                    if (arrayList != null) {
                        // First phase that is not free
                        Iterator it = arrayList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                pricingPhase = null;
                                break;
                            }
                            Object next = it.next();
                            if (((PricingPhase) next).priceMicros > 0L) {
                                pricingPhase = (PricingPhase) next;
                                break;
                            }
                        }
                        PricingPhase paidPhase = pricingPhase;
                        if (paidPhase != null) {
                            str = paidPhase.formattedPrice;
                        }
                    }
                }
            }
            // Subscriptions return here even when no paid phase was found; they never fall through
            // to the one-time offer.
            return String.valueOf(str);
        }
        OneTimeOfferDetails oneTimeOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
        return String.valueOf(oneTimeOfferDetails != null ? oneTimeOfferDetails.formattedPrice : str);
    }

    public final String getProductId() {
        String productId = this.productDetails.productId;
        // Throws if the wrapped details carry a null id.
        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
        return productId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productDetails, ((ProductInfo) other).productDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the details' json field, while equals compares the details objects themselves.
        return this.productDetails.json.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductInfo(productDetails=" + this.productDetails + ")";
    }
}
