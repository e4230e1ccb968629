/*
 * Keeps the book mall page's LiveData streams and the subscriptions still running for each tab
 * scene. loadTab fetches a whole tab. Before it does, it cancels the load-more, first-page and
 * page-range requests of that scene, or of every scene when the scene is Unkown, and it keeps its
 * own subscription in tabDisposables. loadMore and loadPagesMore fetch further content, refusing
 * to start while a matching request for the scene is still running. onRequestSuccess and
 * onRequestFailed post results and errors to tabData and cellState, skipping any result whose
 * ChainRequestState was already handled. All per-scene maps are only overwritten, never cleared
 * here, so running checks always test isDisposed or isRunning.
 */
package com.fenrivel.novel.pages.bookmall;

import android.app.Activity;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.base.viewmodel.OptMutableLiveData;
import com.fenrivel.baselib.base.viewmodel.OptStatusMutableLiveData;
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.launch.LaunchExperimentHelper;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.NovelCellChangeScene;
import com.fenrivel.novel.rpc.model.SearchScrollItem;
import com.fenrivel.novel.rpc.model.TabScene;

import app.common.tools.net.NetworkUtils;
import app.core.base.launch.ExpFlags;
import app.core.base.launch.LaunchTrace;
import lib.novel.base.util.AppLogger;
import lib.novel.base.event.EventParams;
import app.core.base.model.resource.Resource;
import app.core.base.rpc.error.ErrorCodeException;
import app.core.base.task.concurrent.ConcurrentRequest;
import app.core.base.task.concurrent.RequestTask;
import app.core.base.task.concurrent.TaskErrorHandler;
import app.core.base.task.concurrent.TaskSuccessHandler;
import app.core.base.thread.SchedulerProvider;
import app.core.novel.activity.AppActivityManager;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.bookmall.main.FirstPageMoreErrorHandler;
import app.core.novel.bookmall.main.FirstPageMoreSuccessHandler;
import app.core.novel.bookmall.main.LegalCheck;
import app.core.novel.bookmall.main.LoadMonitor;
import app.core.novel.bookmall.main.PageLoadErrorHandler;
import app.core.novel.bookmall.main.PageLoadSuccessHandler;
import lib.novel.biz.pages.bookmall.RefreshReason;
import app.core.novel.bookmall.main.TabLoadErrorHandler;
import app.core.novel.bookmall.main.TabLoadSuccessHandler;
import app.core.feature.mall.ui.card.model.BookCardData;
import app.core.novel.bookmall.main.preference.strategy.PreferenceStrategy;
import app.core.novel.bookmall.main.preload.BookMallPreloader;
import app.core.novel.bookmall.main.repository.BookMallRepository;
import app.core.novel.bookmall.main.repository.ListMapper;
import lib.novel.biz.pages.bookmall.tab.BookMallTab;
import app.core.novel.bookmall.main.tab.TabConfigProvider;
import app.core.novel.bookmall.main.track.CellTrackMark;
import app.core.novel.bookmall.main.track.ChainTrackMark;
import app.core.novel.bookmall.main.track.LoadMoreTrackMark;
import app.core.novel.bookmall.main.track.TabTrackMark;
import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.main.track.TrackMarkInfo;
import app.core.novel.bookmall.main.track.info.PageRange;
import app.core.novel.config.AppConfig;
import app.core.novel.request.state.RequestState;
import app.core.novel.request.state.impl.ChainRequestState;
import app.core.novel.request.state.impl.DefaultRequestState;
import app.core.novel.request.state.impl.TrackedRequestState;
import app.core.novel.settings.experiment.mb.MallSwitch;
import app.core.novel.util.BookMallAnimUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import lib.novel.base.event.result.RequestResult;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MallViewModel extends ViewModel {
    public Disposable disposable;
    public final BookMallRepository repository = BookMallRepository.create();
    public final int experimentMode = LaunchExperimentHelper.Companion.getInstance().getMode();
    /**
     * Both streams get a flag that is true only when experimentMode is 2 or 3; the other streams
     * are plain.
     */
    public final MutableLiveData<Pair<TabScene, List<BookMallTab>>> tabData = new OptMutableLiveData(this.experimentMode == 2 || this.experimentMode == 3);
    public final StatusMutableLiveData<Pair<TabScene, List<BookMallData>>> cellState = new OptStatusMutableLiveData(this.experimentMode == 2 || this.experimentMode == 3);
    /**
     * Fed by loadMore: SUCCESS with the scene and new cells, or ERROR with the scene and an empty
     * list from ErrorHandler.
     */
    public final StatusMutableLiveData<Pair<TabScene, List<BookMallData>>> loadMoreState = new StatusMutableLiveData<>();
    public final MutableLiveData<SearchScrollItem> searchScroll = new MutableLiveData<>();
    /** The running request of the search bar's carousel words, if any. */
    public Disposable searchScrollDisposable;
    /** Told when a refresh ends apart from the cell streams; none unless a page gives one. */
    public LiveData<Object> refreshFinished;
    /** The user's info as last loaded; the page refreshes what depends on it. */
    public final MutableLiveData<RequestResult> userInfoData = new MutableLiveData<>();
    public final StatusMutableLiveData<Pair<TabScene, List<BookMallData>>> firstPageState = new StatusMutableLiveData<>();
    /**
     * Keyed by scene in insertion order; loadTab reads this to skip a duplicate tab load and
     * writes the new subscription back.
     */
    public final Map<TabScene, Disposable> tabDisposables = new LinkedHashMap();
    public final Map<TabScene, Disposable> loadMoreDisposables = new LinkedHashMap();
    public Map<TabScene, Long> tabTimestamps = new LinkedHashMap();
    public final Map<TabScene, Disposable> firstPageDisposables = new LinkedHashMap();
    /**
     * Page-range requests built by loadPagesMore; loadTab cancels them and loadPagesMore refuses
     * to start while one isRunning.
     */
    public final Map<TabScene, ConcurrentRequest<?>> pageTasks = new LinkedHashMap();

    /**
     * Null entries and ones already disposed are skipped, so callers may pass map values that were
     * never set or have finished.
     */
    public final void disposeAll(Collection<Disposable> disposables) {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Returns false without doing anything when a load-more for the same scene is still running,
     * and true once a new subscription is stored.
     */
    public final boolean loadMore(BookCardData lastCellModel, TabScene tabScene) {
        TabTrackMark requestTrackMark = new TabTrackMark();
        TrackedRequestState state = new TrackedRequestState();
        requestTrackMark.setRequestState(state);
        Disposable disposable = this.loadMoreDisposables.get(tabScene);
        if (disposable != null && !disposable.isDisposed()) {
            AppLogger.d("MallViewModel", "ignore current request for another loadmore request is running");
            return false;
        }
        BookMallRepository repository = this.repository;
        Observable observable;
        // Offline, no request is built; the error still goes through the same subscription, so
        // ErrorHandler posts the ERROR state just as for a failed call.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            observable = Observable.error(new ErrorCodeException(19671003, "Not Network"));
        } else {
            int limit = lastCellModel.getPageSize();
            GetCellChangeRequest request = new GetCellChangeRequest();
            request.cellId = lastCellModel.getCellId();
            request.changeType = NovelCellChangeScene.EXCHANGE;
            CellViewData cell = lastCellModel.getCell();
            // The next page starts where the card's cell says it ends, for example nextOffset 20
            // gives offset 20; with no cell it falls back to 10.
            request.offset = cell != null ? cell.nextOffset : 10L;
            request.limit = limit;
            request.timeZone = AppConfig.getInstance().getTimeZone();
            request.tabScene = tabScene;
            // Fails with a NullPointerException if no strategy instance exists; the strategy field
            // itself is always set to 0.
            Objects.requireNonNull(PreferenceStrategy.getInstance());
            request.preferenceStrategy = 0;
            request.preferenceList = repository.buildPreferenceList(AppConfig.getInstance().getReadingPreferences());
            String sessionId = lastCellModel.getSessionId();
            // A null session id leaves the request's own default in place.
            if (sessionId != null) {
                request.sessionId = sessionId;
            }
            requestTrackMark.markRequestStart();
            observable = BookMallAnimUtils.requestCellChange(request).map(new ListMapper<>(requestTrackMark, tabScene, lastCellModel));
        }
        // Results arrive on the main thread; success posts the scene paired with the mapped list
        // and the same track mark as the request.
        Disposable subscribe = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                list -> loadMoreState.postValue(new Resource(Resource.Status.SUCCESS, new Pair(tabScene, list), null, requestTrackMark)),
                new ErrorHandler(requestTrackMark, state, this, tabScene));
        // Stored so a second call sees it running, and so loadTab can dispose it when the tab
        // reloads.
        this.loadMoreDisposables.put(tabScene, subscribe);
        return true;
    }

    /**
     * Reloads with scene Unkown, which makes loadTab cancel load-more, first-page and page
     * requests of every scene, and always cancels a running Unkown tab load. Mask 32 sets only bit
     * 0x20, so the reason becomes DEFAULT. The passed state, timestamp and track mark are kept,
     * bookMallTabDefault stays false, and fromPreloader stays true.
     */
    public final void reloadTab(TrackMark requestTrackMark, long timestamp, ChainRequestState requestState) {
        if (BookMallPreloader.getState().enabled) {
            Objects.requireNonNull(LoadMonitor.getInstance());
        }
        TabScene tabScene = TabScene.Unkown;
        if (BookMallPreloader.getState().enabled) {
            Objects.requireNonNull(LoadMonitor.getInstance());
        }
        loadTab(this, requestState, true, tabScene, requestTrackMark, timestamp, null, false, true, 32);
    }

    /**
     * Posts a successful tab result unless the request was already handled or intercepted; in
     * those cases only onIntercepted runs and nothing is posted.
     */
    public final void onRequestSuccess(Pair<? extends TabScene, ? extends List<? extends BookMallData>> pair, boolean isInit, TrackMark requestTrackMark) {
        AppLogger.d("MallViewModel", "requestSuccess: isInit = " + isInit);
        RequestState requestState = requestTrackMark != null ? requestTrackMark.requestState : null;
        ChainRequestState chainRequestState = requestState instanceof ChainRequestState ? (ChainRequestState) requestState : null;
        if (chainRequestState != null && chainRequestState.handled) {
            requestTrackMark.onIntercepted(this);
            return;
        }
        boolean handled = chainRequestState != null ? chainRequestState.handled : false;
        // Marking the chained state handled makes any later result for the same state take the
        // early return above.
        if (chainRequestState != null) {
            chainRequestState.handled = true;
        }
        if (!handled) {
            CellTrackMark cellTrackMark = requestTrackMark instanceof CellTrackMark ? (CellTrackMark) requestTrackMark : null;
            if (cellTrackMark != null && cellTrackMark.isCellRequest) {
                LaunchTrace.hasCellRequest = true;
            }
            // A firstDataTime of zero means not yet recorded, so only the first result before
            // launch finishes sets it.
            if (!LaunchTrace.launchFinished && LaunchTrace.firstDataTime == 0L) {
                LaunchTrace.firstDataTime = SystemClock.elapsedRealtime();
            }
        }
        if (requestTrackMark != null && requestTrackMark.intercepted) {
            requestTrackMark.onIntercepted(this);
            return;
        }
        // An initial load also publishes the configured tab list, paired with the scene from the
        // result.
        if (isInit) {
            List tabs = TabConfigProvider.getInstance().getTabs();
            this.tabData.postValue(new Pair(pair.getFirst(), tabs));
        }
        if (requestTrackMark != null) {
            TrackMark.markSuccess(requestTrackMark, pair.getSecond(), null, 2, null);
        }
        this.cellState.postValue(new Resource(Resource.Status.SUCCESS, pair, null, requestTrackMark));
    }

    // Bits of mask select default values for the optional arguments.
    public static void loadTab(MallViewModel model, RequestState requestState, boolean shouldCancelTheSameRequest, TabScene tabScene, TrackMark trackMark, long timestamp, RefreshReason refreshReason, boolean bookMallTabDefault, boolean fromPreloader, int mask) {
        String tabName = null;
        // Worked example for mask 32 from reloadTab: bits 1, 2, 8 and 0x10 are clear, so the
        // state, cancel flag, track mark and timestamp are kept. Bit 0x20 is set, so the reason
        // becomes DEFAULT whatever was passed.
        RequestState state = (mask & 1) != 0 ? null : requestState;
        boolean cancelRunning = (mask & 2) != 0 ? false : shouldCancelTheSameRequest;
        TrackMark requestTrackMark = (mask & 8) != 0 ? new ChainTrackMark(null, null, null, null, null, 31) : trackMark;
        long requestTime = (mask & 0x10) != 0 ? System.currentTimeMillis() : timestamp;
        RefreshReason reason = (mask & 0x20) != 0 ? RefreshReason.DEFAULT : refreshReason;
        if ((mask & 0x40) != 0) {
            bookMallTabDefault = false;
        }
        if ((mask & 0x80) != 0) {
            fromPreloader = false;
        }
        // After a cancel the old subscription reports isDisposed, so the new load proceeds.
        // Without cancel, a still-running load for the scene turns this call into a log line only.
        Disposable running = model.tabDisposables.get(tabScene);
        if (cancelRunning && running != null) {
            running.dispose();
        }
        if (running != null && !running.isDisposed()) {
            AppLogger.d("MallViewModel", "ignore current request for another loadTab request is running");
        } else {
            // Unkown cancels follow-up requests of all scenes, collected into one set so a
            // subscription in both maps is disposed once. Tab loads of other scenes are left
            // running.
            if (TabScene.Unkown == tabScene) {
                Set<Disposable> disposables = new LinkedHashSet<>();
                Iterator<Disposable> loadMoreIterator = model.loadMoreDisposables.values().iterator();
                while (loadMoreIterator.hasNext()) {
                    disposables.add(loadMoreIterator.next());
                }
                Iterator<Disposable> firstPageIterator = model.firstPageDisposables.values().iterator();
                while (firstPageIterator.hasNext()) {
                    disposables.add(firstPageIterator.next());
                }
                model.disposeAll(disposables);
                Iterator<ConcurrentRequest<?>> taskIterator = model.pageTasks.values().iterator();
                while (taskIterator.hasNext()) {
                    taskIterator.next().cancel();
                }
                AppLogger.d("MallViewModel", "disposeOtherRequest: cancel request when tabScene is unknown");
            } else {
                // For a named scene only that scene's first-page, load-more and page-range
                // requests are cancelled.
                model.disposeAll(BookMallAnimUtils.toDisposables(new Disposable[]{model.firstPageDisposables.get(tabScene), model.loadMoreDisposables.get(tabScene)}));
                ConcurrentRequest<?> concurrentRequest = model.pageTasks.get(tabScene);
                if (concurrentRequest != null) {
                    concurrentRequest.cancel();
                }
            }
            // The state is null when mask bit 1 is set.
            requestTrackMark.setRequestState(state);
            // The category name stays null unless the top activity is MainFragmentActivity with a
            // book mall fragment.
            Activity topActivity = AppActivityManager.getInstance().getTopActivity();
            MainFragmentActivity mainFragmentActivity = topActivity instanceof MainFragmentActivity ? (MainFragmentActivity) topActivity : null;
            if (mainFragmentActivity != null) {
                AbsBookMallFragment fragment = mainFragmentActivity.getBookMallFragment();
                if (fragment != null) {
                    tabName = fragment.getTabName();
                }
            }
            EventParams eventParams = (EventParams) requestTrackMark.eventParams.getValue();
            eventParams.put("refresh_type", reason.getReason());
            eventParams.put("category_name", tabName);
            Scheduler observeScheduler;
            // Results are observed off the main thread only for preloader loads with MallSwitch
            // enabled; every other case uses the main thread.
            if (fromPreloader) {
                MallSwitch mallSwitch = MallSwitch.instance;
                if (mallSwitch == null) {
                    // The switch is built once from these flags and then reused; unboxing throws
                    // if any flag is null.
                    Boolean asyncLoadEnabled = ExpFlags.asyncLoadEnabled;
                    Boolean asyncParseEnabled = ExpFlags.asyncParseEnabled;
                    Boolean asyncBindEnabled = ExpFlags.asyncBindEnabled;
                    mallSwitch = MallSwitch.instance = new MallSwitch(true, asyncLoadEnabled.booleanValue(), asyncParseEnabled.booleanValue(),
                            asyncBindEnabled.booleanValue());
                }
                if (mallSwitch.isEnabled()) {
                    observeScheduler = SchedulerProvider.background();
                } else {
                    observeScheduler = AndroidSchedulers.mainThread();
                }
            } else {
                observeScheduler = AndroidSchedulers.mainThread();
            }
            BookMallRepository bookMallRepository = model.repository;
            Disposable subscribe = bookMallRepository.fetchMallTab(tabScene, requestTrackMark, reason, bookMallTabDefault).subscribeOn(Schedulers.io()).observeOn(observeScheduler)
                    .subscribe(new TabLoadSuccessHandler(fromPreloader, bookMallTabDefault, requestTime, state, model, tabScene, requestTrackMark, reason),
                            new TabLoadErrorHandler(fromPreloader, bookMallTabDefault, requestTime, state, model, tabScene, requestTrackMark));
            // Replaces the previous entry for the scene, so the next loadTab checks this
            // subscription.
            model.tabDisposables.put(tabScene, subscribe);
        }
    }

    /** loadPagesMore under the compiled name that the tab pages call. */
    public static boolean loadFirstPageMore$default(MallViewModel model, TabScene tabScene, TrackMark lastRequestTrackMark, Long timestamp, int mask) {
        return loadPagesMore(model, tabScene, lastRequestTrackMark, timestamp, mask);
    }

    /**
     * Takes one of two paths. When the last track mark is a ChainTrackMark with a page range, it
     * runs one fetch per page as a ConcurrentRequest stored in pageTasks. Otherwise it runs a
     * single next-page fetch tracked in firstPageDisposables. It returns false only when refused
     * because a request is running.
     */
    public static boolean loadPagesMore(MallViewModel model, TabScene tabScene, TrackMark lastRequestTrackMark, Long timestamp, int mask) {
        TrackMark previousTrackMark = lastRequestTrackMark;
        RequestTask previousTask = null;
        ChainTrackMark chainTrackMark = lastRequestTrackMark instanceof ChainTrackMark ? (ChainTrackMark) lastRequestTrackMark : null;
        int index = 0;
        PageRange pageRange;
        // The range path only checks pageTasks; a running single first-page fetch does not block
        // it.
        if (chainTrackMark != null && (pageRange = chainTrackMark.getPageRange()) != null) {
            ConcurrentRequest runningRequest = model.pageTasks.get(tabScene);
            if (runningRequest != null && runningRequest.isRunning()) {
                return false;
            }
            // One request per page of the remaining range, chained one after another.
            ArrayList tasks = new ArrayList<>();
            ArrayList trackMarks = new ArrayList<>();
            // Example: start 0, end 30, step 10 builds marks for offsets 0, 10 and 20, and 30 is
            // excluded. Each mark takes the previous one as its parent, the first taking
            // lastRequestTrackMark. With start at or past end no tasks are made, yet the request
            // is still stored.
            long offset = pageRange.start;
            while (offset < pageRange.end) {
                LoadMoreTrackMark trackMark = new LoadMoreTrackMark(pageRange.cellId, Long.valueOf(offset), null, null, previousTrackMark, 12);
                trackMark.fromLoadMore = true;
                trackMark.setRequestState(new DefaultRequestState());
                trackMarks.add(trackMark);
                trackMark.sourcePageKey = lastRequestTrackMark.pageKey;
                BookMallRepository repository = model.repository;
                // singleOrError makes each page fail unless the fetch emits exactly one item.
                Single<Pair<TabScene, List<BookMallData>>> single = repository.fetchMallTab(tabScene, trackMark, RefreshReason.FIRST_PAGE_MORE_REQUEST,
                        false).singleOrError();
                tasks.add(single);
                offset += pageRange.step;
                previousTrackMark = trackMark;
            }
            // The success and error handlers share this holder and the list of marks, so both see
            // the same collected result.
            Ref.ObjectRef resultRef = new Ref.ObjectRef();
            ConcurrentRequest request = new ConcurrentRequest<>(new PageLoadSuccessHandler(trackMarks, resultRef, model, tabScene), new PageLoadErrorHandler(trackMarks, resultRef, model, tabScene));
            request.subscribeScheduler = Schedulers.io();
            request.observeScheduler = AndroidSchedulers.mainThread();
            request.ordered = true;
            request.legalCheck = LegalCheck.INSTANCE;
            List requestTasks = request.tasks;
            for (Object item : tasks) {
                // Task indices start at 1, so with three pages the tasks get 1, 2 and 3.
                int taskIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Single source = (Single) item;
                RequestTask task = new RequestTask<>(source, taskIndex, request.successHandler, request.errorHandler);
                task.observeScheduler = request.observeScheduler;
                task.subscribeScheduler = request.subscribeScheduler;
                task.legalCheck = request.legalCheck;
                task.ordered = request.ordered;
                requestTasks.add(task);
                index = taskIndex;
            }
            // Every task is subscribed inside this loop, so all page fetches start here. Each
            // task's previous link, and the next link of the one before it, are set before its own
            // subscribe.
            for (RequestTask task : (List<RequestTask>) requestTasks) {
                if (previousTask != null) {
                    previousTask.next = task;
                }
                task.previous = previousTask;
                Single source = task.source;
                Scheduler subscribeScheduler = task.subscribeScheduler;
                if (subscribeScheduler == null) {
                    subscribeScheduler = Schedulers.io();
                }
                Single subscribed = source.subscribeOn(subscribeScheduler);
                Scheduler observeScheduler = task.observeScheduler;
                if (observeScheduler == null) {
                    observeScheduler = AndroidSchedulers.mainThread();
                }
                task.disposable = subscribed.observeOn(observeScheduler).subscribe(new TaskSuccessHandler<>(task), new TaskErrorHandler<>(task));
                previousTask = task;
            }
            // Stored only after every task is subscribed, so isRunning checks from later calls see
            // the whole request.
            model.pageTasks.put(tabScene, request);
        } else {
            // An intercepted last mark skips the running checks, and its subscription is not
            // stored. Such a fetch can run beside another and is not cancelled by loadTab.
            boolean intercepted = lastRequestTrackMark.intercepted;
            if (!intercepted) {
                Disposable running = model.firstPageDisposables.get(tabScene);
                if (running != null && !running.isDisposed()) {
                    AppLogger.d("MallViewModel", "ignore current request for another loadFirstPageMore request is running");
                    return false;
                }
                ConcurrentRequest runningRequest = model.pageTasks.get(tabScene);
                if (runningRequest != null && runningRequest.isRunning()) {
                    return false;
                }
            }
            AppLogger.d("MallViewModel", "loadFirstPageMore: start load more first page");
            TrackMarkInfo info = lastRequestTrackMark.pageInfo;
            LoadMoreTrackMark trackMark;
            // Page info gives the cell id and offset to continue from; without it the mark uses
            // its defaults.
            if (info != null) {
                trackMark = new LoadMoreTrackMark(info.cellId, info.offset, null, null, lastRequestTrackMark);
            } else {
                trackMark = new LoadMoreTrackMark(null, null, null, null, lastRequestTrackMark, 15);
            }
            DefaultRequestState requestState = new DefaultRequestState();
            trackMark.setRequestState(requestState);
            trackMark.sourcePageKey = lastRequestTrackMark.pageKey;
            BookMallRepository repository = model.repository;
            Disposable subscribe = repository.fetchMallTab(tabScene, trackMark, RefreshReason.FIRST_PAGE_MORE_REQUEST, false).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FirstPageMoreSuccessHandler(intercepted, trackMark, model, tabScene), new FirstPageMoreErrorHandler(intercepted, requestState, model, tabScene, trackMark));
            if (!intercepted) {
                model.firstPageDisposables.put(tabScene, subscribe);
            }
        }
        return true;
    }

    public static void onRequestFailed(MallViewModel mallViewModel, TabScene tabScene, TrackMark trackMark, Integer messageResId, String message, int mask) {
        // Mask bits 2, 4 and 8 null the track mark, resource id and message. For example, mask 12
        // posts an error with a null message.
        if ((mask & 2) != 0) {
            trackMark = null;
        }
        if ((mask & 4) != 0) {
            messageResId = null;
        }
        if ((mask & 8) != 0) {
            message = null;
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        AppLogger.d("MallViewModel", "requestFailed: tabScene = " + tabScene);
        RequestState requestState = trackMark != null ? trackMark.requestState : null;
        ChainRequestState chainRequestState = requestState instanceof ChainRequestState ? (ChainRequestState) requestState : null;
        // A chained request already handled posts nothing. Otherwise an Unkown scene also clears
        // tabData, and a resource id takes precedence over the plain message.
        if (!(chainRequestState != null && chainRequestState.handled)) {
            if (tabScene == TabScene.Unkown) {
                mallViewModel.tabData.postValue(null);
            }
            if (messageResId != null) {
                mallViewModel.cellState.postValue(new Resource(Resource.Status.ERROR, new Pair(tabScene, emptyList), BaseApplication.getContext().getString(messageResId.intValue()), trackMark));
            } else {
                mallViewModel.cellState.postValue(new Resource(Resource.Status.ERROR, new Pair(tabScene, emptyList), message, trackMark));
            }
        }
    }
}
