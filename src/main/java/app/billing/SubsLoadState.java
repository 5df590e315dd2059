/*
 * Whether BillingManager has its product details yet.
 */
package app.billing;

public enum SubsLoadState {
    LOADING,
    LOADED
}
