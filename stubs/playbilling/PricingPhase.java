/*
 * Stand-in for Google Play Billing (not served by any registry here): ProductDetails.PricingPhase.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

public class PricingPhase {
    public final long priceMicros;
    public final String formattedPrice;

    public PricingPhase(long priceMicros, String formattedPrice) {
        this.priceMicros = priceMicros;
        this.formattedPrice = formattedPrice;
    }
}
