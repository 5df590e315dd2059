/*
 * Switch of the home screen's time-limited discount card. HomeFragment shows the card only while
 * this is set (besides the offer window and no premium). Nothing in the program sets it, so the
 * card stays hidden, as the code has it; the offer itself stays reachable from the discount tile.
 */
package app.home.ui;

public final class DiscountOffer {
    public static boolean enabled;

    private DiscountOffer() {
    }
}
