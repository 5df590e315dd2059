/*
 * Whether BillingManager has its purchases yet.
 */
package app.billing;

public enum LoadState {
    LOADING,
    LOADED
}
