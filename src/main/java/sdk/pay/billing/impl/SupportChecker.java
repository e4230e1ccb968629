/*
 * Holds the latest support flag and tells its listener only when the flag flips. It starts false,
 * so a first update(false) is silent, and two true updates in a row are reported once.
 */
package sdk.pay.billing.impl;

import sdk.pay.billing.api.GpPayListener;

/** Whether the store takes payments here, and who is told when that changes. */
public final class SupportChecker {
    public volatile boolean supported;
    public GpPayListener listener;

    void update(boolean supported) {
        boolean changed = this.supported != supported;
        this.supported = supported;
        if (changed && listener != null) {
            listener.onResult(supported);
        }
    }
}
