/*
 * Full-screen loading step for a rewarded video ad. onCreate reads book, chapter, position and
 * background colour from the launching intent, paints the root view, picks the status bar style,
 * then calls loadAd. loadAd tries the configured ad IDs one per attempt, with retryCount as the
 * index, and asks the IAdSdkAdaptation service to load an ad through an inner
 * RewardAdLoadCallback. On failure the callback calls loadAd again for the next ID, and once the
 * IDs run out a no-ad toast is shown and the activity finishes. On success the callback attaches
 * verification data, shows the ad from this activity, finishes it and reports the result.
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.common.applog.TeaAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.advert.adadkapi.IAdSdkAdaptation;
import com.fenrivel.novel.advert.bannerclosepopupimpl.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import shared.app.base.applog.AppLogHelper;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import lib.novel.base.util.AppLogger;
import shared.app.base.util.LazyRef;
import shared.app.base.util.ScreenUtils2;
import shared.app.base.util.ToastUtils;
import shared.app.novel.ad.api.AdError2;
import shared.app.novel.ad.api.callback.AdLoadCallback;
import shared.app.novel.ad.api.reward.RewardAd;
import shared.app.novel.ad.bannerclose.reward.AdInteractionListener;
import shared.app.novel.ad.common.model.AdSlot;
import shared.app.novel.ad.common.report.AdReporter;
import shared.app.novel.bookmall.BookMallAnimUtils;
import shared.app.novel.reader.config.ReaderSettingsManager;
import services.ServiceLocator;
import shared.support.outline.helper.OutlineHelper;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 激励视频广告加载
 */
public final class RewardAdLoadActivity extends AbsActivity {

    /**
     * Set from the "book_id" extra in onCreate and may stay null; loadAd then passes an empty
     * string to the callback.
     */
    public String bookId;
    public String chapterId;
    /**
     * Stays -1 unless onCreate finds a "chapter_order" extra, which also falls back to -1.
     */
    public int chapterOrder = -1;
    /**
     * onCreate overwrites this with the "reader_color" extra, whose fallback -1 is the same int as
     * Color.WHITE (0xFFFFFFFF), so a missing extra still gives a white screen.
     */
    public int readerColor = Color.WHITE;
    /**
     * Both providers sit behind Lazy holders and are reached through getValue in getAdIds and
     * getReaderSettings.
     */
    public final Lazy adIds$delegate = BookMallAnimUtils.lazy(RewardAdIdsProvider .INSTANCE);
    public final Lazy readerSettings$delegate = BookMallAnimUtils.lazy(ReaderSettingsProvider.INSTANCE);

    /**
     * Taken from the "position" extra; onCreate turns a missing value into an empty string before
     * loadAd runs.
     */
    public String position;
    /**
     * Index of the next ad ID to try. With two IDs, attempts use index 0 and then 1, and a third
     * call sees 2 >= 2 and gives up.
     */
    public int retryCount;
    public final List<String> getAdIds() {
        return (List)this.adIds$delegate.getValue();
    }

    public final ReaderSettingsManager.ReaderSettings getReaderSettings() {
        return (ReaderSettingsManager.ReaderSettings)this.readerSettings$delegate.getValue();
    }

    public RewardAdLoadActivity() {
        new LinkedHashMap();
    }

    /**
     * When EnterTransitionCrashOptimizer has a context, a pre-draw pass is dispatched on the decor
     * view during stop; any throwable from it is discarded, so onStop still completes.
     */
    public void onStop() {
        super.onStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable e) { }

        }
    }

    /**
     * Each call makes one load attempt with the next ad ID or ends the screen when none are left;
     * RewardAdLoadCallback.onLoadFail calls it again.
     */
    public final void loadAd() {
        AppLogger.info("banner_close", "RewardAdLoadActivity.loadAd, getAdIds: " + this.getAdIds());
        // An empty ID list ends things on the first call (0 >= 0), so the toast appears without
        // any request being made.
        if (this.retryCount >= this.getAdIds().size()) {
            AppLogger.info("banner_close", "RewardAdLoadActivity.loadAd,return .retryCnt=" + this.retryCount + " getAdIds: " + this.getAdIds());
            ToastUtils.show(R.string.no_ad);
            this.finish();
        } else {

            String adPosition = this.position;
            if (adPosition == null) {
                adPosition = "";
            }

            // A start event tagged reward_ads, with the position and request=1, is sent before the
            // SDK is asked for an ad.
            EventParams params = OutlineHelper.newAdEventParams("reward_ads", "adType", adPosition, "position",
                    "ad_type", "reward_ads", "position", adPosition);
            params.put("request", 1);
            if (1 == 0) {
                params.put("webads_type", null);
            }

            if (1 == 0) {
                params.putAll(null);
            }

            EventReporter.report("ad_request_start", params);
            // The SDK adaptation comes from ServiceLocator. If it is absent, no request is sent,
            // retryCount does not advance and the activity stays open.
            IAdSdkAdaptation adaptation = (IAdSdkAdaptation)ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IAdSdkAdaptation.class));
            if (adaptation != null) {
                // Post-increment: this request uses the current index and the next call moves on
                // to the following ID.
                String adId = (String)this.getAdIds().get(retryCount++);
                long adType = this.getReaderSettings().getAdType();
                String callbackBookId = this.bookId;
                if (callbackBookId == null) {
                    callbackBookId = "";
                }

                String callbackChapterId = this.chapterId;
                if (callbackChapterId == null) {
                    callbackChapterId = "";
                }

                // The callback gets this activity as its proxy, the book and chapter IDs with
                // nulls replaced by empty strings, the chapter order and the free-ad minutes from
                // the reader settings.
                RewardAdLoadCallback callback = new RewardAdLoadCallback(this, callbackBookId, callbackChapterId,
                        this.chapterOrder, this.getReaderSettings().getFreeAdMinutes(), this.getReaderSettings().getAdType());
                // The request uses the BANNER_REWARD_AD slot, although the IDs come from the
                // CHAPTER_ENDING configuration.
                adaptation.loadRewardedAd(BaseApplication.getContext(), AdSlot.BANNER_REWARD_AD, adId, adType, callback);
            }

        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // ActivityAgent.onTrace brackets lifecycle methods, with true on entry and false on exit.
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad.RewardAdLoadActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_reward_ad_load);
        this.bookId = this.getIntent().getStringExtra("book_id");
        this.chapterId = this.getIntent().getStringExtra("chapter_id");
        this.chapterOrder = this.getIntent().getIntExtra("chapter_order", -1);
        this.readerColor = this.getIntent().getIntExtra("reader_color", -1);
        String positionExtra = this.getIntent().getStringExtra("position");
        if (positionExtra == null) {
            positionExtra = "";
        }

        this.position = positionExtra;
        final View rlRoot = this.findViewById(R.id.rl_root);
        if (rlRoot != null) {
            rlRoot.setBackgroundColor(this.readerColor);
        }

        // Relative luminance of the reader background decides the status bar style
        int color = this.readerColor;
        float luminance = 0.2126F * (float)Color.red(color) + 0.7152F * (float)Color.green(color) + 0.0722F * (float)Color.blue(color);
        float maxChannel = 255;
        // Worked values: white gives 255/255 = 1.0 and a mid-grey of 128 gives about 0.502, so
        // both pass true; black gives 0 and passes false.
        ScreenUtils2.setLightStatusBar(this, luminance / maxChannel > 0.5F);
        this.loadAd();
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad.RewardAdLoadActivity", "onCreate", false);
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public boolean enableSwipeBack() {
        return false;
    }

    /**
     * Left empty without calling super, so Back does nothing while the ad loads; the screen closes
     * through finish() in loadAd or onLoadSuccess.
     */
    public void onBackPressed() {
    }

    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad.RewardAdLoadActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad.RewardAdLoadActivity", "onResume", false);
    }

    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad.RewardAdLoadActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad.RewardAdLoadActivity", "onStart", false);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad.RewardAdLoadActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Non-static inner class: it reads position from the outer activity and also holds that same
     * activity as proxy, which getActivity returns.
     */
    public final class RewardAdLoadCallback implements AdLoadCallback {
        /**
         * Property reference handed to the LazyRef delegate's getValue when getActivity resolves
         * the activity.
         */
        public static final KProperty<Object>[] PROPERTIES;
        public final RewardAdLoadActivity proxy;
        public final String bookId;
        public final String chapterId;
        public final int chapterOrder;
        public final int freeAdMinutes;
        public final LazyRef activityRef$delegate;

        static {
            KProperty[] properties = new KProperty[1];
            KProperty activityProperty = new PropertyReference1Impl(RewardAdLoadCallback.class, "activity",
                    "getActivity()Lcom/fenrivel/novel/advert/bannerclosepopupimpl/rewardad/RewardAdLoadActivity;", 0);
            properties[0] = activityProperty;
            PROPERTIES = properties;
        }

        public final RewardAdLoadActivity getActivity() {
            return (RewardAdLoadActivity)this.activityRef$delegate.getValue(PROPERTIES[0]);
        }

        @Override
        public void onLoadSuccess(Object adObj) {
            try {
                // Casting to RewardAd throws ClassCastException for any other object, and the
                // catch rethrows it.
                final RewardAd rewardAd = (RewardAd)adObj;
                AppLogHelper.inst(BaseApplication.getContext());
                String serverDeviceId = TeaAgent.getServerDeviceId();
                JSONObject jsonObject = new JSONObject();
                // The extra JSON carries free_ad_minutes from the reader settings plus fixed
                // client_app_id and platform values; together with the server device ID it forms
                // the ad's verify options.
                jsonObject.put("free_ad_minutes", this.freeAdMinutes);
                jsonObject.put("client_app_id", 4171);
                jsonObject.put("platform", "android");
                String extra = jsonObject.toString();
                rewardAd.setVerifyOptions(new RewardAd.VerifyOptions(serverDeviceId, extra));
                // The ad is shown from the still-running activity with an AdInteractionListener
                // that receives the activity, this callback and the ad; the loading activity is
                // finished only after that.
                RewardAdLoadActivity loadActivity = this.getActivity();
                if (loadActivity != null) {
                    rewardAd.show(loadActivity, new AdInteractionListener(RewardAdLoadActivity.this, this, rewardAd));
                }

                AbsActivity currentActivity = this.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }

                AdReporter reporter = AdReporter.INSTANCE;
                String reportPosition = RewardAdLoadActivity.this.position;
                if (reportPosition == null) {
                    reportPosition = "";
                }

                // The success report carries the ad info from rewardAd.getAdInfo().
                AdReporter.reportLoadResult(reporter, "reward_ads", reportPosition, true, null, null, 0, rewardAd.getAdInfo(), null, null, null, null, false, 4024);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }

        }

        @Override
        public void onLoadFail(AdError2 error) {
            AppLogger.info("banner_close", "RewardAdLoadActivity.onLoadFail: " + error.errorMsg);
            RewardAdLoadActivity activity = this.getActivity();
            if (activity != null) {
                activity.loadAd();
            }

            AdReporter reporter = AdReporter.INSTANCE;
            String reportPosition = RewardAdLoadActivity.this.position;
            if (reportPosition == null) {
                reportPosition = "";
            }

            AdReporter.reportLoadResult(reporter, "reward_ads", reportPosition, false, error.errorMsg, null, 0, null, null, null, null, null, false, 4080);
        }

        @Override
        public void onLoadStart() {
        }

        public RewardAdLoadCallback(RewardAdLoadActivity proxy, String bookId, String chapterId, int chapterOrder, int freeAdMinutes, long adType) {
            this.proxy = proxy;
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.chapterOrder = chapterOrder;
            this.freeAdMinutes = freeAdMinutes;
            // The LazyRef supplier returns proxy, so getActivity gives back the activity passed to
            // the constructor.
            this.activityRef$delegate = new LazyRef<>(new Function0<RewardAdLoadActivity>() {
                public RewardAdLoadActivity invoke() {
                    return RewardAdLoadCallback.this.proxy;
                }
            });
        }

        // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
