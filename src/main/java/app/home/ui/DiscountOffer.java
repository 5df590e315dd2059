/*
 * Switch of the home screen's time-limited discount card. HomeFragment shows the card, and opens
 * the countdown offer (CountdownOfferFragment), only while this is set (besides the offer window
 * and no premium); the card is the offer's only other way in. Nothing in the program sets it, so
 * the offer never shows; the discount tile opens the subscription screen.
 */
package app.home.ui;

public final class DiscountOffer {
    public static boolean enabled;

    private DiscountOffer() {
    }
}
