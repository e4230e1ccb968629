/*
 * Handles a failed load-more request for one tab scene. It records the error on the request's
 * track mark and tracked request state, then posts an ERROR resource to the view model's
 * loadMoreState. The resource carries the scene with an empty list, so the page can tell which tab
 * failed. Finally it reports the error under "more".
 */
package com.fenrivel.novel.pages.bookmall;

import io.reactivex.functions.Consumer;

import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import app.core.base.model.resource.Resource;
import app.core.novel.bookmall.main.track.TabTrackMark;
import app.core.novel.monitor.error.ErrorReporter;
import app.core.novel.request.state.impl.TrackedRequestState;

public final class ErrorHandler<T> implements Consumer {

    public final TabTrackMark trackMark;

    public final TrackedRequestState requestState;

    public final MallViewModel viewModel;

    public final TabScene tabScene;

    public ErrorHandler(TabTrackMark tabTrackMark, TrackedRequestState trackedRequestState, MallViewModel mallViewModel, TabScene tabScene) {
        this.trackMark = tabTrackMark;
        this.requestState = trackedRequestState;
        this.viewModel = mallViewModel;
        this.tabScene = tabScene;
    }

    @Override
    public void accept(Object obj) {
        // RxJava hands only Throwables to an error consumer, so this cast holds when the handler
        // is used as the error callback of a subscribe.
        Throwable th = (Throwable) obj;
        this.trackMark.markError(th);
        this.requestState.onError(th);
        MallViewModel mallViewModel = this.viewModel;
        // The message is empty rather than null, and the same track mark goes with the resource so
        // observers can link the failure to its request.
        mallViewModel.loadMoreState.postValue(new Resource(Resource.Status.ERROR, new Pair(this.tabScene, EmptyList.INSTANCE), "", this.trackMark));
        ErrorReporter.INSTANCE.report(th, "more", false);
    }
}
