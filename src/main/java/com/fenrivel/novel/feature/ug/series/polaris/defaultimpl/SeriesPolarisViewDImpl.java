/*
 * No-op implementation of ISeriesPolarisView. initView and setCallBack only check that their
 * non-null parameters are non-null, the other methods do nothing, and getPendantType always
 * returns null, so callers get no pendant and no callbacks.
 */
package com.fenrivel.novel.feature.ug.series.polaris.defaultimpl;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisView;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.core.biz.feature.ug.series.polaris.PolarisLifeCycle;
import app.core.biz.feature.ug.series.polaris.PendantType;
import app.core.biz.feature.ug.series.polaris.PolarisCallBack;

public final class SeriesPolarisViewDImpl implements ISeriesPolarisView {
    /**
     * Checks the same parameters as SeriesPolarisViewImpl.initView, so a null argument fails the
     * same way here even though nothing is shown.
     */
    @Override
    public void initView(Activity activity, PolarisLifeCycle lifeCycle, Function0<Boolean> canShowPendant, Function0<Boolean> isCoinDialogShowing, Function0<? extends ViewGroup> groupProvider, Function0<Pair<Float, Float>> getDragTopAndBottomDp) {
        Intrinsics.checkNotNullParameter(lifeCycle, "lifeCycle");
        Intrinsics.checkNotNullParameter(canShowPendant, "canShowPendant");
        Intrinsics.checkNotNullParameter(isCoinDialogShowing, "isCoinDialogShowing");
        Intrinsics.checkNotNullParameter(getDragTopAndBottomDp, "getDragTopAndBottomDp");
    }

    @Override
    public void setCallBack(PolarisCallBack callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
    }

    @Override
    public void setPendantEnabled(boolean enabled) {
    }

    /**
     * Matches SeriesPolarisViewImpl when it holds no pendant view.
     */
    @Override
    public PendantType getPendantType() {
        return null;
    }

    @Override
    public void updateWatchingTime(long watchingTimeMills) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void show(boolean isShow) {
    }
}
