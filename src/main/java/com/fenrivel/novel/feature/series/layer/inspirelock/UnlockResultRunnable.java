/*
 * Runs on the UI thread after an ad closes and shows the result toast. On failure it shows a fixed
 * message. On success it shows a message formatted with the configured unlock count, then reports
 * a watch_ad_success popup show through the mask view.
 */
package com.fenrivel.novel.feature.series.layer.inspirelock;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.series.R;
import com.fenrivel.novel.advert.seriesad.api.SeriesAdApi;

import lib.novel.base.util.ToastUtils;
import common.novel.biz.feature.unlock.api.LockAdConfig;
import services.ServiceLocator;

import kotlin.jvm.internal.Reflection;

public final class UnlockResultRunnable implements Runnable {

    public final boolean isSuccess;
    public final SeriesInspireMaskView maskView;

    @Override
    public final void run() {
        if (!this.isSuccess) {
            ToastUtils.showToastRes(R.string.letter_lockad_fail);
        } else {
            SeriesAdApi adApi = (SeriesAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(SeriesAdApi.class));
            LockAdConfig lockAdConfig;
            // The fallback is 10 when the ad service or its lock config is missing. With a config
            // whose unlockNum is 5, the toast text is formatted with 5 instead.
            int unlockNum = 10;
            if (adApi != null && (lockAdConfig = adApi.getLockAdConfig()) != null) {
                unlockNum = lockAdConfig.unlockNum;
            }
            String string;
            string = BaseApplication.getContext().getString(R.string.letter_lockad_succes, unlockNum);
            ToastUtils.showToast(string);
            SeriesInspireMaskView view = maskView;
            view.reportPopupShow("watch_ad_success");
        }
    }

    public UnlockResultRunnable(boolean isSuccess, SeriesInspireMaskView view) {
        this.isSuccess = isSuccess;
        maskView = view;
    }
}
