/*
 * The billing event that DocumentCoroutine case 4 receives together with a StatusHolder. The case
 * reads only the holder's status, so the event itself carries no data.
 */
package app.billing;

public final class BillingEvent {
}
