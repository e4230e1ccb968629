/*
 * Holds one VungleNativeBaseAd. When run, it destroys the ad's native ad and clears the ad's
 * native ad and context references.
 */
package tasks;

import com.bytedance.msdk.adapter.vungle.ad.VungleNativeBaseAd;
import com.vungle.warren.NativeAd;

/** Frees a Vungle native ad on the main thread once the host destroys it. */
public final class DestroyTask implements Runnable {
    private final VungleNativeBaseAd ad;

    public DestroyTask(VungleNativeBaseAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        NativeAd nativeAd = ad.getNativeAd();
        if (nativeAd != null) {
            nativeAd.destroy();
            // Clearing the reference makes a second run skip destroy.
            ad.setNativeAd(null);
        }
        ad.setContext(null);
    }
}
