/*
 * Stand-in for Google Play Billing (not served by any registry here): the client's empty list.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public class S_2 {
    public static final List e = Collections.emptyList();
}
