/*
 * Drives the Smaato native, TopOn reward video and Unity interstitial adapters through
 * setLoadInfo, loadAd and showAd, the way the mediation SDK calls them. Every callback is logged
 * as a short string in events, so each test asserts the exact order. AdStandIn's static flags
 * fill, click and reward decide whether a load fills and whether a show produces a click or a
 * reward; they are reset before and after each test. Tests idle the main looper before asserting,
 * so that callbacks queued there have run.
 */
package com.bytedance.msdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bytedance.msdk.adapter.listener.ITTAdapterInterstitialListener;
import com.bytedance.msdk.adapter.listener.ITTAdapterLoadListener;
import com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener;
import com.bytedance.msdk.adapter.listener.ITTNativeAdListener;
import com.bytedance.msdk.adapter.smaato.SmaatoNativeAdapter;
import com.bytedance.msdk.adapter.topon.ToponAdapterConfiguration;
import com.bytedance.msdk.adapter.topon.ToponRewardVideoAdapter;
import com.bytedance.msdk.adapter.unity.UnityInterstitialAdapter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.adapter.config.IGMInitAdnResult;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotNative;
import com.bytedance.msdk.base.TTBaseAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstandin.AdStandIn;

/** The mediation SDK's network adapters (Smaato, TopOn, Unity), driven as the SDK drives them. */
@RunWith(RobolectricTestRunner.class)
public class MediationAdaptersTest {
    /**
     * Ordered log of callbacks; assertions compare the whole list, so an extra or missing event
     * fails a test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Ads passed to onAdLoaded, in arrival order; tests show the one at index 0.
     */
    private final List<TTBaseAd> loaded = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Shared load listener: stores successful ads in loaded and logs failures with their AdError
     * code, for example "failed -2".
     */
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

    private final Listener listener = new Listener();

    /**
     * One listener serves all three ad types, and rewarded, interstitial and native callbacks map
     * to the same show, click and close words, so the expected lists read alike across networks.
     */
    private class Listener implements ITTAdapterRewardedAdListener, ITTAdapterInterstitialListener, ITTNativeAdListener {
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
            // Appends the verify flag and getAmount(), so an expected string must format the
            // amount the same way, for example "reward true 0.0".
            events.add("reward " + rewardItem.rewardVerify() + " " + rewardItem.getAmount());
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            events.add("show failed");
        }

        @Override
        public void onInterstitialShow() {
            events.add("show");
        }

        @Override
        public void onInterstitialAdClick() {
            events.add("click");
        }

        @Override
        public void onInterstitialClosed() {
            events.add("close");
        }

        @Override
        public void onInterstitialShowFail(AdError adError) {
            events.add("show failed");
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClick() {
            events.add("click");
        }

        @Override
        public void onAdDismissed() {
            events.add("close");
        }
    }

    @Before
    public void setUp() {
        AdStandIn.reset();
    }

    @After
    public void tearDown() {
        // Resetting after the test too keeps flags set here from reaching any later test that
        // reads AdStandIn.
        AdStandIn.reset();
    }

    private static void idle() {
        // Runs every task queued on the main looper, which delivers callbacks posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the single-entry extras map that loadAd takes, for example extra("tt_ad_sub_type",
     * "6").
     */
    private static Map<String, Object> extra(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    private Activity activity() {
        // A new activity each call, taken through its setup lifecycle, for full-screen ads to be
        // shown in.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void smaatoNativeBannerReportsNoFillThenShowsAndIsClicked() {
        SmaatoNativeAdapter adapter = new SmaatoNativeAdapter();
        // The native slot field is set by hand before loading; without it the adapter fails with
        // ERROR_SLOT_NULL, as the next test shows.
        adapter.mGMAdSlotNative = new PAGAdSlotNative(null, 1);
        adapter.setLoadInfo("smaato-space", null, "rit", loadListener);
        adapter.loadAd(context, extra("tt_ad_sub_type", "6"));
        idle();
        // With fill off, the load reports code -2 and nothing reaches loaded.
        assertEquals(List.of("failed -2"), events);

        events.clear();
        AdStandIn.fill = true;
        AdStandIn.click = true;
        // A fresh adapter for the filled case. Its wrapping listener attaches the native listener
        // to the ad before forwarding, because show and click are expected to follow the load with
        // no showAd call.
        SmaatoNativeAdapter granted = new SmaatoNativeAdapter();
        granted.mGMAdSlotNative = new PAGAdSlotNative(null, 1);
        granted.setLoadInfo("smaato-space", null, "rit", new ITTAdapterLoadListener() {
            @Override
            public void onAdLoaded(List<TTBaseAd> ads) {
                ads.get(0).mTTNativeAdListener = listener;
                loadListener.onAdLoaded(ads);
            }

            @Override
            public void onAdFailed(AdError adError) {
                loadListener.onAdFailed(adError);
            }
        });
        granted.loadAd(context, extra("tt_ad_sub_type", "6"));
        idle();
        assertEquals(List.of("loaded", "show", "click"), events);
        // Sub-type 6 with fill is expected to yield native ad type 1 and a banner view.
        assertEquals(1, loaded.get(0).getNativeAdType());
        assertTrue(loaded.get(0).getBannerView() != null);
    }

    @Test
    public void smaatoWithoutSlotOrWithUnknownSubTypeLoadsNothing() {
        SmaatoNativeAdapter noSlot = new SmaatoNativeAdapter();
        noSlot.setLoadInfo("smaato-space", null, "rit", loadListener);
        noSlot.loadAd(context, extra("tt_ad_sub_type", "6"));
        SmaatoNativeAdapter otherType = new SmaatoNativeAdapter();
        otherType.mGMAdSlotNative = new PAGAdSlotNative(null, 1);
        otherType.setLoadInfo("smaato-space", null, "rit", loadListener);
        otherType.loadAd(context, extra("tt_ad_sub_type", "3"));
        SmaatoNativeAdapter badType = new SmaatoNativeAdapter();
        badType.mGMAdSlotNative = new PAGAdSlotNative(null, 1);
        badType.setLoadInfo("smaato-space", null, "rit", loadListener);
        badType.loadAd(context, extra("tt_ad_sub_type", "banner"));
        idle();
        // Three loads give only two failures, ERROR_SLOT_NULL then 90009, so one of the two
        // unsupported sub-types reports nothing to the listener.
        assertEquals(List.of("failed " + TTAbsAdLoaderAdapter.ERROR_SLOT_NULL, "failed 90009"), events);
    }

    /**
     * Initializes TopOn with an app id and key; success logs "init" plus the network name, and the
     * tests expect "init topon" before any load result.
     */
    private void initTopOn() {
        Map<String, Object> keys = new HashMap<>();
        keys.put("app_id", "topon-app");
        keys.put("app_key", "topon-key");
        new ToponAdapterConfiguration().initAdn(context, keys, new IGMInitAdnResult() {
            @Override
            public void success(String adnName) {
                events.add("init " + adnName);
            }

            @Override
            public void fail(AdError adError, String adnName) {
                events.add("init failed " + adnName);
            }
        });
    }

    @Test
    public void topOnRewardVideoReportsNoFillThenPlaysAndPays() {
        initTopOn();
        ToponRewardVideoAdapter adapter = new ToponRewardVideoAdapter();
        adapter.setLoadInfo("topon-placement", null, "rit", loadListener);
        adapter.loadAd(context, extra("tt_ad_sub_type", "9"));
        idle();
        // Without fill, TopOn reports 2270 after init.
        assertEquals(List.of("init topon", "failed 2270"), events);

        events.clear();
        AdStandIn.fill = true;
        AdStandIn.click = true;
        AdStandIn.reward = true;
        // The same adapter is loaded again once fill, click and reward are switched on.
        adapter.loadAd(context, extra("tt_ad_sub_type", "9"));
        idle();
        TTBaseAd ad = loaded.get(0);
        // The show listener is set on the loaded ad itself before showAd; the expected order is
        // show, click, reward, close.
        ad.mTTAdatperCallback = listener;
        ad.showAd(activity(), null);
        idle();
        // The expected amount is AdStandIn.REWARD_AMOUNT cast to float, matching how
        // onRewardVerify appends getAmount().
        assertEquals(List.of("loaded", "show", "click", "reward true " + (float) AdStandIn.REWARD_AMOUNT, "close"), events);
    }

    @Test
    public void topOnMixedInterstitialPaysAFixedRewardOnClose() {
        initTopOn();
        AdStandIn.fill = true;
        ToponRewardVideoAdapter adapter = new ToponRewardVideoAdapter();
        adapter.setLoadInfo("topon-placement", null, "rit", loadListener);
        // Two loads on one adapter: sub-type 14 fails with -1 and sub-type 7 loads, and the
        // results arrive in that order.
        adapter.loadAd(context, extra("tt_ad_sub_type", "14"));
        adapter.loadAd(context, extra("tt_ad_sub_type", "7"));
        idle();
        assertEquals(List.of("init topon", "failed -1", "loaded"), events);

        events.clear();
        TTBaseAd ad = loaded.get(0);
        ad.mTTAdatperCallback = listener;
        ad.showAd(activity(), null);
        idle();
        // For sub-type 7 the reward comes after close with amount 0.0, and no click is logged
        // because click is off.
        assertEquals(List.of("show", "close", "reward true 0.0"), events);
    }

    @Test
    public void topOnRewardVideoWithoutSubTypeReportsFailure() {
        ToponRewardVideoAdapter adapter = new ToponRewardVideoAdapter();
        adapter.setLoadInfo("topon-placement", null, "rit", loadListener);
        // An empty extras map carries no sub-type and is expected to fail with -1; TopOn is not
        // initialized here, so no init event appears.
        adapter.loadAd(context, new HashMap<>());
        idle();
        assertEquals(List.of("failed -1"), events);
    }

    @Test
    public void unityInterstitialWithoutAppIdOnlyFails() {
        AdStandIn.fill = true;
        UnityInterstitialAdapter adapter = new UnityInterstitialAdapter();
        adapter.mGMAdSlotInterstitial = new PAGAdSlotInterstitial(null);
        adapter.setLoadInfo("unity-placement", null, "rit", loadListener);
        // An empty app id fails with -1 even though fill is on.
        adapter.loadAd(context, extra("tt_ad_network_config_appid", ""));
        idle();
        assertEquals(List.of("failed -1"), events);
    }

    @Test
    public void unityInterstitialReportsNoFillThenShowsAndCloses() {
        UnityInterstitialAdapter adapter = new UnityInterstitialAdapter();
        adapter.mGMAdSlotInterstitial = new PAGAdSlotInterstitial(null);
        adapter.setLoadInfo("unity-placement", null, "rit", loadListener);
        adapter.loadAd(context, extra("tt_ad_network_config_appid", "unity-app"));
        idle();
        // With an app id but no fill the code is also -1, so the two cases differ only in that a
        // later filled load succeeds.
        assertEquals(List.of("failed -1"), events);

        events.clear();
        AdStandIn.fill = true;
        AdStandIn.click = true;
        adapter.loadAd(context, extra("tt_ad_network_config_appid", "unity-app"));
        idle();
        TTBaseAd ad = loaded.get(0);
        ad.mTTAdatperCallback = listener;
        ad.showAd(activity(), null);
        idle();
        // The reward flag stays off and this interstitial's sequence ends at close, with no reward
        // event.
        assertEquals(List.of("loaded", "show", "click", "close"), events);
    }
}
