/*
 * The host answers through the listener; only onSuccess marks the purchase as verified.
 */
package sdk.pay.billing.api;

/** What the host does with a purchase the store completed: it checks it with its own server. */
public interface BusinessAction {
    void verifyPurchase(String productId, String purchaseToken, PurchaseListener listener);
}
