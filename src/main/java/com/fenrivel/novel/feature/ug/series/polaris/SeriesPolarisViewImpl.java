/*
 * Drives the series pendant from a task fetch. initView fetches the current task info for the
 * present watching time, and ConfigCallback handles a successful result. A canInit failure and a
 * fetch error both run a shared fallback. Unless the user closed the pendant, that fallback
 * fetches short play tasks and hands them to PendantShowCallback. The remaining methods pass
 * toggles, watch time, visibility and teardown to pendantView whenever it is non-null. The
 * callback setter and onDestroy manage callBack and the initialized flag.
 */
package com.fenrivel.novel.feature.ug.series.polaris;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenrivel.novel.feature.ug.PolarisTaskMgr;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.core.common.log.TaggedLogger;
import app.core.biz.util.BookMallAnimUtils;
import app.core.biz.feature.ug.store.KvStore;
import app.core.biz.feature.ug.widget.SeriesPendantView;
import app.core.biz.feature.ug.task.TaskInfoFetcher;
import app.core.biz.feature.ug.series.polaris.PendantFailCallback;
import app.core.biz.feature.ug.series.polaris.PendantShowCallback;
import app.core.biz.feature.ug.series.polaris.PendantType;
import app.core.biz.feature.ug.series.polaris.PolarisCallBack;
import app.core.biz.feature.ug.series.polaris.PolarisLifeCycle;
import polaris.TaskType;
import app.core.biz.feature.ug.watch.WatchTimeUtil;

import java.util.Objects;

public final class SeriesPolarisViewImpl implements ISeriesPolarisView {

    public final Lazy loggerDelegate;

    /**
     * Every forwarding method checks this for null and does nothing while no pendant view is held.
     */
    public SeriesPendantView pendantView;

    /**
     * In this class the flag is only cleared, in onDestroy.
     */
    public boolean initialized;

    public PolarisCallBack callBack;

    public SeriesPolarisViewImpl() {
        this.loggerDelegate = BookMallAnimUtils.lazy(LoggerFactory.INSTANCE);
    }

    @Override
    public void initView(Activity activity, final PolarisLifeCycle lifeCycle, final Function0<Boolean> canShowPendant, final Function0<Boolean> isCoinDialogShowing, final Function0<? extends ViewGroup> groupProvider, final Function0<Pair<Float, Float>> dragBoundsProvider) {
        Intrinsics.checkNotNullParameter(lifeCycle, "lifeCycle");
        Intrinsics.checkNotNullParameter(canShowPendant, "canShowPendant");
        Intrinsics.checkNotNullParameter(isCoinDialogShowing, "isCoinDialogShowing");
        // activity and groupProvider are not checked; a null groupProvider is handled in the
        // fallback, which then shows nothing.
        Intrinsics.checkNotNullParameter(dragBoundsProvider, "getDragTopAndBottomDp");
        getLogger().log(4, "initView");
        // Shared by the canInit failure path in ConfigCallback and the fetch error callback below;
        // it reads the container and drag bounds when it runs, not when initView is called.
        final Function0<Unit> onFallback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SeriesPolarisViewImpl seriesPolarisViewImpl = SeriesPolarisViewImpl.this;
                Function0<? extends ViewGroup> provider = groupProvider;
                ViewGroup group = provider != null ? provider.invoke() : null;
                Pair<Float, Float> dragBounds = dragBoundsProvider.invoke();
                Objects.requireNonNull(seriesPolarisViewImpl);
                if (group != null) {
                    KvStore kvStore = KvStore.INSTANCE;
                    // Only a stored Boolean TRUE suppresses the fetch; a missing key or a value of
                    // another type lets it go ahead.
                    Object obj = KvStore.get("key_short_play_pendant_close");
                    if (Intrinsics.areEqual(obj instanceof Boolean ? (Boolean) obj : null, Boolean.TRUE)) {
                        seriesPolarisViewImpl.getLogger().log(4, "close by user");
                    } else {
                        // The task list result goes to PendantShowCallback with the drag bounds
                        // and container read above; a failure goes to PendantFailCallback.
                        PolarisTaskMgr.INSTANCE.fetchTasks(TaskType.TYPE_SHORT_PLAY, false).subscribe(new PendantShowCallback(seriesPolarisViewImpl, dragBounds, group), new PendantFailCallback(seriesPolarisViewImpl));
                    }
                }
                return Unit.INSTANCE;
            }
        };
        // A config result goes to ConfigCallback; an error is logged and falls back to the short
        // play task fetch.
        TaskInfoFetcher.fetch(WatchTimeUtil.getWatchingTime(false, 1), new ConfigCallback(canShowPendant, this, onFallback, isCoinDialogShowing, activity, lifeCycle, groupProvider, dragBoundsProvider), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SeriesPolarisViewImpl.this.getLogger().log(4, "fetchCurrentTaskInfo error");
                onFallback.invoke();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setCallBack(PolarisCallBack callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.callBack = callBack;
    }

    @Override
    public void setPendantEnabled(boolean enabled) {
        SeriesPendantView seriesPendantView = this.pendantView;
        if (seriesPendantView != null) {
            seriesPendantView.setPendantEnabled(enabled);
        }
    }

    @Override
    public PendantType getPendantType() {
        SeriesPendantView seriesPendantView = this.pendantView;
        if (seriesPendantView != null) {
            return seriesPendantView.getPendantType();
        }
        return null;
    }

    public final TaggedLogger getLogger() {
        return (TaggedLogger) this.loggerDelegate.getValue();
    }

    @Override
    public void updateWatchingTime(long watchingTimeMills) {
        // Any value of -1 or below is treated as a request to read the time, so -1 or -5 is
        // replaced by WatchTimeUtil's current watching time before it is logged and forwarded.
        if (watchingTimeMills <= -1) {
            watchingTimeMills = WatchTimeUtil.getWatchingTime(false, 1);
        }
        getLogger().log(4, "notifyUndertakeViewUpdate, watchingTimeMills= %s", Long.valueOf(watchingTimeMills));
        SeriesPendantView seriesPendantView = this.pendantView;
        if (seriesPendantView != null) {
            seriesPendantView.updateWatchingTime(watchingTimeMills);
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the held view, if any, then clears the initialized flag and drops the callback
        // so it is no longer referenced here.
        SeriesPendantView seriesPendantView = this.pendantView;
        if (seriesPendantView != null) {
            seriesPendantView.destroy();
        }
        this.initialized = false;
        this.callBack = null;
    }

    @Override
    public void show(boolean isShow) {
        SeriesPendantView seriesPendantView = this.pendantView;
        if (seriesPendantView != null) {
            seriesPendantView.show(isShow);
        }
    }
}
