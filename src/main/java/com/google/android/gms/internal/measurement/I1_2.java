/*
 * Static holder of the object that watches the network while the app runs (k); the tool screens
 * post a NetworkChangedEvent only while it is set. (The name is a merged class of the original
 * build; security.certpolicy also names it as a type.)
 */
package com.google.android.gms.internal.measurement;

public class I1_2 {
    public static Object k;
}
