/*
 * Records each verified purchase token as a true flag in a private preferences file. init must run
 * first, because markVerified does nothing while prefs is null.
 */
package sdk.pay.billing.impl.store;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the store purchases the host has verified. */
public final class BillingStore {
    private SharedPreferences prefs;

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("byte_billing", Context.MODE_PRIVATE);
    }

    public void markVerified(String purchaseToken) {
        if (prefs != null) {
            prefs.edit().putBoolean("verified_" + purchaseToken, true).apply();
        }
    }
}
