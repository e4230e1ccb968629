/*
 * Sets the reader's background colour on its layout root while it requests a rewarded ad, trying
 * each configured ad unit id in turn. onCreate reads the book, chapter and colour extras, then
 * calls loadAd. loadAd picks the id at retryCount, advances the counter and hands a
 * RewardAdLoadCallback to the ad SDK service. The callback reaches the activity through a weak
 * reference: on success it attaches verification data, shows the ad and finishes the activity, and
 * on failure it calls loadAd again. Once every id has been tried, loadAd shows a failure toast and
 * finishes.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl.rewardad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.ss.android.common.applog.TeaAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.advert.adadkapi.IAdSdkAdaptation;
import com.fenrivel.novel.advert.readerbottombannerimpl.R;

import common.novel.ad.config.model.AdConfig;
import common.novel.ad.sdk.banner.reward.RewardEarnedListener;
import common.novel.ad.sdk.banner.reward.RewardFullScreenCallback;
import common.novel.ad.sdk.load.AdLoadError;
import common.novel.ad.sdk.load.callback.AdLoadCallback;
import common.novel.ad.sdk.load.model.RewardedAdWrapper;
import common.novel.ad.sdk.report.event.AdEventReporter;
import common.novel.ad.sdk.report.event.AdReportParams;
import common.novel.ad.sdk.report.event.AdSource;
import common.novel.ad.sdk.report.position.AdPosition;
import common.novel.base.context.SingleAppContext;
import common.novel.base.event.EventLogParams;
import lib.novel.base.report.EventReporter;
import common.novel.base.util.Logger2;
import lib.novel.base.util.ToastUtils;
import common.novel.base.util.WeakDelegate;
import common.novel.base.util.WindowUtils;
import lib.novel.app.service.ServiceManager;
import common.util.string.build.SettingsJsonHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import w1.d;
import w1.v.c.b0;
import kotlin.jvm.internal.Lambda;
import w1.v.c.t;
import w1.y.i;

/**
 * The reading position and background colour come from intent extras; retryCount and the two lazy
 * values drive the retry loop in loadAd.
 */
public final class RewardAdLoadActivity extends AbsActivity {
    public String bookId;
    public String chapterId;
    /**
     * Stays -1 when the intent has no chapter_order extra.
     */
    public int chapterOrder = -1;

    public int readerColor = Color.WHITE;
    /**
     * Index of the next ad id to request; loadAd reads and advances it, and stops once it reaches
     * the size of the id list.
     */
    public int retryCount;

    /**
     * getAdConfig and getAdIds read these through getValue, casting the result to its expected
     * type.
     */
    public final d adConfigLazy = t1.a.a.h0(AdConfigProvider.INSTANCE);
    public final d adIdsLazy = t1.a.a.h0(AdIdsProvider.INSTANCE);

    @Override
    public boolean enableSwipeBack() {
        return false;
    }

    @Override
    public boolean enableDefaultStatusBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The onTrace calls with true and false bracket the work of the lifecycle method.
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.rewardad.RewardAdLoadActivity", "onCreate", true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_reward_ad_load);
        // Missing book or chapter extras leave these null; loadAd substitutes empty strings before
        // building the callback.
        bookId = getIntent().getStringExtra("book_id");
        chapterId = getIntent().getStringExtra("chapter_id");
        chapterOrder = getIntent().getIntExtra("chapter_order", -1);
        readerColor = getIntent().getIntExtra("reader_color", Color.WHITE);
        View root = findViewById(R.id.root);
        if (root != null) {
            root.setBackgroundColor(readerColor);
        }
        // A reader background whose relative luminance is above one half gets a light status bar
        int red = Color.red(readerColor);
        int green = Color.green(readerColor);
        // Worked example: white (255,255,255) gives 1.0 and a light bar, while pure red (255,0,0)
        // gives 0.2126 and a dark one.
        WindowUtils.setStatusBarLight(this, (Color.blue(readerColor) * 0.0722F + (green * 0.7152F + red * 0.2126F)) / 255 > 0.5F);
        // The first call uses retryCount 0, which is the first configured ad id.
        loadAd();
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.rewardad.RewardAdLoadActivity", "onCreate", false);
    }

    public final AdConfig.BannerRewardConfig getAdConfig() {
        return (AdConfig.BannerRewardConfig) adConfigLazy.getValue();
    }

    public final List<String> getAdIds() {
        return (List) adIdsLazy.getValue();
    }

    public final void loadAd() {
        Logger2.log("bottomBanner_module", SettingsJsonHelper.newStringBuilder("RewardAdLoadActivity.loadAd, getAdIds: ").append(getAdIds()).toString());
        // Example: with three ids, calls use indices 0, 1 and 2, and the fourth call sees 3 >= 3,
        // shows the failure toast and finishes; an empty id list finishes on the first call.
        if (this.retryCount >= getAdIds().size()) {
            StringBuilder message = SettingsJsonHelper.newStringBuilder("RewardAdLoadActivity.loadAd,return .retryCnt=");
            message.append(this.retryCount);
            message.append(" getAdIds: ");
            message.append(getAdIds());
            Logger2.log("bottomBanner_module", message.toString());
            ToastUtils.showToast(R.string.read_ad_load_fail_toast);
            finish();
            return;
        }
        // Reported once per attempt, before the service lookup.
        EventLogParams params = SettingsJsonHelper.newAdEventParams("reward_ads", "adType", "407", "position", "ad_type", "reward_ads", "position", "407");
        params.put("request", 1);
        EventReporter.report("ad_request_start", params);
        IAdSdkAdaptation iAdSdkAdaptation = (IAdSdkAdaptation) ServiceManager.getService(b0.a(IAdSdkAdaptation.class));
        // Without the service no request goes out and retryCount is not advanced.
        if (iAdSdkAdaptation != null) {
            Context context = BaseApplication.getContext();
            // The post-increment reads the current id and moves the counter on, so a later failure
            // callback tries the next id.
            String adId = getAdIds().get(this.retryCount++);
            // Null book or chapter ids become empty strings because the callback constructor
            // rejects null. The configured request timeout goes to the SDK and also into the
            // callback's requestTime.
            iAdSdkAdaptation.loadRewardedAd(context, AdPosition.BANNER_REWARD_AD, adId, new AdRequest.Builder().build(), getAdConfig().getRequestTimeout(), new RewardAdLoadCallback(this, this.bookId != null ? this.bookId : "", this.chapterId != null ? this.chapterId : "", this.chapterOrder, getAdConfig().getFreeAdMinutes(), getAdConfig().getRequestTimeout()));
        }
    }

    /**
     * Left empty so the back key cannot close the screen; it closes only through finish in loadAd
     * or in the success callback.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Handles the load result of one attempt; loadAd builds a new instance for each request.
     */
    public static final class RewardAdLoadCallback implements AdLoadCallback {
        /**
         * Property metadata that activity$delegate.getValue is called with.
         */
        public static final i[] $$delegatedProperties;
        /**
         * Always assigned null; the activity is reached only through activity$delegate.
         */
        public final RewardAdLoadActivity proxy;
        public final WeakDelegate activity$delegate;
        public final String bookId;
        public final String chapterId;
        public final int chapterOrder;
        public final int freeAdMinutes;
        public final AdReportParams oooReportParamsData;
        /**
         * Holds the configured request timeout passed from loadAd, which is also handed to
         * AdReportParams.
         */
        public final long requestTime;

        static {
            t activityProperty = new t(RewardAdLoadCallback.class, "activity", "getActivity()Lcom/fenrivel/novel/advert/readerbottombannerimpl/rewardad/RewardAdLoadActivity;", 0);
            Objects.requireNonNull(b0.a);
            $$delegatedProperties = new i[]{activityProperty};
        }

        public RewardAdLoadCallback(RewardAdLoadActivity proxy, String bookId, String chapterId, int chapterOrder, int freeAdMinutes, long requestTime) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(proxy, "proxy");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookId, "bookId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chapterId, "chapterId");
            this.proxy = null;
            // A weak reference, so a pending load does not keep a closed activity reachable.
            final WeakReference<RewardAdLoadActivity> proxyRef = new WeakReference<>(proxy);
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.chapterOrder = chapterOrder;
            this.freeAdMinutes = freeAdMinutes;
            this.requestTime = requestTime;
            final class ActivityProvider extends Lambda implements kotlin.jvm.functions.Function0 {
                public ActivityProvider() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // Returns null once the activity has been garbage-collected.
                    return proxyRef.get();
                }
            }
            this.activity$delegate = new WeakDelegate(new ActivityProvider());
            AdReportParams reportParams = new AdReportParams(AdSource.ADMOB, "407", "reward_ads", requestTime, null, 16);
            // Marks the request start at the time the params object recorded on construction.
            reportParams.markRequestStart(reportParams.requestStartTime);
            this.oooReportParamsData = reportParams;
        }

        public final RewardAdLoadActivity getActivity() {
            // May return null; every caller checks before using the activity.
            return (RewardAdLoadActivity) this.activity$delegate.getValue($$delegatedProperties[0]);
        }

        @Override
        public void onLoadSuccess(Object obj) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "adObj");
            RewardedAdWrapper ad = (RewardedAdWrapper) obj;
            SingleAppContext.inst(BaseApplication.getContext());
            JSONObject customData = new JSONObject();
            try {
                customData.put("free_ad_minutes", this.freeAdMinutes);
                customData.put("client_app_id", 4171);
                customData.put("platform", "android");
            } catch (JSONException e) {
                // JSONObject.put declares a checked exception; sneakyThrow rethrows it without
                // wrapping.
                throw sneakyThrow(e);
            }
            // Server-side verification gets the device id as the user id, and the JSON string with
            // free minutes, app id and platform as custom data.
            ad.getRewardedAd().setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(TeaAgent.getServerDeviceId()).setCustomData(customData.toString()).build());
            // Set before show, so the ad already has its full-screen callback when it appears.
            ad.getRewardedAd().setFullScreenContentCallback(new RewardFullScreenCallback(this, ad));
            RewardAdLoadActivity activity = getActivity();
            if (activity != null) {
                // If the activity is gone the ad is not shown, yet the success reports below are
                // still sent.
                ad.show(activity, new RewardEarnedListener(this, ad));
            }
            RewardAdLoadActivity activity2 = getActivity();
            if (activity2 != null) {
                // The activity is finished right after show is called, on the success path only.
                activity2.finish();
            }
            AdEventReporter.reportResponseDefault(AdEventReporter.INSTANCE, "reward_ads", "407", true, null, null, null, 0, ad.getReportInfo(), null, null, 888);
            AdReportParams.reportLoadResultDefault(this.oooReportParamsData, false, null, null, 7);
        }

        @Override
        public void onLoadFail(AdLoadError error) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            Logger2.log("bottomBanner_module", "RewardAdLoadActivity.onLoadFail: " + error.message);
            RewardAdLoadActivity activity = getActivity();
            if (activity != null) {
                // Starts the next attempt, which loads the next id or, once all are used, toasts
                // and finishes; the failure reports below run after that call returns.
                activity.loadAd();
            }
            AdEventReporter.reportResponseDefault(AdEventReporter.INSTANCE, "reward_ads", "407", false, error.message, null, null, 0, null, null, null, 1008);
            // Records the failure with the SDK's error code and message.
            this.oooReportParamsData.reportLoadResult(false, error.code, error.message);
        }

        @Override
        public void onLoadStart() {
        }

        // Rethrows a checked exception unchanged, without declaring it
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.rewardad.RewardAdLoadActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.rewardad.RewardAdLoadActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.rewardad.RewardAdLoadActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.rewardad.RewardAdLoadActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.rewardad.RewardAdLoadActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only when the optimizer holds a context is a pre-draw pass forced on the decor view;
        // anything it throws is ignored.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }
}
