/*
 * Set through BillingConfig.logger; logThrowable adds a thrown error to the message.
 */
package sdk.pay.billing.api;

/** The host's log for the billing module. */
public interface Logger {
    void i(String tag, String message);

    void e(String tag, String message);

    void logThrowable(String tag, String message, Throwable throwable);
}
