/*
 * Loads GAB's custom reward video and splash-interstitial adapters through
 * TTCustomAdnLoaderAdapter. The loader pairs a network name, the adapter, an ad slot and a
 * PAGCustomServiceConfig, as the mediation SDK does for a host's own network. Callbacks are logged
 * as strings in events and loaded ads are kept for showing. AdStandIn's static fill, click and
 * reward flags decide load and show outcomes and are reset around each test.
 */
package com.bytedance.msdk.adapter.gab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.adapter.TTCustomAdnLoaderAdapter;
import com.bytedance.msdk.adapter.listener.ITTAdapterLoadListener;
import com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener;
import com.bytedance.msdk.adapter.listener.ITTAdapterSplashListener;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.custom.bean.PAGCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotSplash;
import com.bytedance.msdk.base.TTBaseAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdStandIn;

/** The GAB network's custom adapters, loaded as the mediation SDK loads a host's own network. */
@RunWith(RobolectricTestRunner.class)
public class GabAdaptersTest {
    private final List<String> events = new ArrayList<>();
    private final List<TTBaseAd> loaded = new ArrayList<>();
    /**
     * Built fresh in setUp; it serves both as the context for loadAd and as the host for showing.
     */
    private Activity activity;

    private final ITTAdapterLoadListener loadListener = new ITTAdapterLoadListener() {
        @Override
        public void onAdLoaded(List<TTBaseAd> ads) {
            loaded.addAll(ads);
            events.add("loaded");
        }

        @Override
        public void onAdFailed(AdError adError) {
            events.add("failed " + adError.code);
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Wraps the adapter in a new loader with a fixed reward-video slot and a service config built
     * from slotId and 7; one adapter may be passed to several loaders.
     */
    private TTCustomAdnLoaderAdapter rewardLoader(GABRewardVideoAdapter adapter, String slotId) {
        TTCustomAdnLoaderAdapter loader = new TTCustomAdnLoaderAdapter("gab", adapter, new PAGAdSlotRewardVideo("prime-unit"), new PAGCustomServiceConfig(slotId, 7));
        loader.setLoadInfo(slotId, null, "rit", loadListener);
        return loader;
    }

    @Test
    public void gabRewardVideoReportsNoFillThenPlaysAndPays() {
        GABRewardVideoAdapter adapter = new GABRewardVideoAdapter();
        rewardLoader(adapter, "gab-slot").loadAd(activity, null);
        idle();
        // Without fill the first load fails with 20001.
        assertEquals(List.of("failed 20001"), events);

        events.clear();
        AdStandIn.fill = true;
        AdStandIn.click = true;
        AdStandIn.reward = true;
        // A second loader around the same adapter object, so adapter state read after the show
        // belongs to this filled load.
        rewardLoader(adapter, "gab-slot").loadAd(activity, null);
        idle();
        TTBaseAd ad = loaded.get(0);
        // This listener logs only the verify flag of the reward, not its amount.
        ad.mTTAdatperCallback = new ITTAdapterRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                events.add("show");
            }

            @Override
            public void onRewardClick() {
                events.add("click");
            }

            @Override
            public void onRewardedAdClosed() {
                events.add("close");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                events.add("reward " + rewardItem.rewardVerify());
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                events.add("show failed");
            }
        };
        ad.showAd(activity, null);
        idle();
        assertEquals(List.of("loaded", "show", "click", "reward true", "close"), events);
        // After the show, the adapter's GAB ad data holds an ad id built from the slot id given to
        // the loader.
        assertEquals("stand-in-gab-slot", adapter.getBDAHGabAdData().adId);
    }

    @Test
    public void gabRewardVideoWithoutSlotIdFailsAtOnce() {
        GABRewardVideoAdapter adapter = new GABRewardVideoAdapter();
        // The assertion runs with no idle, so an empty slot id must be reported as -99999
        // synchronously inside loadAd.
        rewardLoader(adapter, "").loadAd(activity, null);
        assertEquals(List.of("failed -99999"), events);
    }

    @Test
    public void splashServesOnlyTheInterstitialSubType() {
        AdStandIn.fill = true;
        GABSplashMixInterstitialAdapter other = new GABSplashMixInterstitialAdapter();
        // Same slot id with config value 3: this load fails with -1 even with fill on.
        TTCustomAdnLoaderAdapter otherLoader = new TTCustomAdnLoaderAdapter("gab", other, new PAGAdSlotSplash(null), new PAGCustomServiceConfig("gab-splash", 3));
        otherLoader.setLoadInfo("gab-splash", null, "rit", loadListener);
        otherLoader.loadAd(activity, null);

        GABSplashMixInterstitialAdapter adapter = new GABSplashMixInterstitialAdapter();
        // Config value 15 is the one that loads; both loads run before idle, and their results
        // arrive in call order.
        TTCustomAdnLoaderAdapter loader = new TTCustomAdnLoaderAdapter("gab", adapter, new PAGAdSlotSplash(null), new PAGCustomServiceConfig("gab-splash", 15));
        loader.setLoadInfo("gab-splash", null, "rit", loadListener);
        loader.loadAd(activity, null);
        idle();
        assertEquals(List.of("failed -1", "loaded"), events);

        events.clear();
        // The splash listener is set on the loaded ad before showSplashAd; with click off, the
        // expected sequence is show and then a dismissal by the user.
        loaded.get(0).mTTAdatperCallback = new ITTAdapterSplashListener() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClicked() {
                events.add("click");
            }

            @Override
            public void onAdDismiss(boolean byUser) {
                events.add("dismiss " + byUser);
            }
        };
        loaded.get(0).showSplashAd(null, activity);
        idle();
        assertEquals(List.of("show", "dismiss true"), events);
    }
}
