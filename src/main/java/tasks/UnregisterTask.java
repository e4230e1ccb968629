/*
 * When run, unregisters the ad's native ad from its views. The ad keeps its reference, so
 * DestroyTask can still find the native ad and destroy it later.
 */
package tasks;

import com.bytedance.msdk.adapter.vungle.ad.VungleNativeBaseAd;
import com.vungle.warren.NativeAd;

/** Detaches a Vungle native ad from the host's views on the main thread. */
public final class UnregisterTask implements Runnable {
    private final VungleNativeBaseAd ad;

    public UnregisterTask(VungleNativeBaseAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        NativeAd nativeAd = ad.getNativeAd();
        if (nativeAd != null) {
            nativeAd.unregisterView();
        }
    }
}
