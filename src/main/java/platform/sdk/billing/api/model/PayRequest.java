/*
 * A plain mutable holder of a payment's fields. Each setter only assigns its public field, so
 * setting a field directly has the same effect, and nothing here checks or requires any value.
 */
package platform.sdk.billing.api.model;

/** A payment to make: the server's signed order, and who pays from which device. */
public final class PayRequest {
    public String sign;
    public String merchantId;
    /**
     * PaymentManager.pay needs JSON with product_id here, with order_id optional; anything else
     * fails the payment before the store is reached.
     */
    public String bizContent;
    public long timestamp;
    public String deviceId;
    public String userId;
    public boolean subscription;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }
}
