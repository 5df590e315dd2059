/*
 * Stand-in for Google Play Billing (not served by any registry here): the client's list helpers (immutable copy).
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class C_2 {
    public static final z_2 b = new z_2();

    public static List k(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
