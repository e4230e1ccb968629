/*
 * Builds the click listener shared by the end card, logo and video layout, and sends the ad's show
 * and show-duration events. A bar click on that listener is passed to the activity's
 * onRewardBarClick. reportShowWhenPlayVideo marks the ad as shown and posts a single show event to
 * the content view, and reportAdShowTime uses that shown flag together with mAdShowTime to time
 * each appearance.
 */
package com.bytedance.sdk.gabadn.component.reward.manager;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.View;

import com.bytedance.sdk.gabadn.core.adlistener.RewardBarClickListener;
import com.bytedance.sdk.gabadn.core.video.rewardvideo.IBaseVideoBusiness;
import com.bytedance.sdk.gabadn.event.AdEventManager;
import com.bytedance.sdk.gabadn.utils.log.GabLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RewardFullReportManager {
    public static final String TAG = "GAB_EndCard_FullReportManager";

    private final RewardFullContext adContext;


    public RewardFullReportManager(RewardFullContext adContext) {
        this.adContext = adContext;
    }

    @SuppressLint("ClickableViewAccessibility")
    public RewardBarClickListener initActionListener() {
        // The click-source number is 7 when isRewardVideo is set and 5 otherwise.
        RewardBarClickListener listener = new RewardBarClickListener(adContext.activity, adContext.materialMeta, adContext.mTag, adContext.isRewardVideo ? 7 : 5) {
            @Override
            public void onRewardBarClick(View rootView, float clickArea1, float clickArea2, float clickArea3, float clickArea4,
                                         int clickPosition, int clickType, int clickSource, boolean isOuterClick) {
                GabLogger.INSTANCE.e(TAG, "onRewardBarClick , x = " + clickArea1);
                adContext.activity.onRewardBarClick(rootView);
            }
        };

        listener.setParentView(adContext.activity.findViewById(android.R.id.content));
        // The download adapter is attached only if the download manager was initialised before
        // this call.
        if (adContext.mDownloadManager.getDownloadHandler() != null) {
            listener.setAppDownloadAdapter(adContext.mDownloadManager.getDownloadHandler());
        }
        // The same listener instance serves the end card and both click areas of the video layout.
        adContext.mEndCardManager.setListener(listener);
        adContext.mEndCardManager.setLogoClick(adContext.materialMeta, adContext.mTag);
        adContext.mVideoLayout.handleClickArea(listener, listener, adContext.mVideoPlayerManager);
        return listener;
    }

    /**
     * 获取每次广告出现的时长
     */
    public void reportAdShowTime(boolean isStop) {
        if (adContext == null) {
            return;
        }
        if (isStop || !adContext.hasShow.get() || adContext.mAdShowTime <= 0) {
            adContext.mAdShowTime = SystemClock.elapsedRealtime();
            return;
        }
        String showTime = "" + (SystemClock.elapsedRealtime() - adContext.mAdShowTime);
        AdEventManager.adShowTimeReport(showTime, adContext.materialMeta, adContext.activity.mTag, adContext.mVideoPlayerManager.getAdShowTime());
        adContext.mAdShowTime = 0;
    }


    public void reportShowWhenPlayVideo(final Map<String, Object> extraMap) {
        // Set before posting, so duration timing can begin even before the show event runs.
        adContext.hasShow.set(true);

        // Falls back to the decor view when the content view is not found.
        View view = adContext.activity.findViewById(android.R.id.content);
        if (view == null) {
            view = adContext.activity.getWindow().getDecorView();
        }
        final View finalContenView = view;
        // Posting runs the event after the view's layout pass, so the width and height sent are
        // the laid-out size.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (adContext.hasSend.getAndSet(true)) {
                    return;
                }

                Map<String, Object> extra = extraMap;
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("width", finalContenView.getWidth());
                    jsonObject.put("height", finalContenView.getHeight());
                    jsonObject.put("alpha", finalContenView.getAlpha());
                    if (extra == null) {
                        extra = new HashMap<>();
                    }

                    // A non-null caller map receives the root_view entry directly; a failure
                    // building the JSON leaves the event without it.
                    extra.put("root_view", jsonObject.toString());
                } catch (Throwable e) {
                }

                AdEventManager.onShow(adContext.activity, adContext.materialMeta, adContext.mTag, extra, adContext.mAuctionPrice);
                // onShowCallback is called only when the activity also implements
                // IBaseVideoBusiness.
                if (adContext.activity instanceof IBaseVideoBusiness) {
                    adContext.activity.onShowCallback();
                }
            }
        });
    }


}
