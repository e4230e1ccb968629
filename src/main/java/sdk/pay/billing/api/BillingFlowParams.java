/*
 * Carries one purchase to BillingStateMachine, which reads the product id, the activity and the
 * listener. That listener hears a store failure at once, or hears success after the host verifies
 * the purchase.
 */
package sdk.pay.billing.api;

import android.app.Activity;

/** One purchase to start: the product, the page to start it from, and who hears how it ended. */
public final class BillingFlowParams {
    public final ByteBillingProduct product;
    public final Activity activity;
    public final PurchaseListener listener;

    /**
     * The generated form with defaults: the six optional store extras and the replace flag are not
     * used by the subscriptions sold here.
     */
    public BillingFlowParams(ByteBillingProduct product, Activity activity, PurchaseListener listener,
            Object a, Object b, Object c, Object d, Object e, boolean replace, int mask) {
        this.product = product;
        this.activity = activity;
        this.listener = listener;
    }
}
