/*
 * Contract for the series pendant view: one initialization with providers for the display gates,
 * container and drag bounds, then pendant toggles, watch time updates, visibility and teardown.
 */
package com.fenrivel.novel.feature.ug.series.polaris;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.Pair;

import app.core.biz.feature.ug.series.polaris.PolarisLifeCycle;
import app.core.biz.feature.ug.series.polaris.PendantType;
import app.core.biz.feature.ug.series.polaris.PolarisCallBack;
import app.core.biz.service.IBaseView;

import kotlin.jvm.functions.Function0;

public interface ISeriesPolarisView extends IBaseView {

    void initView(Activity activity, PolarisLifeCycle lifeCycle,
            Function0<Boolean> canShowPendant, Function0<Boolean> isCoinDialogShowing,
            Function0<? extends ViewGroup> groupProvider, Function0<Pair<Float, Float>> getDragTopAndBottomDp);

    void setCallBack(PolarisCallBack callBack);

    void setPendantEnabled(boolean enabled);

    PendantType getPendantType();

    /**
     * SeriesPolarisViewImpl takes any value of -1 or below as a request to read the current
     * watching time itself.
     */
    void updateWatchingTime(long watchingTimeMills);

    void onDestroy();

    void show(boolean isShow);
}
