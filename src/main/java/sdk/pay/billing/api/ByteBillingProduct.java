/*
 * Both ids are fixed at creation; a purchase is started by productId.
 */
package sdk.pay.billing.api;

/** A subscription product of the store. */
public final class ByteBillingProduct {
    public final String productId;
    public final String orderId;

    public ByteBillingProduct(String productId, String orderId) {
        this.productId = productId;
        this.orderId = orderId;
    }
}
