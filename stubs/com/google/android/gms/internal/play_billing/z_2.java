/*
 * Stand-in for Google Play Billing (not served by any registry here): the client's empty purchases marker.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package com.google.android.gms.internal.play_billing;

public class z_2 {
}
