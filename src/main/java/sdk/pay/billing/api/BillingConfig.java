/*
 * Volatile, so a logger set on one thread is seen from the billing threads.
 */
package sdk.pay.billing.api;

/** The billing module's settings from its host; without a logger it writes to the system log. */
public final class BillingConfig {
    public static volatile Logger logger;

    private BillingConfig() {
    }
}
