/*
 * Checks that the app's launch tasks initialize the ad SDK adaptation and that each network is
 * marked ready only if its adapter accepts the app's configuration.
 */
package com.fenrivel.novel.launch.business;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenrivel.novel.advert.adadkapi.HubAdSdkAdaptionDelegator;
import com.fenrivel.novel.advert.adadkimpl.AdSdkAdaptationImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad SDKs start with the app, through the launch tasks. */
@RunWith(RobolectricTestRunner.class)
public class AdsInitializerTest {
    @Test
    public void adSdksStartAtLaunchAndANetworkWithoutKeysStaysDown() {
        // Runs what launch posted to the main looper, so initialization has finished before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdSdkAdaptationImpl.INSTANCE.isInitialized());
        // Smaato's adapter counts its SDK as started once init is called; TopOn's refuses the
        // empty app id of an unconfigured app.
        assertTrue(HubAdSdkAdaptionDelegator.INSTANCE.isNetworkReady("smaato"));
        assertFalse(HubAdSdkAdaptionDelegator.INSTANCE.isNetworkReady("topon"));
    }
}
