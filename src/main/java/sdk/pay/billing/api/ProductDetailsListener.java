/*
 * BillingStateMachine always passes an empty list, with either OK or service unavailable.
 */
package sdk.pay.billing.api;

import java.util.List;

/** Hears which subscription products the store has. */
public interface ProductDetailsListener {
    void onResult(int resultCode, List<String> productIds);
}
