/*
 * onFailed carries either the store's result code or the host's verification code.
 */
package sdk.pay.billing.api;

/** Hears how a purchase ended: paid and verified, or failed with the store's result code. */
public interface PurchaseListener {
    void onSuccess(String productId, String orderId);

    void onFailed(int errorCode, String message);
}
