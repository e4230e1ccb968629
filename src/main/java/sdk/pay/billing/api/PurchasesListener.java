/*
 * The list is empty, not null, when the store is not ready.
 */
package sdk.pay.billing.api;

import java.util.List;

/** Hears which subscription products the user owns. */
public interface PurchasesListener {
    void onResult(int resultCode, List<String> ownedProductIds);
}
