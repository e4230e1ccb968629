/*
 * Loads the hub rewarded ad through HubAdSdkAdaptionDelegator and checks the listener callbacks in
 * order. It covers a no-fill failure, a full show with click, reward and close, and an empty ad
 * unit that is rejected. Listener calls append to one events list, and the ad from onAdLoaded is
 * kept so it can be shown. settle() waits on the adapter executor and then idles the main looper.
 * AdStandIn flags are reset around each test.
 */
package com.fenrivel.novel.advert.adadkapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdStandIn;

/** The hub's rewarded ad, loaded through the MAX adapter as the rewards pages load it. */
@RunWith(RobolectricTestRunner.class)
public class HubRewardAdTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Set only by onAdLoaded, so it stays null while no load has succeeded.
     */
    private HubRewardAd loaded;
    private Activity activity;

    private final HubRewardAdListener listener = new HubRewardAdListener() {
        @Override
        public void onAdLoaded(HubRewardAd ad) {
            loaded = ad;
            events.add("loaded");
        }

        @Override
        public void onAdLoadFailed(int code, String message) {
            events.add("failed " + code);
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onUserEarnedReward(int amount, String name) {
            // Only the amount is recorded; the test expects AdStandIn.REWARD_AMOUNT.
            events.add("reward " + amount);
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdShowFailed(int code, String message) {
            events.add("show failed " + code);
        }
    };

    @Before
    public void setUp() {
        AdStandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdStandIn.reset();
    }

    private void settle() throws Exception {
        PAGMUtils.getThreadExecutor().submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardAdReportsNoFillWithoutAGrant() throws Exception {
        // With no fill flag set, the load fails with AdStandIn.NO_FILL_CODE and onAdLoaded never
        // runs.
        HubAdSdkAdaptionDelegator.INSTANCE.loadRewardAd(activity, "coin_task", "max-unit", null, null, listener);
        settle();
        assertEquals(List.of("failed " + AdStandIn.NO_FILL_CODE), events);
    }

    @Test
    public void grantedRewardAdShowsIsClickedPaysAndCloses() throws Exception {
        AdStandIn.fill = true;
        AdStandIn.click = true;
        AdStandIn.reward = true;
        HubAdSdkAdaptionDelegator.INSTANCE.loadRewardAd(activity, "coin_task", "max-unit", null, null, listener);
        settle();
        assertNotNull(loaded);
        // isReady is true after the load and false after the close, so one loaded ad serves a
        // single show.
        assertTrue(loaded.isReady());

        loaded.show(activity);
        settle();
        assertEquals(List.of("loaded", "showed", "clicked", "reward " + AdStandIn.REWARD_AMOUNT, "closed"), events);
        assertFalse(loaded.isReady());
    }

    @Test
    public void emptyAdUnitFailsWithoutLoading() throws Exception {
        // An empty ad unit fails with code 103 and nothing is loaded.
        HubAdSdkAdaptionDelegator.INSTANCE.loadRewardAd(activity, "coin_task", "", null, null, listener);
        settle();
        assertEquals(List.of("failed 103"), events);
    }
}
