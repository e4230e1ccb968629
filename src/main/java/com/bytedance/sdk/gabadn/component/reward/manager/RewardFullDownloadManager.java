/*
 * Supplies the app-download handler for the ad screen and routes taps on the reward bar. init runs
 * the setup once. In single-process mode it first reuses the handler held by SingleAppData, and it
 * falls back to the factory whenever no handler is found. Until init runs, getDownloadHandler
 * returns null and every bar tap goes to the reporter's full click report. RewardFullReportManager
 * attaches the handler to its click listener only when it is non-null, so init must come first for
 * that link to be made.
 */
package com.bytedance.sdk.gabadn.component.reward.manager;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.utils.ResourceHelp;
import com.bytedance.sdk.gabadn.core.SingleAppData;
import com.bytedance.sdk.gabadn.core.adlistener.InteractionListener;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;
import com.bytedance.sdk.gabadn.multipro.MultiGlobalInfo;

import f.c.s0.a.c.a.d.AppDownloadHandlerFactory;
import f.m.a.a.a.a.AppDownloadHandlerImpl;
import f.m.a.a.a.a.AppDownloadHandler;

import org.json.JSONObject;

public class RewardFullDownloadManager {
    private final RewardFullContext adContext;
    private final MaterialMeta mMaterialMeta;
    private final String mTag;
    public AppDownloadHandler mTTAppDownloadHandler;

    private boolean isInit;

    public RewardFullDownloadManager(RewardFullContext fullContext) {
        this.adContext = fullContext;
        this.mMaterialMeta = fullContext.materialMeta;
        this.mTag = fullContext.mTag;
    }

    /**
     * The singleton lookup is skipped in multi-process mode, where the handler is always built by
     * the factory for this activity.
     */
    private void initNormal() {
        if (!MultiGlobalInfo.isSupportMultiProcess()) {
            mTTAppDownloadHandler = SingleAppData.inst().getTTAppDownloadHandler();
        }
        if (mTTAppDownloadHandler == null) {
            mTTAppDownloadHandler = AppDownloadHandlerFactory.create(adContext.activity, mMaterialMeta, mTag);
        }
    }


    public AppDownloadHandler getDownloadHandler() {
        return mTTAppDownloadHandler;
    }

    /**
     * Repeated calls are ignored, so an existing handler is never replaced.
     */
    public void init() {
        if (isInit) {
            return;
        }
        isInit = true;
        initNormal();
    }

    /**
     * Requires the handler to be an AppDownloadHandlerImpl, since it is cast before starting.
     */
    public void onDownloadStart() {
        if (null != mTTAppDownloadHandler) {
            AppDownloadHandlerImpl appDownloadHandler = (AppDownloadHandlerImpl) mTTAppDownloadHandler;
            appDownloadHandler.start();
        }
    }

    /**
     * With a handler, taps on the score, comment count, app name or icon views send one named
     * event each, and taps on any other view send nothing. Without a handler, every tap goes to
     * onClickReport with its coordinates and touch data. View ids are looked up by resource name
     * on each call.
     */
    public void reportOnRewardBarClick(View view, float x, float y, float rawX, float rawY,
                                       SparseArray<InteractionListener.TouchParam> touchParams, int clickPosition, int clickArea, int clickTarget, DownloadReporter reporter) {
        if (mTTAppDownloadHandler != null) {
            int viewId = view.getId();
            if (viewId == ResourceHelp.id(adContext.activity, "tt_rb_score")) {
                reporter.reportData("click_play_star_level", null);
                return;
            }
            if (viewId == ResourceHelp.id(adContext.activity, "tt_comment_vertical")) {
                reporter.reportData("click_play_star_nums", null);
                return;
            }
            if (viewId == ResourceHelp.id(adContext.activity, "tt_reward_ad_appname")) {
                reporter.reportData("click_play_source", null);
                return;
            }
            if (viewId == ResourceHelp.id(adContext.activity, "tt_reward_ad_icon")) {
                reporter.reportData("click_play_logo", null);
                return;
            }

        } else {
            reporter.onClickReport(view, x, y, rawX, rawY, touchParams, clickPosition, clickArea, clickTarget);
        }
    }

    /**
     * Lets the caller decide how named events and raw clicks are reported.
     */
    public interface DownloadReporter {
        void reportData(String key, JSONObject extra);

        void onClickReport(View view, float x, float y, float rawX, float rawY,
                           SparseArray<InteractionListener.TouchParam> touchParams, int clickPosition, int clickArea, int clickTarget);
    }
}
