/*
 * Handles a fetched task config and decides whether to show the series pendant. It holds the
 * providers and state captured by SeriesPolarisViewImpl.initView and runs as the success callback
 * of the task info fetch there. It checks the show gate, then SeriesPolarisView.canInit, and then
 * either builds and runs a ShowPendantAction or calls the fallback, which fetches short play tasks
 * instead.
 */
package com.fenrivel.novel.feature.ug.series.polaris;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.fenrivel.novel.feature.ug.view.SeriesPolarisView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.biz.feature.ug.series.polaris.PolarisLifeCycle;
import app.core.biz.feature.ug.series.polaris.ShowPendantAction;
import app.core.biz.feature.ug.series.polaris.TaskConfig;
import services.ServiceLocator;

public final class ConfigCallback extends Lambda implements Function1 {
    public final Function0<Boolean> $canShowPendant;
    public final Activity $activity;
    public final Function0<Unit> $onFallback;
    public final Function0<Boolean> $isCoinDialogShowing;
    public final Function0<Pair<Float, Float>> $dragBoundsProvider;
    public final Function0<ViewGroup> $groupProvider;
    public final PolarisLifeCycle $lifeCycle;
    public final SeriesPolarisViewImpl $impl;

    public ConfigCallback(Function0<Boolean> canShowPendant, SeriesPolarisViewImpl impl, Function0<Unit> onFallback, Function0<Boolean> isCoinDialogShowing, Activity activity, PolarisLifeCycle lifeCycle, Function0<? extends ViewGroup> groupProvider, Function0<Pair<Float, Float>> dragBoundsProvider) {
        super(1);
        this.$canShowPendant = canShowPendant;
        this.$impl = impl;
        this.$onFallback = onFallback;
        this.$isCoinDialogShowing = isCoinDialogShowing;
        this.$activity = activity;
        this.$lifeCycle = lifeCycle;
        // groupProvider arrives as a wildcard provider and is stored with an unchecked cast, since
        // it is only passed on to ShowPendantAction.
        this.$groupProvider = (Function0<ViewGroup>) groupProvider;
        this.$dragBoundsProvider = dragBoundsProvider;
    }

    @Override
    public Object invoke(Object obj) {
        TaskConfig taskConfig = (TaskConfig) obj;
        Intrinsics.checkNotNullParameter(taskConfig, "config");
        // When the gate is closed the config is dropped with a log and, unlike the canInit failure
        // below, the fallback is not invoked.
        if (!this.$canShowPendant.invoke().booleanValue()) {
            this.$impl.getLogger().log(6, "showPolarisView fail after fetch task info");
            return Unit.INSTANCE;
        }
        // A config that fails canInit goes to the fallback, which may still show a pendant from a
        // fresh short play task fetch.
        if (!SeriesPolarisView.canInit(taskConfig)) {
            this.$impl.getLogger().log(4, "underTakeView can not init because of condition");
            this.$onFallback.invoke();
            return Unit.INSTANCE;
        }
        ShowPendantAction showPendantAction = new ShowPendantAction(this.$impl,
                this.$activity, this.$lifeCycle, this.$groupProvider, this.$dragBoundsProvider, taskConfig);
        // Restricted tasks are only shown while no lucky-cat popup or coin dialog is up
        if (!((ISeriesPolarisService) ServiceLocator.get(ISeriesPolarisService.class)).isRestrictedTask(taskConfig.taskKey)
                || (!((ILuckyCatLiteService) ServiceLocator.get(ILuckyCatLiteService.class)).isPopupShowing()
                        && !this.$isCoinDialogShowing.invoke().booleanValue())) {
            // If a restricted task meets an open popup or dialog, the action is simply not run,
            // with no fallback and no retry here.
            showPendantAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
