/*
 * SupportChecker calls this only when the support flag changes value.
 */
package sdk.pay.billing.api;

/** Hears whether the store can take payments here. */
public interface GpPayListener {
    void onResult(boolean supported);
}
