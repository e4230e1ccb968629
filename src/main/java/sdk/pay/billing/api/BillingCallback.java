/*
 * BillingStateMachine calls this after every connect attempt, passing whether the store is ready.
 */
package sdk.pay.billing.api;

/** Tells the host how the billing connection stands. */
public interface BillingCallback {
    void onBillingStateChanged(boolean ready);
}
