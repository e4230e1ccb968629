/*
 * Checks MMaxRewardedAd against AdStandIn. Each ad is built with a slot id and a loader whose load
 * listener logs results tagged with a name, and its show listener logs playback tagged the same
 * way. The second test builds two ads for one slot and checks which of them hears about loads,
 * which one is ready, and that a shown ad needs a new load.
 */
package com.bytedance.msdk.adapter.max.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.msdk.adapter.TTAbsAdLoaderAdapter;
import com.bytedance.msdk.adapter.listener.ITTAdapterLoadListener;
import com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.PAGAdConstant;
import com.bytedance.msdk.base.TTBaseAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdStandIn;

/** MAX rewarded ads of one slot, which share one MAX ad object through the session. */
@RunWith(RobolectricTestRunner.class)
public class MaxRewardedAdSessionTest {
    /**
     * Load and show callbacks, each prefixed with the name passed to loader or showListener, so
     * entries from two ads can be told apart.
     */
    private final List<String> events = new ArrayList<>();

    /** The mediation SDK's loader of the MAX network (stands in for the SDK here). */
    private TTAbsAdLoaderAdapter loader(String name) {
        // Fixed network name and version, and a destroy that does nothing; the loader's job here
        // is to carry the slot id and listener from setLoadInfo.
        TTAbsAdLoaderAdapter loader = new TTAbsAdLoaderAdapter() {
            @Override
            public String getAdNetWorkName() {
                return "max";
            }

            @Override
            public String getSdkVersion() {
                return "12.5.0";
            }

            @Override
            public void destroy() {
            }
        };
        // Load results arrive here and are logged as "<name> loaded" or "<name> failed <code>".
        loader.setLoadInfo("max-slot", null, "rit", new ITTAdapterLoadListener() {
            @Override
            public void onAdLoaded(List<TTBaseAd> ads) {
                events.add(name + " loaded");
            }

            @Override
            public void onAdFailed(AdError adError) {
                events.add(name + " failed " + adError.code);
            }
        });
        return loader;
    }

    private ITTAdapterRewardedAdListener showListener(String name) {
        return new ITTAdapterRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                events.add(name + " show");
            }

            @Override
            public void onRewardClick() {
                events.add(name + " click");
            }

            @Override
            public void onRewardedAdClosed() {
                events.add(name + " close");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                events.add(name + " reward " + rewardItem.getAmount());
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                events.add(name + " show failed");
            }
        };
    }

    @Before
    public void setUp() {
        AdStandIn.reset();
    }

    @After
    public void tearDown() {
        AdStandIn.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedAdReportsNoFillThenPlaysAndPays() {
        MMaxRewardedAd ad = new MMaxRewardedAd("max-slot", loader("a"));
        ad.loadAd(null);
        idle();
        // With fill off, the load fails with AdStandIn.NO_FILL_CODE.
        assertEquals(List.of("a failed " + AdStandIn.NO_FILL_CODE), events);

        events.clear();
        AdStandIn.fill = true;
        AdStandIn.reward = true;
        ad.loadAd(null);
        idle();
        // The show listener is attached after the filled load and before showAd.
        ad.mTTAdatperCallback = showListener("a");
        assertEquals(PAGAdConstant.AdIsReadyStatus.AD_IS_READY, ad.isReadyStatus());
        ad.showAd(null, null);
        idle();
        // Click is off, so no click is logged; the expected reward amount is 1.0.
        assertEquals(List.of("a loaded", "a show", "a reward 1.0", "a close"), events);
        ad.onDestroy();
    }

    @Test
    public void theSharedAdIsReadyOnlyForItsLastLoaderAndShowsOnce() {
        AdStandIn.fill = true;
        MMaxRewardedAd first = new MMaxRewardedAd("max-slot", loader("first"));
        MMaxRewardedAd second = new MMaxRewardedAd("max-slot", loader("second"));
        first.mTTAdatperCallback = showListener("first");
        second.mTTAdatperCallback = showListener("second");
        // Both loads are issued before idle, so second is the last loader when the results are
        // delivered, and both are logged under its name.
        first.loadAd(null);
        second.loadAd(null);
        idle();
        // The session hands each load result to the owner that loaded last.
        assertEquals(List.of("second loaded", "second loaded"), events);
        // first is not ready even though a load filled, because the ready ad now belongs to
        // second.
        assertEquals(PAGAdConstant.AdIsReadyStatus.AD_IS_NOT_READY, first.isReadyStatus());
        assertEquals(PAGAdConstant.AdIsReadyStatus.AD_IS_READY, second.isReadyStatus());

        events.clear();
        // first's show is expected to fail, while second's plays through to close; no reward is
        // logged because reward is off.
        first.showAd(null, null);
        second.showAd(null, null);
        idle();
        assertEquals(List.of("first show failed", "second show", "second close"), events);
        assertEquals("a shown material must be loaded again", PAGAdConstant.AdIsReadyStatus.AD_IS_NOT_READY, second.isReadyStatus());
        first.onDestroy();
        second.onDestroy();
    }
}
