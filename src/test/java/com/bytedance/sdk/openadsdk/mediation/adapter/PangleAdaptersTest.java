/*
 * Drives the Pangle mediation adapters for AdMob rewarded interstitials, Vungle rewarded video and
 * the MAX app open ad through load and show. Every callback is recorded as a string in one shared
 * events list, and that list is compared with the expected order. Loads and shows finish
 * asynchronously, so each step is followed by settle() before anything is asserted. AdStandIn
 * flags decide whether a load fills and whether a show clicks and rewards. They are reset before
 * and after every test so that one test's flags never reach the next.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.brivovel.adapter.MyAdManager;
import com.brivovel.adapter.MyAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.admob.ad.AdMobRewardedInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.vungle.ad.VungleReward;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adstandin.AdStandIn;

/** The Pangle mediation adapters (AdMob, Vungle, MAX app open), driven as Pangle drives them. */
@RunWith(RobolectricTestRunner.class)
public class PangleAdaptersTest {
    /**
     * Load and show callbacks both append here in arrival order. Tests clear it between phases so
     * that each assertion sees only the events of that phase.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Holds the ads handed to onSuccess, in order. The app open test shows the first entry because
     * loadAppOpenAd returns nothing itself.
     */
    private final List<PAGMBaseAd> loaded = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        AdStandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdStandIn.reset();
    }

    /**
     * Waits on an empty task from the adapter executor so that load and show work queued there has
     * its turn. Then it idles the main looper so that callbacks posted back to the main thread are
     * delivered before the test asserts.
     */
    private static void settle() throws Exception {
        PAGMUtils.getThreadExecutor().submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One generic load callback serves every ad type. For loadAppOpenAd the type is given
     * explicitly as PAGMAppOpenAd.
     */
    private <T extends PAGMBaseAd> PAGMAdLoadCallback<T> loadCallback() {
        return new PAGMAdLoadCallback<T>() {
            @Override
            public void onSuccess(T ad) {
                loaded.add(ad);
                events.add("loaded");
            }

            @Override
            public void onFailure(PAGMErrorModel error) {
                // Only the error code is recorded, so assertions compare codes and never messages.
                events.add("failed " + error.getErrorCode());
            }
        };
    }

    /**
     * Shared show listener. It is assigned to an ad's callback field after the load and before
     * showAd, so show events land in the same list right after "loaded". Revenue reports are
     * ignored and never appear in an expected list.
     */
    private final PAGMRewardAdCallback showCallback = new PAGMRewardAdCallback() {
        @Override
        public void onUserEarnedReward(PAGMRewardItem rewardItem) {
            // Records both the amount and the name; for example the AdMob test expects "reward 1
            // reward" and the Vungle test expects "reward 1 vungle".
            events.add("reward " + rewardItem.getRewardAmount() + " " + rewardItem.getRewardName());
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
        public void onAdDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onAdShowFailed(PAGMErrorModel error) {
            events.add("show failed " + error.getErrorCode());
        }

        @Override
        public void onAdReturnRevenue(Map<String, String> revenue) {
        }
    };

    /**
     * Builds the server parameters with only adn_slot_id set. Callers add adn_name or other keys
     * when a path needs them.
     */
    private static Bundle slot(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("adn_slot_id", id);
        return bundle;
    }

    @Test
    public void adMobRewardedInterstitialReportsNoFillThenPlaysAndPays() throws Exception {
        Bundle server = slot("admob-unit");
        server.putString("adn_name", "admob");
        PAGMRewardAdConfiguration configuration = new PAGMRewardAdConfiguration(activity, server, null, null, -1, -1);
        // No fill flag is set yet, so this first load must end with "failed 3" and never reach
        // onSuccess.
        new AdMobRewardedInterstitialAd(configuration, loadCallback()).loadAd();
        settle();
        assertEquals(List.of("failed 3"), events);

        events.clear();
        // The flags are set before a second, fresh ad is built and loaded. The failed ad is not
        // reused.
        AdStandIn.fill = true;
        AdStandIn.click = true;
        AdStandIn.reward = true;
        AdMobRewardedInterstitialAd ad = new AdMobRewardedInterstitialAd(configuration, loadCallback());
        ad.loadAd();
        settle();
        // showAd reports through this public field, so the field must be set before the call.
        ad.pagmRewardAdCallback = showCallback;
        ad.showAd(activity, null);
        settle();
        assertEquals(List.of("loaded", "showed", "clicked", "reward 1 reward", "dismissed"), events);

        events.clear();
        // A second showAd after dismissal fails with 102 at once. No settle() runs before this
        // assert, so the failure is reported synchronously.
        ad.showAd(activity, null);
        assertEquals("a dismissed ad cannot show again", List.of("show failed 102"), events);
    }

    @Test
    public void adMobRewardedInterstitialWithPaidEventsReportsOneShow() throws Exception {
        Bundle server = slot("admob-unit");
        // adn_name "admob_m" selects the path with paid events. With neither the click nor the
        // reward flag set, exactly one "showed" and one "dismissed" are expected.
        server.putString("adn_name", "admob_m");
        AdStandIn.fill = true;
        AdMobRewardedInterstitialAd ad = new AdMobRewardedInterstitialAd(new PAGMRewardAdConfiguration(activity, server, null, null, -1, -1), loadCallback());
        ad.loadAd();
        settle();
        ad.pagmRewardAdCallback = showCallback;
        ad.showAd(activity, null);
        settle();
        assertEquals(List.of("loaded", "showed", "dismissed"), events);
    }

    @Test
    public void vungleRewardFailsBeforeInitThenPlaysAndPaysAFixedReward() throws Exception {
        // This configuration, with a named placement, is loaded before Vungle.init and must fail
        // with 102. The second load, with an empty slot id, must fail with
        // VungleException.VUNGLE_NOT_INTIALIZED. Both loads share one settle().
        PAGMRewardAdConfiguration configuration = new PAGMRewardAdConfiguration(activity, slot("vungle-placement"), null, null, -1, 1);
        new VungleReward(configuration, loadCallback()).loadAd();
        new VungleReward(new PAGMRewardAdConfiguration(activity, slot(""), null, null, -1, -1), loadCallback()).loadAd();
        settle();
        assertEquals(List.of("failed 102", "failed " + VungleException.VUNGLE_NOT_INTIALIZED), events);

        events.clear();
        // Vungle.init must succeed before the same configuration can load. Its callback writes
        // "init" to the shared list, which is why "init" leads the later expectation.
        Vungle.init("vungle-app", activity, new InitCallback() {
            @Override
            public void onSuccess() {
                events.add("init");
            }

            @Override
            public void onError(VungleException exception) {
                events.add("init failed");
            }
        });
        settle();
        AdStandIn.fill = true;
        AdStandIn.reward = true;
        VungleReward ad = new VungleReward(configuration, loadCallback());
        ad.loadAd();
        settle();
        // The ad is checked to be ready after the load has settled and before anything is shown.
        assertEquals(PAGMBaseAd.AdIsReadyStatus.AD_IS_READY, ad.isReadyStatus());
        ad.pagmRewardAdCallback = showCallback;
        ad.showAd(activity, null);
        settle();
        assertEquals(List.of("init", "loaded", "showed", "reward 1 vungle", "dismissed"), events);
    }

    @Test
    public void maxInitRetriedAfterAMissingAppKeySucceeds() throws Exception {
        PAGMInitializationCompleteCallback initCallback = new PAGMInitializationCompleteCallback() {
            @Override
            public void onInitializationSucceeded() {
                events.add("init");
            }

            @Override
            public void onInitializationFailed(PAGMErrorModel error) {
                events.add("init failed " + error.getErrorCode());
            }
        };
        // The first initialize gets an empty bundle with no app key and must fail with
        // ERROR_INVALID_APP_KEY. A second MyAdManager with KEY_APP_KEY set must then succeed, so a
        // failed attempt does not block a later one.
        new MyAdManager().initialize(new PAGMInitConfiguration(activity, new Bundle()), initCallback);
        Bundle server = new Bundle();
        server.putString(MyAdapterUtils.KEY_APP_KEY, "max-key");
        new MyAdManager().initialize(new PAGMInitConfiguration(activity, server), initCallback);
        settle();
        assertEquals(List.of("init failed " + MyAdapterUtils.ERROR_INVALID_APP_KEY, "init"), events);
    }

    @Test
    public void maxAppOpenAdReportsNoFillThenShowsAndCloses() throws Exception {
        PAGMAppOpenAdConfiguration configuration = new PAGMAppOpenAdConfiguration(activity, slot("max-app-open"), null, null, -1, -1);
        MyAdManager adapter = new MyAdManager();
        // Without fill, the app open load fails with AdStandIn.NO_FILL_CODE.
        adapter.loadAppOpenAd(configuration, this.<PAGMAppOpenAd>loadCallback());
        settle();
        assertEquals(List.of("failed " + AdStandIn.NO_FILL_CODE), events);

        events.clear();
        AdStandIn.fill = true;
        // The same adapter and configuration are loaded again. The failed load added nothing to
        // loaded, so the new ad is entry 0.
        adapter.loadAppOpenAd(configuration, this.<PAGMAppOpenAd>loadCallback());
        settle();
        PAGMAppOpenAd ad = (PAGMAppOpenAd) loaded.get(0);
        // The reward show callback is assigned to the app open callback field. Click and reward
        // flags stay off, so only "showed" and "dismissed" follow "loaded".
        ad.pagmAppOpenAdCallback = showCallback;
        ad.showAd(activity, null);
        settle();
        assertEquals(List.of("loaded", "showed", "dismissed"), events);
    }
}
