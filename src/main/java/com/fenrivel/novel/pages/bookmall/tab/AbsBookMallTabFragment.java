/*
 * Drives one tab of the book mall: it builds a vertical list once, wrapped in a status layout
 * (plain, skeleton, or prebuilt skeleton view), and registers cell holder factories on a
 * BookMallRecyclerClient. It then observes four MallViewModel LiveData streams, for refresh end,
 * first page, first-page continuation and load-more, filtering each result by tab scene before
 * replacing or appending list data. Scroll and visibility callbacks call loadMore, which first
 * tries to continue the first page and only then asks for more from the last cell. Volatile flags
 * shared by the observers and scroll paths keep a second request from starting while one is
 * pending.
 */
package com.fenrivel.novel.pages.bookmall.tab;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.belnevio.fluency.monitor.FluencyMonitorContext;
import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRvAdapter;
import com.belnevio.fluency.monitor.recyclerview.AbsMonitorScrollListener;
import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.baselib.widget.refresh.SuperSwipeRefreshLayout;
import com.fenrivel.novel.base.view.fountain.AbsViewFountainFragment;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.pages.bookmall.BookMallHolderReportHelper$notifyScrollChange$1;
import com.fenrivel.novel.pages.bookmall.BookMallRecyclerClient;
import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteHeaderHolder;
import com.fenrivel.novel.pages.bookmall.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout;
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;
import com.fenrivel.novel.platform.baseres.widget.skeleton.LightSkeletonCommonLayout;
import com.fenrivel.novel.platform.baseres.widget.skeleton.LightSkeletonCommonLayout$Companion$createInstance$2;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.TabScene;
import com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime;
import com.fenrivel.novel.ssconfig.settings.v467.IViewfountainSettingsConfig;
import com.fenrivel.novel.widget.FixAppBarLayout;
import com.fenrivel.novel.widget.FixRecyclerView;

import e.books.reading.apps.R;
import e.books.reading.apps.databinding.FragmentBookmallCommonTabBinding;

import app.common.util.ui.CommonUtils;
import shared.novel.base.adapter.recycler.HolderFactory;
import app.novel.base.adapter.factory.TypedHolderFactory;
import lib.novel.base.report.EventReporter;
import app.novel.base.fps.FpsMonitor;
import app.novel.base.launch.LaunchFlags;
import app.novel.base.launch.LaunchTimes;
import app.novel.base.launch.NovelLaunchTimes;
import lib.novel.base.util.AppLogger;
import lib.novel.base.event.EventParams;
import app.core.base.model.resource.Resource;
import app.novel.base.net.error.ApiException;
import app.novel.base.scheduler.SchedulerProvider;
import app.novel.base.task.TaskDispatcher;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.main.pages.mall.BookMallHolderReportHelper;
import app.novel.main.pages.mall.FirstPageErrorConsumer;
import app.novel.main.pages.mall.FirstPageSuccessConsumer;
import lib.novel.biz.pages.bookmall.RefreshReason;
import app.novel.main.pages.mall.cache.FirstScreenCache;
import app.novel.main.pages.mall.cell.BannerCellFactory;
import app.novel.main.pages.mall.cell.BlockCellFactory;
import app.novel.main.pages.mall.cell.BoardCellFactory;
import app.novel.main.pages.mall.cell.CardCellFactory;
import app.novel.main.pages.mall.cell.ColumnCellFactory;
import app.novel.main.pages.mall.cell.ComicAwareCellFactory;
import app.novel.main.pages.mall.cell.FeedCellFactory;
import app.novel.main.pages.mall.cell.FeedDoubleCellFactory;
import app.novel.main.pages.mall.cell.FeedTripleCellFactory;
import app.novel.main.pages.mall.cell.GridCellFactory;
import app.novel.main.pages.mall.cell.MallCellFactory;
import app.novel.main.pages.mall.cell.PanelCellFactory;
import app.novel.main.pages.mall.cell.RailCellFactory;
import app.novel.main.pages.mall.cell.RankCellFactory;
import app.novel.main.pages.mall.cell.RowCellFactory;
import app.novel.main.pages.mall.cell.SceneCardCellFactory;
import app.novel.main.pages.mall.cell.SceneListCellFactory;
import app.novel.main.pages.mall.cell.SectionCellFactory;
import app.novel.main.pages.mall.cell.ShelfCellFactory;
import app.novel.main.pages.mall.cell.SlotCellFactory;
import app.novel.main.pages.mall.cell.SpotCellFactory;
import app.novel.main.pages.mall.cell.StripCellFactory;
import app.novel.main.pages.mall.cell.TagCellFactory;
import app.novel.main.pages.mall.cell.TileCellFactory;
import app.novel.main.pages.mall.cell.TopicCellFactory;
import app.novel.main.pages.mall.holder.infinite.InfiniteShowRecorder;
import app.core.feature.mall.ui.card.model.BookCardItem;
import app.novel.main.pages.mall.launch.MallLaunchTracker;
import app.core.feature.mall.ui.card.model.BookCardData;
import app.core.novel.bookmall.main.repository.BookMallRepository;
import app.novel.main.pages.mall.skeleton.MallSkeletonPreloader;
import app.novel.main.pages.mall.skeleton.SkeletonIdleHandler;
import lib.novel.biz.pages.bookmall.tab.BookMallTab;
import app.novel.main.pages.mall.tab.FootErrorClickListener;
import app.novel.main.pages.mall.tab.FootPreDrawListener;
import app.novel.main.pages.mall.tab.FpsCallback;
import app.novel.main.pages.mall.tab.LoadStateNotifier;
import app.novel.main.pages.mall.tab.RecyclerHierarchyListener;
import lib.novel.biz.pages.bookmall.tab.TabLoadStatus;
import app.novel.main.pages.mall.tracker.CachedPageTracker;
import app.novel.main.pages.mall.tracker.FirstPageLoadReporter;
import app.novel.main.pages.mall.tracker.FirstPageStatusTask;
import app.core.novel.bookmall.main.track.TrackMarkInfo;
import app.core.novel.bookmall.main.track.TrackMark;
import app.novel.main.pages.scroll.ScrollStopListener;
import app.novel.main.preload.PreloadSwitch;
import app.novel.main.report.RefreshReporter;
import services.ServiceLocator;
import app.novel.main.settings.ABTestManager;
import app.novel.main.settings.ab.DeviceGradeConfig;
import app.novel.main.settings.ab.ExpandAbConfig;
import app.novel.main.settings.ab.MallFountainAbConfig;
import lib.novel.biz.config.model.ReversalAbConfig;
import app.novel.main.settings.ab.SkeletonConfig;
import lib.novel.biz.config.model.ViewFountainAbConfig;
import lib.novel.biz.config.model.viewfountain.ViewFountainSettings;
import app.novel.main.settings.ab.thread.ThreadOptConfig;
import app.novel.main.settings.model.AbConfig;
import app.novel.main.settings.model.BookStoreValidTimeConfig;
import app.novel.main.toast.ErrorToastHelper;
import app.novel.main.util.BookMallAnimUtils;
import app.novel.main.widget.common.status.StatusChangeListener;
import app.shared.outline.code.FieldUtils;
import app.tools.crash.core.report.ErrorReporter;
import app.tools.debug.core.check.DebugChecker;
import app.tools.net.state.NetworkUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AbsBookMallTabFragment extends AbsViewFountainFragment<FragmentBookmallCommonTabBinding> {
    /**
     * Built in initContentView around the list; status 1 is set at start and on retry, 2 after a
     * successful first page, and 3 when the first page fails with an empty list.
     */
    public LightCommonLayout commonLayout;
    /**
     * Set at the very end of initContentView; onCreateContent and initObservers read it to reuse
     * the built content instead of building again.
     */
    public boolean contentInitialized;
    public boolean observersAdded;
    public boolean scrollListenerAdded;
    public boolean firstPageLoaded;
    /**
     * True while a regular load-more request is pending; loadMore skips requesting while set. It
     * is cleared by the load-more, first-page and refresh-finished observers.
     */
    public volatile boolean loadMoreInFlight;
    /**
     * Kept only when the first page came from a CachedPageTracker; onFirstPageRequestSuccess
     * stamps its show time and does not report success for it.
     */
    public CachedPageTracker cachedFirstPage;
    /**
     * Run once when a first-page continuation fails, and cleared when one succeeds.
     */
    public Function0<Unit> pendingRetryAction;
    public boolean hierarchyListenerAttached;
    public RecyclerView recyclerView;
    /**
     * Counts first-page failures with a session-expired code; reset to 0 on a successful first
     * page so the retry limit applies per failing streak.
     */
    public int firstPageRetryCount;
    /**
     * Copied from the first page's hasMore flag; tryLoadFirstPageMore and loadMoreOnScroll do
     * nothing while it is false.
     */
    public volatile boolean hasMoreData;
    /**
     * Tracker of the last successful first page; tryLoadFirstPageMore passes it to
     * loadFirstPageMore and requests nothing while it is null.
     */
    public TrackMark firstPageData;
    public Map<Integer, View> _$_findViewCache;
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Set on a downward scroll and cleared when a first-page response for this tab arrives.
     */
    public boolean userScrolled;
    /**
     * True while a first-page continuation is pending; written only through
     * setFirstPageMoreLoading so that clearing it also releases the load reporter.
     */
    public volatile boolean firstPageMoreLoading;
    public final AbsBookMallFragment<?> bookMallFragment;
    public final MallViewModel mallViewModel;
    public final Lazy recyclerClientLazy;
    public final Lazy fluencyMonitorLazy;
    public final Lazy footLayoutLazy;
    /**
     * True on devices graded below the configured threshold; canPreloadMore then answers true
     * without asking PreloadSwitch.
     */
    public final boolean skipReadyCheck;
    public final String tabName;
    public final TabScene tabScene;
    /**
     * Write it through setLoadState, which posts a notification only when the value actually
     * changes.
     */
    public volatile TabLoadStatus.State loadState;
    /**
     * Starts at -1 so the five-second gate in checkRefreshOnVisible passes on the first call; it
     * is moved forward only when a refresh is requested.
     */
    public long lastCheckTimeMillis = -1L;
    public Set<TabLoadStatus> loadStateListeners = new LinkedHashSet<>();
    /**
     * Holds the last non-empty store id seen in a response; a response without one leaves the old
     * value.
     */
    public String bookStoreId = "";
    public final Lazy firstPageReporterLazy;

    /**
     * Each lazy factory builds its object on first use, so the adapter, FPS monitor, footer and
     * load reporter need not exist until a caller asks for them.
     */
    public AbsBookMallTabFragment(MallViewModel mallViewModel, AbsBookMallFragment<?> bookMallFragment, TabScene tabScene, String tabName) {
        super();
        this._$_findViewCache = new LinkedHashMap<>();
        this.mallViewModel = mallViewModel;
        this.bookMallFragment = bookMallFragment;
        this.tabScene = tabScene;
        this.tabName = tabName;
        final class RecyclerClientFactory extends Lambda implements Function0 {
            public RecyclerClientFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The adapter shares the fluency monitor context of the parent mall fragment, read
                // through that fragment's own lazy.
                AbsMonitorRvAdapter adapter = new BookMallRecyclerClient(AbsBookMallTabFragment.this);
                adapter.monitorContext = (FluencyMonitorContext) AbsBookMallTabFragment.this.bookMallFragment.fluencyMonitorLazy.getValue();
                return adapter;
            }
        }
        this.recyclerClientLazy = BookMallAnimUtils.lazy(new RecyclerClientFactory());
        final class FpsMonitorFactory extends Lambda implements Function0 {
            public FpsMonitorFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                FpsMonitor monitor;
                // When the FPS event is disabled the factory yields null, and every reader of
                // fluencyMonitorLazy checks for null before use.
                if (!EventReporter.isEnabled("fizzo_book_mall_fps")) {
                    monitor = null;
                } else {
                    EventParams params = new EventParams();
                    params.put("grad", BookMallAnimUtils.getDeviceGrade());
                    FpsCallback callback = FpsCallback.INSTANCE;
                    monitor = new FpsMonitor("", params, callback, true, "");
                    // Tags the monitor with this tab's name, which falls back to "unknown" when
                    // none was given.
                    monitor.setExtra("tab", AbsBookMallTabFragment.this.getTabName());
                }
                return monitor;
            }
        }
        this.fluencyMonitorLazy = BookMallAnimUtils.lazy(new FpsMonitorFactory());
        // Example: with a grade threshold of 3, a device graded 2 skips the preload readiness
        // check, while a device graded 3 does not.
        this.skipReadyCheck = BookMallAnimUtils.getDeviceGrade() < DeviceGradeConfig.Companion.getConfig().getGradeThreshold();
        this.loadState = TabLoadStatus.State.UNKNOWN;
        final class FootLayoutFactory extends Lambda implements Function0 {
            public FootLayoutFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                Context context = AbsBookMallTabFragment.this.getSafeContext();
                CommonFootLayout footLayout = new CommonFootLayout(context, null, 0, 6);
                AbsBookMallTabFragment fragment = AbsBookMallTabFragment.this;
                // A click on the footer's error view is handed to FootErrorClickListener with this
                // fragment.
                footLayout.setClickErrorViewListener(new FootErrorClickListener(fragment));
                return footLayout;
            }
        }
        this.footLayoutLazy = BookMallAnimUtils.lazy(new FootLayoutFactory());
        final class FirstPageReporterFactory extends Lambda implements Function0 {
            public FirstPageReporterFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                AbsBookMallTabFragment fragment = AbsBookMallTabFragment.this;
                // Null unless the scroll-waiting event is enabled; setFirstPageMoreLoading and
                // tryLoadFirstPageMore both accept a null reporter.
                return EventReporter.isEnabled("mall_first_page_scroll_waiting_status") ? new FirstPageLoadReporter(fragment) : null;
            }
        }
        this.firstPageReporterLazy = BookMallAnimUtils.lazy(new FirstPageReporterFactory());
    }

    /**
     * The list order is the order of registration in initContentView. Scene-aware factories
     * receive this tab's scene, and the comic-aware one is told whether this is the Comic tab.
     */
    public List<? extends HolderFactory<?>> createCellFactories() {
        boolean isComic = getTabScene() == TabScene.Comic;
        return CollectionsKt.listOf(new MallCellFactory<?>[]{new CardCellFactory(), new RowCellFactory(), new StripCellFactory(), new PanelCellFactory(), new TileCellFactory(), new TileCellFactory(), new BlockCellFactory(), new ShelfCellFactory(), new RailCellFactory(), new GridCellFactory(), new SceneCardCellFactory(getTabScene()), new SceneListCellFactory(getTabScene()), new ComicAwareCellFactory(isComic), new FeedCellFactory(), new BannerCellFactory(), new RankCellFactory(), new TagCellFactory(), new TopicCellFactory(), new ColumnCellFactory(), new ColumnCellFactory(), new SlotCellFactory(), new SectionCellFactory(), new BoardCellFactory(), new SpotCellFactory(), new FeedDoubleCellFactory(), new FeedTripleCellFactory()});
    }

    public final BookMallRecyclerClient getRecyclerClient() {
        return (BookMallRecyclerClient) this.recyclerClientLazy.getValue();
    }

    /**
     * Returns null while no binding exists, so callers must check before touching the refresh
     * layout.
     */
    public final SuperSwipeRefreshLayout getRefreshLayout() {
        FragmentBookmallCommonTabBinding dataBinding = binding;
        if (dataBinding != null) {
            return dataBinding.refreshLayout;
        }
        return null;
    }

    public final void markRefreshAllowed() {
        SuperSwipeRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.refreshAllowed = true;
        }
    }

    public final void scrollToTop() {
        RecyclerView rv = this.recyclerView;
        if (rv != null) {
            rv.scrollToPosition(0);
        }
    }

    public final CommonFootLayout getFootLayout() {
        return (CommonFootLayout) this.footLayoutLazy.getValue();
    }

    /**
     * True only when the status layout exists and its status is 2, the value set after a first
     * page succeeds and forwarded to the parent as content shown.
     */
    public final boolean isLoadingLayoutShown() {
        LightCommonLayout lightCommonLayout = this.commonLayout;
        if (lightCommonLayout != null && lightCommonLayout.status == 2) {
            return true;
        }
        return false;
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh uses the reason the parent queued earlier, or REFRESH when none is
        // queued; the reason is cleared after use so the next pull falls back to REFRESH.
        SuperSwipeRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
                @Override
                public final void onRefresh() {
                    AbsBookMallFragment<?> fragment = AbsBookMallTabFragment.this.bookMallFragment;
                    RefreshReason pendingReason = fragment.lastRequestReason;
                    // The reason is read before it is cleared below; swapping these steps would
                    // always refresh with REFRESH.
                    AbsBookMallFragment.refreshTabData$default(fragment, pendingReason == null ? RefreshReason.REFRESH : pendingReason, false, false, 4, null);
                    fragment.onRefreshStarted(true);
                    fragment.lastRequestReason = null;
                    RefreshReporter.INSTANCE.onPullRefresh();
                    ServiceLocator.get(IUg.class).getScrollGuide().onRefresh();
                }
            });
        }
        RecyclerView recyclerView2 = this.recyclerView;
        // The list lives as long as the fragment, like its content, so a view made again (the
        // pager drops and re-adds the page) adds no second scroll listener.
        if (recyclerView2 != null && !this.scrollListenerAdded) {
            this.scrollListenerAdded = true;
            // One listener covers FPS measuring, load-more triggers, continue-read and
            // scroll-guide hooks; it works only if initContentView already created the list.
            recyclerView2.addOnScrollListener(new AbsMonitorScrollListener("") {
                // An offset of -1 means no gesture is being measured yet.
                public int startScrollOffset = -1;
                public long startScrollTime = -1L;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The offset and time are captured at the first non-idle state of a gesture,
                    // so a fling that follows a drag is measured from where the drag began.
                    if (startScrollOffset < 0 && newState != 0) {
                        startScrollOffset = recyclerView.computeVerticalScrollOffset();
                        startScrollTime = System.currentTimeMillis();
                    }
                    // Scroll state 0 is idle: the gesture has ended, so measuring stops and the
                    // end-of-list checks run.
                    if (newState == 0) {
                        ServiceLocator.get(IContinueRead.class).onBookMallScroll(0, 0, 0, 1);
                        FpsMonitor monitor = (FpsMonitor) AbsBookMallTabFragment.this.fluencyMonitorLazy.getValue();
                        if (monitor != null) {
                            if (startScrollOffset >= 0) {
                                // Example: offset moves from 1000px to 2500px, 1500px at density 3
                                // is 500dp; over 1000ms the speed tag becomes 0.5 dp per ms.
                                int distance = CommonUtils.px2dp(recyclerView.getContext(),
                                        Math.abs(startScrollOffset - recyclerView.computeVerticalScrollOffset()));
                                monitor.setExtra("scroll_speed", (float) distance / (System.currentTimeMillis() - startScrollTime));
                                monitor.setExtra("scroll_distance", distance);
                            } else {
                                // Without a recorded start the old tags are removed, so the stop
                                // does not report the speed and distance of an earlier gesture.
                                monitor.extras.remove("scroll_speed");
                                monitor.tracer.removeTag("scroll_speed");
                                monitor.extras.remove("scroll_distance");
                                monitor.tracer.removeTag("scroll_distance");
                            }
                            monitor.stop();
                            // Resetting lets the next gesture record its own starting point.
                            startScrollOffset = -1;
                            startScrollTime = -1L;
                        }
                        // At idle, more data is requested when preloading is allowed or infinite
                        // items exist, and the list is near its end or cannot scroll further down.
                        if ((AbsBookMallTabFragment.canPreloadMore(AbsBookMallTabFragment.this)
                                || AbsBookMallTabFragment.this.getRecyclerClient().infiniteItemCount > 0)
                                && (isNearBottom(recyclerView, true, true) || !recyclerView.canScrollVertically(1))) {
                            AbsBookMallTabFragment.this.loadMore("scroll_rv");
                        }
                        ScrollStopListener stopListener = AbsBookMallTabFragment.this.bookMallFragment.scrollStopListener;
                        if (stopListener != null) {
                            stopListener.onScrollStop();
                        }
                    }
                    ServiceLocator.get(ILuckyCatLiteService.class).getScrollHelper().onScrollStateChanged(AbsBookMallTabFragment.this.getActivity(), recyclerView, newState);
                    // The parent learns whether the list is idle on every state change, not only
                    // at the end of a scroll.
                    AbsBookMallTabFragment.this.bookMallFragment.setScrollIdle(newState == 0);
                    // State 1 is dragging: FPS measuring starts, and either the end footer is
                    // shown or a load is triggered.
                    if (newState == 1) {
                        FpsMonitor monitor = (FpsMonitor) AbsBookMallTabFragment.this.fluencyMonitorLazy.getValue();
                        if (monitor != null) {
                            monitor.start();
                        }
                        // Both the last cell and the first page say nothing more exists, so the
                        // footer switches to its no-more state.
                        if (!AbsBookMallTabFragment.hasMoreCells(AbsBookMallTabFragment.this) && !AbsBookMallTabFragment.this.hasMoreData) {
                            AbsBookMallTabFragment.finishLoadMore(AbsBookMallTabFragment.this);
                        } else if (!AbsBookMallTabFragment.canPreloadMore(AbsBookMallTabFragment.this)
                                && (isNearBottom(recyclerView, false, false) || !recyclerView.canScrollVertically(1))) {
                            AbsBookMallTabFragment.this.loadMore("scroll_rv");
                        }
                    }
                }

                @Override
                public void onMonitorScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // A positive dy is a downward scroll; loadMoreOnScroll issues a request only
                    // while the first page reported more data.
                    if (dy > 0) {
                        AbsBookMallTabFragment fragment = AbsBookMallTabFragment.this;
                        fragment.userScrolled = true;
                        fragment.loadMoreOnScroll(true);
                    }
                    // The same end-of-list decision as at drag start runs on every scroll step, so
                    // the footer updates while the list moves.
                    if (!AbsBookMallTabFragment.hasMoreCells(AbsBookMallTabFragment.this) && !AbsBookMallTabFragment.this.hasMoreData) {
                        AbsBookMallTabFragment.finishLoadMore(AbsBookMallTabFragment.this);
                    } else if (!AbsBookMallTabFragment.canPreloadMore(AbsBookMallTabFragment.this)
                            && (isNearBottom(recyclerView, false, false) || !recyclerView.canScrollVertically(1))) {
                        AbsBookMallTabFragment.this.loadMore("scroll_rv");
                    }
                    ServiceLocator.get(IContinueRead.class).onBookMallScroll(recyclerView.getScrollState(), dx, dy, 1);
                    // Movements of 5px or less do not notify the scroll guide.
                    if (Math.abs(dy) > 5) {
                        ServiceLocator.get(IUg.class).getScrollGuide().onScroll();
                    }
                    ServiceLocator.get(ILuckyCatLiteService.class).getScrollHelper().onScrolled(dx, dy);
                }

                // True when the list is within 200dp of its end, or (for infinite novel lists) the last item is visible.
                public final boolean isNearBottom(RecyclerView view, boolean checkLastItem, boolean checkDistance) {
                    int computeVerticalScrollExtent = view.computeVerticalScrollExtent();
                    // Example: range 10000px, extent 2000px, and 200dp being 600px at density 3;
                    // any offset of 7400px or more counts as near the end.
                    if (view.computeVerticalScrollOffset() + computeVerticalScrollExtent
                            >= view.computeVerticalScrollRange()
                            - CommonUtils.dp2px(AbsBookMallTabFragment.this.getSafeContext(), 200.0F) && checkDistance) {
                        return true;
                    }
                    // The last-item test applies only to the Novel tab once it has infinite items,
                    // and needs a LinearLayoutManager to find positions.
                    if (checkLastItem && AbsBookMallTabFragment.isNovelTab(AbsBookMallTabFragment.this)
                            && AbsBookMallTabFragment.this.getRecyclerClient().infiniteItemCount > 0) {
                        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                        LinearLayoutManager manager;
                        if (layoutManager instanceof LinearLayoutManager) {
                            manager = (LinearLayoutManager) layoutManager;
                        } else {
                            manager = null;
                        }
                        // Reaching the last data position counts even when the 200dp distance
                        // check was skipped or failed.
                        if (manager != null
                                && manager.findLastVisibleItemPosition() >= AbsBookMallTabFragment.this.getRecyclerClient().getDataCount() - 1) {
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
        // The hierarchy listener is attached once per fragment, and only after the list exists.
        if (!hierarchyListenerAttached) {
            RecyclerView rv = this.recyclerView;
            if (rv != null) {
                hierarchyListenerAttached = true;
                rv.setOnHierarchyChangeListener(new RecyclerHierarchyListener(this, rv));
            }
        }
    }

    @Override
    public void initObservers() {
        // Content must exist before observers run, since their callbacks write into the list
        // adapter and the status layout.
        if (!this.contentInitialized) {
            initContentView();
        }
        // The observers live as long as the fragment, like its content, so a view made again
        // (the pager drops and re-adds the page) adds no second set.
        if (this.observersAdded) {
            return;
        }
        this.observersAdded = true;
        MallViewModel viewModel = this.mallViewModel;
        if (viewModel != null) {
            // Any value on this stream ends both pending flags and stops the refresh spinner.
            LiveData refreshFinished = viewModel.refreshFinished;
            if (refreshFinished != null) {
                refreshFinished.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        AbsBookMallTabFragment.this.setFirstPageMoreLoading(false);
                        AbsBookMallTabFragment.this.loadMoreInFlight = false;
                        SuperSwipeRefreshLayout refreshLayout = AbsBookMallTabFragment.this.getRefreshLayout();
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
            }
        }
        MallViewModel viewModel2 = this.mallViewModel;
        if (viewModel2 != null) {
            LiveData firstPageResult = viewModel2.cellState;
            if (firstPageResult != null) {
                firstPageResult.observe(this,
                        new Observer<Resource<? extends Pair<? extends TabScene, ? extends List<? extends BookMallData>>>>() {
                    @Override
                    public final void onChanged(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BookMallData>>> result) {
                        // The response's scene decides whether this tab handles it.
                        Pair pageData = result.data;
                        TrackMark tracker = null;
                        TabScene responseScene;
                        if (pageData != null) {
                            responseScene = (TabScene) pageData.getFirst();
                        } else {
                            responseScene = null;
                        }
                        TabScene unknownScene = TabScene.Unkown;
                        boolean isUnknownScene = responseScene == unknownScene;
                        // A result for another tab is ignored; a result with an unknown scene is
                        // taken only by the Novel tab. Example: an unknown-scene result reaches
                        // both the Novel and Comic tabs, but only Novel continues.
                        if (!isUnknownScene && responseScene != AbsBookMallTabFragment.this.getTabScene()
                                || isUnknownScene && !AbsBookMallTabFragment.isNovelTab(AbsBookMallTabFragment.this)) {
                            return;
                        }
                        AbsBookMallTabFragment fragment = AbsBookMallTabFragment.this;
                        // Any response for this tab ends pending continuation and load-more
                        // requests and resets the user-scroll mark.
                        fragment.setFirstPageMoreLoading(false);
                        fragment.loadMoreInFlight = false;
                        fragment.userScrolled = false;
                        AppLogger.log("BookMallTabFragment",
                                FieldUtils.newBuilder("requestResponse  ").append(fragment.getTabScene()).toString());
                        SuperSwipeRefreshLayout refreshLayout = fragment.getRefreshLayout();
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                        // Success replaces the whole list, so per-page caches and records are
                        // cleared before the new data is set.
                        if (result.isSuccess()) {
                            SuperSwipeRefreshLayout refreshLayout2 = fragment.getRefreshLayout();
                            if (refreshLayout2 != null) {
                                // Pull-to-refresh stays disabled from initContentView until the
                                // first page succeeds here.
                                refreshLayout2.setEnabled(true);
                            }
                            // Launch timestamps are taken only once, while they are still zero;
                            // later successes leave them alone.
                            if (LaunchTimes.firstPageShowTime == 0L) {
                                LaunchTimes.firstPageShowTime = SystemClock.elapsedRealtime();
                            }
                            if (fragment.getTabScene() == TabScene.Novel && NovelLaunchTimes.novelFirstPageShowTime == 0L) {
                                NovelLaunchTimes.novelFirstPageShowTime = SystemClock.elapsedRealtime();
                            }
                            fragment.firstPageLoaded = true;
                            fragment.firstPageRetryCount = 0;
                            boolean novelTab = AbsBookMallTabFragment.isNovelTab(fragment);
                            // The Novel tab clears the novel first-screen cache and the infinite
                            // show record; other tabs clear only the other cache.
                            if (novelTab) {
                                FirstScreenCache.novelItems.clear();
                            } else {
                                FirstScreenCache.otherItems.clear();
                            }
                            if (novelTab) {
                                InfiniteShowRecorder.shownItems.clear();
                            }
                            // The store id is taken from the response before the list is filled.
                            AbsBookMallTabFragment.access$setBookStoreId(fragment, result);
                            BookMallRecyclerClient client = fragment.getRecyclerClient();
                            Pair loadedData = result.data;
                            // setDataList replaces the content; the other observers append
                            // instead.
                            client.setDataList(loadedData != null ? (List) loadedData.getSecond() : null);
                            LightCommonLayout layout = fragment.commonLayout;
                            if (layout != null) {
                                layout.setStatus(2);
                            }
                            // This resets the load state, reads hasMore, and may start a
                            // first-page continuation at once.
                            AbsBookMallTabFragment.access$onFirstPageRequestSuccess(fragment, result);
                            Object extra = result.extra;
                            if (extra instanceof TrackMark) {
                                tracker = (TrackMark) extra;
                            }
                            CommonFootLayout footLayout = fragment.getFootLayout();
                            EventParams params = new EventParams();
                            if (tracker != null) {
                                TrackMarkInfo pageInfo = tracker.pageInfo;
                                if (pageInfo != null) {
                                    // The first-page show event carries the page's has_more and
                                    // size only when the tracker has page info.
                                    params.put("has_more", pageInfo.hasMore ? "true" : "false");
                                    params.put("size", pageInfo.size);
                                }
                            }
                            EventReporter.report("mall_first_page_show", params);
                            // The footer's pre-draw listener is added on each successful first
                            // page.
                            footLayout.getViewTreeObserver()
                                    .addOnPreDrawListener(new FootPreDrawListener(footLayout, fragment));
                        } else if (result.isFailure()) {
                            // A failure changes the status layout only while the list is empty;
                            // data already shown stays on screen.
                            if (fragment.getRecyclerClient().getDataCount() == 0) {
                                // When the failure message is not the "cache is empty" marker and
                                // the reversal AB config is enabled, the first page is asked for
                                // again with that marker; otherwise the error status is shown.
                                if (!Intrinsics.areEqual(result.message, "cache is empty") && ((ReversalAbConfig) FieldUtils.getAbConfig(false, 1,
                                        "ab_reversal_2023", "getABValue(CONFIG_KEY, getDefault())")).isEnabled()) {
                                    // Retry the first page with the "cache is empty" marker.
                                    MallViewModel model = fragment.mallViewModel;
                                    TabScene requestScene = fragment.getTabScene();
                                    TrackMark retryTracker = new TrackMark(null, null, null, null, null, 31);
                                    ThreadOptConfig threadOptConfig = ThreadOptConfig.instance;
                                    // The thread config is built from the launch flags on first
                                    // use and kept in the static instance for later calls.
                                    if (threadOptConfig == null) {
                                        Boolean schedulerFlag = LaunchFlags.schedulerFlag;
                                        Boolean dispatchFlag = LaunchFlags.dispatchFlag;
                                        Boolean threadPoolFlag = LaunchFlags.threadPoolFlag;
                                        threadOptConfig = ThreadOptConfig.instance = new ThreadOptConfig(true, schedulerFlag.booleanValue(),
                                                dispatchFlag.booleanValue(), threadPoolFlag.booleanValue());
                                    }
                                    Scheduler scheduler;
                                    // The config picks the main-thread scheduler that results are
                                    // delivered on.
                                    if (threadOptConfig.isEnabled()) {
                                        scheduler = SchedulerProvider.mainThread();
                                    } else {
                                        scheduler = AndroidSchedulers.mainThread();
                                    }
                                    BookMallRepository repository = model.repository;
                                    // The request runs on the IO scheduler and both consumers
                                    // route the outcome back into the view model, which feeds this
                                    // observer again.
                                    repository.fetchFirstPage(requestScene, "cache is empty", retryTracker, -1L).subscribeOn(Schedulers.io()).observeOn(scheduler)
                                            .subscribe(new FirstPageSuccessConsumer<>(model, requestScene, retryTracker, "cache is empty"),
                                            new FirstPageErrorConsumer<>(model, requestScene, "cache is empty"));
                                } else {
                                    LightCommonLayout layout = fragment.commonLayout;
                                    if (layout != null) {
                                        // Status 3 is set, the launch is finished and an error
                                        // toast is shown.
                                        layout.setStatus(3);
                                    }
                                    NovelLaunchTimes.finishLaunch(fragment.getActivity(), true);
                                    Context context = fragment.getSafeContext();
                                    ErrorToastHelper.show(context);
                                }
                            }
                            // The launch failure flag is set on every first-page failure, even
                            // when content stayed on screen.
                            LaunchTimes.firstPageFailed = true;
                            MallLaunchTracker.Companion launchTracker = MallLaunchTracker.Companion;
                            TabScene currentScene = fragment.getTabScene();
                            // The launch tracker is marked failed only when this tab is the launch
                            // tab and its scene is known.
                            if (currentScene == MallLaunchTracker.launchTabScene && currentScene != unknownScene) {
                                launchTracker.setFirstPageFailed(true);
                            }
                            AbsBookMallTabFragment.access$onFirstPageRequestFailed(fragment, result);
                        }
                    }
                });
            }
        }
        MallViewModel viewModel3 = this.mallViewModel;
        if (viewModel3 != null) {
            // First-page continuation results must match this tab's scene exactly; unlike the
            // first page, unknown scenes are not taken.
            LiveData firstPageMoreResult = viewModel3.firstPageState;
            if (firstPageMoreResult != null) {
                firstPageMoreResult.observe(this,
                        new Observer<Resource<? extends Pair<? extends TabScene, ? extends List<? extends BookMallData>>>>() {
                    @Override
                    public final void onChanged(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BookMallData>>> result) {
                        Pair pageData = result.data;
                        if ((pageData != null ? (TabScene) pageData.getFirst() : null) != AbsBookMallTabFragment.this.getTabScene()) {
                            return;
                        }
                        // The pending flag is cleared for both outcomes, which also releases the
                        // load reporter.
                        AbsBookMallTabFragment.this.setFirstPageMoreLoading(false);
                        if (result.isSuccess()) {
                            AbsBookMallTabFragment fragment = AbsBookMallTabFragment.this;
                            fragment.pendingRetryAction = null;
                            AbsBookMallTabFragment.access$setBookStoreId(fragment, result);
                            BookMallRecyclerClient client = fragment.getRecyclerClient();
                            Pair loadedData = result.data;
                            // Continuation data is appended; success handling then resets the load
                            // state and may chain a further continuation.
                            client.appendDataList(loadedData != null ? (List) loadedData.getSecond() : null, false, true, true);
                            AbsBookMallTabFragment.access$onFirstPageRequestSuccess(fragment, result);
                        } else if (result.isFailure()) {
                            AbsBookMallTabFragment fragment = AbsBookMallTabFragment.this;
                            AbsBookMallTabFragment.access$onFirstPageRequestFailed(fragment, result);
                            Function0<Unit> retryAction = fragment.pendingRetryAction;
                            if (retryAction != null) {
                                // The retry action runs before the footer switches to its error
                                // state.
                                retryAction.invoke();
                            }
                            fragment.getFootLayout().showError();
                            fragment.setLoadState(TabLoadStatus.State.LOAD_ERROR);
                        }
                    }
                });
            }
        }
        MallViewModel viewModel4 = this.mallViewModel;
        if (viewModel4 != null) {
            // Regular load-more results are filtered by scene the same way.
            LiveData loadMoreResult = viewModel4.loadMoreState;
            if (loadMoreResult != null) {
                loadMoreResult.observe(this,
                        new Observer<Resource<? extends Pair<? extends TabScene, ? extends List<? extends BookMallData>>>>() {
                    @Override
                    public final void onChanged(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BookMallData>>> result) {
                        Pair pageData = result.data;
                        TrackMark tracker = null;
                        if ((pageData != null ? (TabScene) pageData.getFirst() : null) != AbsBookMallTabFragment.this.getTabScene()) {
                            return;
                        }
                        AbsBookMallTabFragment.this.loadMoreInFlight = false;
                        if (result.isSuccess()) {
                            Pair loadedData = result.data;
                            // An empty page means the end has been reached: the footer shows
                            // no-more and the adapter is told to rebind.
                            if (CommonUtils.isEmpty(loadedData != null ? (List) loadedData.getSecond() : null)) {
                                AbsBookMallTabFragment.finishLoadMore(AbsBookMallTabFragment.this);
                                AbsBookMallTabFragment.this.getRecyclerClient().notifyDataSetChanged();
                            } else {
                                BookMallRecyclerClient client = AbsBookMallTabFragment.this.getRecyclerClient();
                                Pair appendedData = result.data;
                                client.appendDataList(appendedData != null ? (List) appendedData.getSecond() : null, false, true, true);
                                // After appending, the new last cell decides whether loading is
                                // done or may continue.
                                if (!AbsBookMallTabFragment.hasMoreCells(AbsBookMallTabFragment.this)) {
                                    AbsBookMallTabFragment.finishLoadMore(AbsBookMallTabFragment.this);
                                } else {
                                    AbsBookMallTabFragment.this.setLoadState(TabLoadStatus.State.LOAD_SUCCESS);
                                }
                                Object extra = result.extra;
                                if (extra instanceof TrackMark) {
                                    tracker = (TrackMark) extra;
                                }
                                if (tracker != null) {
                                    tracker.reportSuccess(AbsBookMallTabFragment.this.getTabScene());
                                }
                            }
                        } else if (result.isFailure()) {
                            // A failed load shows the footer error and sets LOAD_ERROR; the
                            // tracker reports the failure when present.
                            AbsBookMallTabFragment fragment = AbsBookMallTabFragment.this;
                            fragment.getFootLayout().showError();
                            fragment.setLoadState(TabLoadStatus.State.LOAD_ERROR);
                            Object extra = result.extra;
                            if (extra instanceof TrackMark) {
                                tracker = (TrackMark) extra;
                            }
                            if (tracker != null) {
                                tracker.reportFailure(AbsBookMallTabFragment.this.getTabScene());
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public String getFountainLayoutKey() {
        // When no settings are stored, a freshly built default ViewFountainSettings decides
        // whether the feature is on.
        ViewFountainSettings settings = (ViewFountainSettings) ABTestManager.getSettings(IViewfountainSettingsConfig.class);
        boolean settingsEnabled = (settings == null ? new ViewFountainSettings(false, false, false, false, false, 31) : settings).isEnabled();
        boolean isEnable = false;
        if (settingsEnabled) {
            boolean mallEnabled = MallFountainAbConfig.Companion.isEnabled();
            Object e = ABTestManager.getAbValue("ViewFountain_bookmall", new ViewFountainAbConfig(false, 1));
            boolean abEnabled = ((ViewFountainAbConfig) e).isEnabled();
            // The key is returned only when the settings are enabled and either the mall AB config
            // or the view-fountain AB value is on; null otherwise.
            if (mallEnabled || abEnabled) {
                isEnable = true;
            }
        }
        return isEnable ? "book_mall_tab_layout" : null;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        checkRefreshOnVisible();
    }

    // Refreshes the tab when its data is older than the configured valid time.
    public final void checkRefreshOnVisible() {
        // A refresh is requested at most once per five seconds and only while the tab is visible
        // to the user.
        if (System.currentTimeMillis() - this.lastCheckTimeMillis > 5000L && getUserVisibleHint()) {
            MallViewModel viewModel = this.mallViewModel;
            boolean expired = false;
            if (viewModel != null) {
                TabScene tab = getTabScene();
                Long lastRefreshTime = viewModel.tabTimestamps.get(tab);
                long lastTime;
                if (lastRefreshTime != null) {
                    lastTime = lastRefreshTime;
                } else {
                    lastTime = 0L;
                }
                // A tab without a recorded refresh time, or with 0, never counts as expired.
                if (lastTime != 0L) {
                    BookStoreValidTimeConfig validTime = (BookStoreValidTimeConfig) ABTestManager.getSettings(IBookStoreValidTime.class);
                    if (validTime == null) {
                        validTime = BookStoreValidTimeConfig.DEFAULT_VALUE;
                    }
                    // Example: refreshed at time T with 600 valid seconds, the data expires once
                    // now passes T + 600000ms.
                    expired = lastTime + validTime.getValidSeconds() * 1000 < System.currentTimeMillis();
                }
            }
            if (expired) {
                this.bookMallFragment.requestRefresh(RefreshReason.FRAGMENT_VISIBLE, false);
                // The timestamp moves only when a refresh is requested, so checks that find fresh
                // data are not throttled.
                this.lastCheckTimeMillis = System.currentTimeMillis();
            }
        }
    }

    /**
     * The content is built once (initContentView); when the pager drops and re-adds the page, its
     * view is made again from the same binding, so the built content stays in it.
     */
    @Override
    public View onCreateContent(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // The binding can outlive its view, which is what allows the built root to be returned
        // again.
        FragmentBookmallCommonTabBinding dataBinding = binding;
        if (this.contentInitialized && dataBinding != null) {
            View root = dataBinding.getRoot();
            ViewParent parent = root.getParent();
            // A view can have only one parent; adding the root to the new container while still
            // attached to the old one would throw IllegalStateException.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(root);
            }
            return root;
        }
        return super.onCreateContent(inflater, container, savedInstanceState);
    }

    @Override
    public void initContentView() {
        // Content is built once per fragment; later calls return at once, so the list, footer and
        // status layout keep their state.
        if (this.contentInitialized) {
            return;
        }
        SuperSwipeRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            // Refresh stays off until the first page succeeds, which enables it again.
            refreshLayout.setEnabled(false);
        }
        // The list is built in code with match-parent size, never showing overscroll effects, and
        // a vertical, non-reversed layout manager.
        FixRecyclerView fixRecyclerView = new FixRecyclerView(getSafeContext(), null, 0, 6);
        fixRecyclerView.setBackgroundResource(R.color.ssxinxiangse5);
        fixRecyclerView.setOverScrollMode(2);
        fixRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        fixRecyclerView.setLayoutManager(new SlowScrollLinearLayoutManager(fixRecyclerView.getContext(), 1, false, null, 5.0F, 0));
        DividerItemDecorationFixed listDivider = new DividerItemDecorationFixed(getContext(), 1);
        Context context = getContext();
        if (context != null) {
            // The first divider and the regular divider drawables are set only when a context is
            // available.
            listDivider.firstDivider = ContextCompat.getDrawable(context, 2131233180);
            listDivider.setDivider(ContextCompat.getDrawable(context, 2131233182));
        }
        fixRecyclerView.addItemDecoration(listDivider);
        RecyclerClient itemCache = getRecyclerClient();
        HolderFactory[] cellFactories = createCellFactories().toArray(new HolderFactory[0]);
        HolderFactory[] factories = Arrays.copyOf(cellFactories, cellFactories.length);
        // Each factory is registered under its item type. A TypedHolderFactory with a non-null
        // type is registered directly; any other factory falls back to the first generic type
        // argument of its superclass.
        for (HolderFactory factory : factories) {
            Class type;
            if (factory instanceof TypedHolderFactory) {
                type = ((TypedHolderFactory) factory).getType();
                if (type != null) {
                    try {
                        itemCache.register(type, factory);
                        continue;
                    } catch (Exception e) {
                        // Registration errors are thrown in debug builds and only reported
                        // otherwise, so one bad factory does not stop the rest.
                        if (DebugChecker.isDebug(BaseApplication.e())) {
                            throw e;
                        }
                        ErrorReporter.report(e);
                        continue;
                    }
                }
            } else {
                type = null;
            }
            // Fall back to the factory's generic type argument.
            Type genericSuperclass = factory.getClass().getGenericSuperclass();
            if (genericSuperclass instanceof ParameterizedType) {
                Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
                if (actualTypeArguments.length > 0) {
                    Type firstArgument = actualTypeArguments[0];
                    if (firstArgument instanceof Class) {
                        type = (Class) firstArgument;
                    }
                }
            }
            // When no usable type was found, an IllegalArgumentException naming the factory is
            // thrown in debug and reported otherwise, and the factory is skipped.
            if (!itemCache.isValidType(type)) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("type is illegal,currentClass = " + type
                        + ", factoryInstance = " + factory);
                if (DebugChecker.isDebug(BaseApplication.e())) {
                    throw illegalArgumentException;
                }
                ErrorReporter.report(illegalArgumentException);
            } else {
                try {
                    itemCache.register(type, factory);
                } catch (Exception e2) {
                    if (DebugChecker.isDebug(BaseApplication.e())) {
                        throw e2;
                    }
                    ErrorReporter.report(e2);
                }
            }
        }
        // The adapter is set only after all factories are registered, so bound items always find
        // their holders.
        fixRecyclerView.setAdapter(getRecyclerClient());
        this.recyclerView = fixRecyclerView;
        // The footer is added once, as the adapter's footer, and shows loading, error and no-more
        // states.
        getRecyclerClient().addFooter(getFootLayout());
        // Error retry action shared by all three status layout kinds.
        final class ErrorRetryAction extends Lambda implements Function0 {
            public ErrorRetryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                AbsBookMallFragment<?> fragment = AbsBookMallTabFragment.this.bookMallFragment;
                Unit result = null;
                retry: {
                    // When no tab is selected and no cached tab fragment shows status 2, the
                    // refresh runs with its second flag true; otherwise it runs with the third
                    // flag true.
                    if (AbsBookMallFragment.getSelectedTabScene$default(fragment, false, 1, null) == TabScene.Unkown) {
                        TabFragmentPagerAdapter adapter = fragment.getPagerAdapter();
                        Iterator<BookMallTab> iterator = adapter.tabKeys.iterator();
                        boolean noTabShown = true;
                        while (iterator.hasNext()) {
                            BookMallTab tab = iterator.next();
                            AbsBookMallTabFragment tabFragment = adapter.fragmentCache.get(tab);
                            if (tabFragment != null && tabFragment.isLoadingLayoutShown()) {
                                noTabShown = false;
                                break;
                            }
                        }
                        if (noTabShown) {
                            AbsBookMallFragment.refreshTabData$default(fragment, RefreshReason.CLICK_ERROR, true, false, 4, null);
                            break retry;
                        }
                    }
                    fragment.refreshTabData(RefreshReason.CLICK_ERROR, false, true);
                }
                LightCommonLayout layout = AbsBookMallTabFragment.this.commonLayout;
                if (layout != null) {
                    // After asking for data again the layout goes back to status 1. Unit is
                    // returned only when the layout exists.
                    layout.setStatus(1);
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
        ErrorRetryAction retryAction = new ErrorRetryAction();
        // The skeleton AB config selects the layout: type 1 builds a skeleton from the subclass's
        // skeleton type, type 2 uses a prebuilt skeleton view, and any other value builds the
        // plain layout.
        Object e3 = ABTestManager.getAbValue("book_mall_skeleton_v450", new SkeletonConfig(0, false, false, 0.0F, 15));
        int skeletonType = ((SkeletonConfig) e3).getType();
        LightCommonLayout layoutType;
        if (skeletonType != 1) {
            if (skeletonType != 2) {
                layoutType = LightCommonLayout.create(fixRecyclerView, new AbsBookMallTabFragment$LoadingRetryCallback(retryAction));
            } else {
                MallSkeletonPreloader preloader = MallSkeletonPreloader.getInstance();
                Context activity = getSafeContext();
                TabScene scene = getTabScene();
                // A cached view is taken once: its slot is emptied and the scene marked used, so
                // no second fragment gets the same view.
                View view = preloader.cachedViews.get(scene);
                preloader.cachedViews.put(scene, null);
                preloader.usedScenes.put(scene, Boolean.TRUE);
                if (view != null) {
                    AppLogger.log("MallSkeletonPreload", "use cache skeleton view, tabScene = " + scene);
                }
                Object e4 = ABTestManager.peekAbValue("book_mall_skeleton_v450", new SkeletonConfig(0, false, false, 0.0F, 15));
                SkeletonConfig skeletonConfig = (SkeletonConfig) e4;
                // The skeleton event is reported only when the config is type 2 with reporting on;
                // the index counter grows by one for each reported show.
                if (skeletonConfig.getType() == 2 && skeletonConfig.isReportEnabled()) {
                    EventParams reporter = new EventParams();
                    reporter.put("type", 2);
                    reporter.put("is_preload", view != null ? "true" : "false");
                    reporter.putExtra("tab_scene", BookMallAnimUtils.getSceneName(scene));
                    reporter.put("index", preloader.showIndex++);
                    EventReporter.reportDirect("mall_skeleton_event", reporter);
                }
                Object e5 = ABTestManager.peekAbValue("book_mall_skeleton_v450", new SkeletonConfig(0, false, false, 0.0F, 15));
                SkeletonConfig skeletonConfig2 = (SkeletonConfig) e5;
                if (skeletonConfig2.getType() == 2 && skeletonConfig2.isReportEnabled()) {
                    // An idle handler with the preloader and view is queued on this thread's
                    // message queue when reporting is on.
                    Looper.myQueue().addIdleHandler(new SkeletonIdleHandler(preloader, view));
                }
                if (view == null) {
                    // With no cached view, the scene's skeleton layout is inflated here without a
                    // parent.
                    view = LayoutInflater.from(activity).inflate(preloader.getLayoutId(scene), null, false);
                }
                AbsBookMallTabFragment$ErrorClickCallback errorClickCallback = new AbsBookMallTabFragment$ErrorClickCallback(retryAction);
                Context contentContext = fixRecyclerView.getContext();
                LightSkeletonCommonLayout$Companion$createInstance$2 skeletonLayout = new LightSkeletonCommonLayout$Companion$createInstance$2(view,
                        contentContext);
                skeletonLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                ViewParent parent = fixRecyclerView.getParent();
                // The list is removed from any parent before becoming the skeleton's content,
                // since a view can have only one parent.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(fixRecyclerView);
                }
                skeletonLayout.addContentView(fixRecyclerView);
                skeletonLayout.setErrorClickListener$base_res_fizzoOfficialRelease(errorClickCallback);
                layoutType = skeletonLayout;
            }
        } else {
            layoutType = LightSkeletonCommonLayout.createSkeleton(fixRecyclerView, getSkeletonType(), new AbsBookMallTabFragment$SkeletonRetryCallback(retryAction));
        }
        // Any positive skeleton type allows other views to be removed when content shows; type 0
        // or less keeps them.
        layoutType.setAllowRemoveOtherViewWhenShowContent(skeletonType > 0);
        this.commonLayout = layoutType;
        FragmentBookmallCommonTabBinding dataBinding = binding;
        ViewGroup container = null;
        if (dataBinding != null) {
            container = dataBinding.contentContainer;
        }
        if (container != null) {
            // The status layout is placed in the binding's content container only when a binding
            // exists.
            container.addView(layoutType);
        }
        LightCommonLayout lightCommonLayout = this.commonLayout;
        if (lightCommonLayout != null) {
            // The layout starts at status 1; every status change then tells the parent whether
            // content is shown, meaning whether the new status is 2.
            lightCommonLayout.setStatus(1);
            final class StatusChangeCallback extends Lambda implements Function2 {
                public StatusChangeCallback() {
                    super(2);
                }

                @Override
                public Object invoke(Object newStatus, Object oldStatus) {
                    int intValue = ((Number) newStatus).intValue();
                    ((Number) oldStatus).intValue();
                    AbsBookMallTabFragment.this.bookMallFragment.onTabContentShown(intValue == 2);
                    return Unit.INSTANCE;
                }
            }
            StatusChangeCallback listener = new StatusChangeCallback();
            lightCommonLayout.statusListeners.add(new StatusChangeListener(listener));
        }
        // The flag is set before the report listener is added; since later calls return early,
        // that listener is added only once.
        this.contentInitialized = true;
        BookMallHolderReportHelper reportHelper = BookMallHolderReportHelper.getInstance();
        TabScene tab = getTabScene();
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.addOnScrollListener(new BookMallHolderReportHelper$notifyScrollChange$1(reportHelper, tab));
        }
    }

    public static final boolean isNovelTab(AbsBookMallTabFragment fragment) {
        return fragment.getTabScene() == TabScene.Novel;
    }

    /**
     * Marks the list as finished: the footer shows no-more and the state becomes LOAD_DONE.
     */
    public static final void finishLoadMore(AbsBookMallTabFragment fragment) {
        fragment.getFootLayout().showNoMore();
        fragment.setLoadState(TabLoadStatus.State.LOAD_DONE);
    }

    /**
     * Preloading is always allowed on devices that skip the readiness check; other devices follow
     * PreloadSwitch.
     */
    public static final boolean canPreloadMore(AbsBookMallTabFragment fragment) {
        if (!fragment.skipReadyCheck) {
            if (!PreloadSwitch.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    public abstract int getSkeletonType();

    /**
     * A missing name reads as "unknown", which is also the tag on FPS reports.
     */
    public final String getTabName() {
        String name = this.tabName;
        return name == null ? "unknown" : name;
    }

    /**
     * A missing scene reads as TabScene.Unkown, so scene comparisons never see null.
     */
    public final TabScene getTabScene() {
        TabScene scene = this.tabScene;
        return scene == null ? TabScene.Unkown : scene;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_bookmall_common_tab;
    }

    @Override
    public void onDestroyView() {
        // Only the find-view cache is cleared; the list, status layout and adapter are kept for
        // the next view.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Does nothing while no binding exists.
     */
    public final void setContentAlpha(float alpha) {
        ViewGroup viewGroup;
        FragmentBookmallCommonTabBinding dataBinding = binding;
        if (dataBinding != null) {
            viewGroup = dataBinding.contentContainer;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            viewGroup.setAlpha(alpha);
        }
    }

    public final void setLoadState(TabLoadStatus.State value) {
        // Listeners are notified by a task posted on the list's queue, only for a real change and
        // only once the list exists.
        if (value != this.loadState) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.post(new LoadStateNotifier(this, value));
            }
        }
        // The field is written for every call, including repeats of the same value.
        this.loadState = value;
    }

    /**
     * Synchronized with loadMore on this fragment; the reason tells a user scroll from a request
     * made after the first page.
     */
    public final synchronized void loadMoreOnScroll(boolean fromUser) {
        if (this.hasMoreData) {
            loadMore(fromUser ? "scroll_down" : "net_ask_load_more_now");
        }
    }

    private final void onFirstPageRequestFailed(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BookMallData>>> response) {
        ApiException apiException;
        Object source = response.extra;
        TrackMark tracker = null;
        if (source instanceof TrackMark) {
            tracker = (TrackMark) source;
        }
        if (tracker != null) {
            Throwable error = tracker.error;
            if (error instanceof ApiException) {
                apiException = (ApiException) error;
            } else {
                apiException = null;
            }
            // Only a session-expired API error leads to a retry. Example: failures while the count
            // reads 0, 1 and 2 reset the session and refresh; the fourth, at 3, does not.
            if (apiException != null && apiException.code == ApiErrorCode.BOOKMALLAPI_SESSION_EXPIRED.getValue()) {
                int i = this.firstPageRetryCount;
                this.firstPageRetryCount = i + 1;
                if (i < 3) {
                    this.bookMallFragment.resetSession();
                    AbsBookMallFragment.requestRefresh$default(this.bookMallFragment, RefreshReason.BOOKMALL_SESSION_EXPIRED, false, 2, null);
                }
            }
            // The failure is reported for every tracked failure, retried or not.
            tracker.reportFailure(getTabScene());
        }
    }

    private final void onFirstPageRequestSuccess(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BookMallData>>> response) {
        boolean shouldLoadMore;
        // Each success resets the load state to UNKNOWN, which notifies listeners when the state
        // was different.
        setLoadState(TabLoadStatus.State.UNKNOWN);
        Object source = response.extra;
        TrackMark tracker = null;
        if (source instanceof TrackMark) {
            tracker = (TrackMark) source;
        }
        if (tracker != null) {
            TrackMarkInfo pageInfo = tracker.pageInfo;
            // Without page info the old hasMoreData stays and no continuation starts.
            if (pageInfo != null) {
                this.hasMoreData = pageInfo.hasMore;
                shouldLoadMore = pageInfo.shouldLoadMore();
            } else {
                shouldLoadMore = false;
            }
            this.firstPageData = tracker;
            // A cached first page is stamped and kept without a success report; a network page is
            // reported at once.
            if (tracker instanceof CachedPageTracker) {
                CachedPageTracker cachedTracker = (CachedPageTracker) tracker;
                cachedTracker.cacheShowTime = SystemClock.elapsedRealtime();
                this.cachedFirstPage = cachedTracker;
            } else {
                tracker.reportSuccess(getTabScene());
            }
            if (shouldLoadMore) {
                // loadMoreOnScroll(false) asks with reason "net_ask_load_more_now", and only when
                // hasMoreData was set true above.
                loadMoreOnScroll(false);
            }
        }
    }

    private final void setBookStoreId(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BookMallData>>> response) {
        Object source = response.extra;
        TrackMark tracker = null;
        if (source instanceof TrackMark) {
            tracker = (TrackMark) source;
        }
        if (tracker != null) {
            TrackMarkInfo pageInfo = tracker.pageInfo;
            boolean hasId = false;
            // An empty or missing id leaves the previous store id in place.
            if (!(pageInfo == null || pageInfo.bookStoreId.length() <= 0)) {
                hasId = true;
            }
            if (hasId) {
                this.bookStoreId = pageInfo.bookStoreId;
            }
        }
    }

    /**
     * Shows the footer error; the Novel footer background is kept only when canExpand is true and
     * the expand AB value equals its default of 1.
     */
    public final void updateFootState(boolean canExpand) {
        getFootLayout().showError();
        boolean allowExpand = true;
        if (canExpand) {
            AbConfig config = new ExpandAbConfig();
            config.setDefault(1);
            Object e = ABTestManager.peekAbValue("infinite_allow_expand_v415", config);
            if (((ExpandAbConfig) e).getValue() != 1) {
                allowExpand = false;
            }
        } else {
            allowExpand = false;
        }
        setNovelBackground(allowExpand);
    }

    public final void setFirstPageMoreLoading(boolean firstPageMoreLoading) {
        this.firstPageMoreLoading = firstPageMoreLoading;
        if (!firstPageMoreLoading) {
            // Clearing the flag counts down the reporter's latch, releasing any task waiting for
            // the continuation to end.
            CountDownLatch value = (FirstPageLoadReporter) this.firstPageReporterLazy.getValue();
            if (value != null) {
                value.countDown();
            }
        }
        AppLogger.log("BookMallTabFragment", "setFirstPageMoreLoading(" + this.tabName + "): " + firstPageMoreLoading);
    }

    /**
     * Shows the footer loading state and sets LOADING; the background rule matches
     * updateFootState, with isFootView in place of canExpand.
     */
    public final void showLoadingState(boolean isFootView) {
        getFootLayout().showLoading();
        setLoadState(TabLoadStatus.State.LOADING);
        boolean allowExpand = true;
        if (isFootView) {
            AbConfig config = new ExpandAbConfig();
            config.setDefault(1);
            Object e = ABTestManager.peekAbValue("infinite_allow_expand_v415", config);
            if (((ExpandAbConfig) e).getValue() != 1) {
                allowExpand = false;
            }
        } else {
            allowExpand = false;
        }
        setNovelBackground(allowExpand);
    }

    /** Whether the mall's top bar scrolls away with this tab's list. */
    public boolean isAppBarScrollable() {
        return true;
    }

    public final void setNovelBackground(boolean show) {
        // Only the Novel tab changes its footer background.
        if (getTabScene() != TabScene.Novel) {
            return;
        }
        FrameLayout footLayout = getFootLayout();
        // The background is set or cleared only when it actually changes.
        if (show && footLayout.getBackground() == null) {
            footLayout.setBackgroundResource(2131231689);
        } else if (!show && footLayout.getBackground() != null) {
            footLayout.setBackground(null);
        }
    }

    /**
     * Reads the hasMore flag of the last cell: a BookCardItem uses its cellData, other mall data
     * use getCell. An empty list, a last item that is not mall data, or a null flag all give
     * false.
     */
    public static final boolean hasMoreCells(AbsBookMallTabFragment fragment) {
        Collection recyclerCollection = fragment.getRecyclerClient().dataList;
        boolean hasMore = false;
        if (recyclerCollection != null && !recyclerCollection.isEmpty()) {
            List<Object> dataList = fragment.getRecyclerClient().dataList;
            Object last = CollectionsKt.lastOrNull(dataList);
            Boolean cellHasMore = null;
            BookMallData data;
            if (last instanceof BookMallData) {
                data = (BookMallData) last;
            } else {
                data = null;
            }
            if (data instanceof BookCardItem) {
                CellViewData cellData = ((BookCardItem) data).cellData;
                if (cellData != null) {
                    cellHasMore = cellData.hasMore;
                }
            } else if (data != null) {
                CellViewData cell = data.getCell();
                if (cell != null) {
                    cellHasMore = cell.hasMore;
                }
            }
            hasMore = Intrinsics.areEqual(cellHasMore, Boolean.TRUE);
        }
        return hasMore;
    }

    public final synchronized void loadMore(String reason) {
        BookCardData source;
        // A first-page continuation is tried first; when it handles the request, no regular load
        // runs.
        if (!tryLoadFirstPageMore(reason)) {
            // A pending load blocks a second one; the volatile flag is also read by the observers.
            if (!this.loadMoreInFlight) {
                if (!NetworkUtils.isAvailable(getContext())) {
                    // When offline, the footer shows its error state with expansion allowed, and
                    // nothing is requested.
                    updateFootState(true);
                    return;
                }
                // The request source is found from the last item: card data directly, a card
                // item's card data, or an infinite header's cell holder.
                Object lastItem = getRecyclerClient().getData(getRecyclerClient().getDataCount() - 1);
                if (lastItem instanceof BookCardData) {
                    source = (BookCardData) lastItem;
                } else if (lastItem instanceof BookCardItem) {
                    source = ((BookCardItem) lastItem).cardData;
                } else if (lastItem instanceof InfiniteHeaderHolder.InfiniteHeaderData) {
                    source = ((InfiniteHeaderHolder.InfiniteHeaderData) lastItem).cellHolder;
                } else {
                    source = null;
                }
                if (source != null) {
                    CellViewData cell = source.getCell();
                    if (cell != null && cell.hasMore) {
                        // The loading footer appears before the request, and the in-flight flag
                        // takes the view model's answer on whether a request started.
                        showLoadingState(true);
                        MallViewModel viewModel = this.mallViewModel;
                        if (viewModel != null) {
                            this.loadMoreInFlight = viewModel.loadMore(source, getTabScene());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible with status 2, the top bar is collapsed when the list has items and
        // its first fully visible position is past 0.
        if (isVisibleToUser && isLoadingLayoutShown()) {
            RecyclerView rv = this.recyclerView;
            RecyclerView.Adapter adapter;
            int itemCount;
            if (rv != null && (adapter = rv.getAdapter()) != null) {
                itemCount = adapter.getItemCount();
            } else {
                itemCount = -1;
            }
            // An empty list, or one without an adapter, leaves the top bar as it is.
            if (itemCount <= 0) {
                return;
            }
            RecyclerView rv2 = this.recyclerView;
            LinearLayoutManager manager = null;
            RecyclerView.LayoutManager layoutManager;
            if (rv2 != null) {
                layoutManager = rv2.getLayoutManager();
            } else {
                layoutManager = null;
            }
            if (layoutManager instanceof LinearLayoutManager) {
                manager = (LinearLayoutManager) layoutManager;
            }
            if ((manager != null ? manager.findFirstCompletelyVisibleItemPosition() : -1) > 0) {
                FixAppBarLayout appBarLayout = this.bookMallFragment.getAppBarLayout();
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(false);
                }
            }
        }
        if (!isVisibleToUser) {
            // On hide, the report helper learns this scene is hidden, and the launch tab is marked
            // as left once, only while the launch tracker is tracking.
            BookMallHolderReportHelper.getInstance().onTabHidden(getTabScene());
            MallLaunchTracker.Companion launchTracker = MallLaunchTracker.Companion;
            TabScene scene = getTabScene();
            if (!MallLaunchTracker.leftLaunchTab && launchTracker.isTracking() && scene == MallLaunchTracker.launchTabScene && scene != TabScene.Unkown) {
                MallLaunchTracker.leftLaunchTab = true;
            }
        }
        // Runs for both shown and hidden calls; the check itself does nothing unless the tab is
        // visible.
        checkRefreshOnVisible();
    }

    /**
     * Returns true when the first page's continuation owns the request: already running, or asked
     * for because a first-page tracker exists. It returns false without more first-page data, with
     * an empty reason, when offline or when no tracker exists.
     */
    public final boolean tryLoadFirstPageMore(String reason) {
        if (!this.hasMoreData) {
            return false;
        }
        if (this.firstPageMoreLoading) {
            return true;
        }
        if (reason == null || reason.length() == 0) {
            return false;
        }
        if (!NetworkUtils.isAvailable(getContext())) {
            // Offline, the footer shows an error without expansion, and false lets loadMore run
            // its own checks.
            updateFootState(false);
            return false;
        }
        FirstPageLoadReporter value = (FirstPageLoadReporter) this.firstPageReporterLazy.getValue();
        if (value != null) {
            // The waiting status is reported once, only for the scroll_rv, bottom_show and
            // scroll_down reasons; scroll_down is skipped while a continuation is running.
            if (CollectionsKt.arrayListOf(new String[]{"scroll_rv", "bottom_show", "scroll_down"}).contains(reason) && !value.reported
                    && (!value.fragment.firstPageMoreLoading || !Intrinsics.areEqual(reason, "scroll_down"))) {
                value.report(false, reason, -1L);
                AppLogger.log("FirstPageLoadReport", FieldUtils.appendToString(new StringBuilder(), "observeLoadFirstPageStatus0: ", reason));
                TaskDispatcher dispatcher = TaskDispatcher.Holder.DEFAULT;
                CommonUtils.runTask(dispatcher, "observeLoadFirstPageStatus", new FirstPageStatusTask(value, reason));
            }
        }
        // The flag is checked again after reporting, since a continuation may have started in the
        // meantime.
        if (this.firstPageMoreLoading) {
            return true;
        }
        TrackMark tracker = this.firstPageData;
        Unit requested = null;
        if (tracker != null) {
            MallViewModel viewModel = this.mallViewModel;
            // The pending flag takes the view model's answer, and the loading footer appears only
            // when a request really started.
            boolean started = viewModel != null && MallViewModel.loadFirstPageMore$default(viewModel, getTabScene(), tracker, null, 4);
            setFirstPageMoreLoading(started);
            if (started) {
                showLoadingState(false);
            }
            EventParams reporter = new EventParams();
            reporter.putExtra("reason", reason);
            EventReporter.report("mall_first_page_more_request", reporter);
            requested = Unit.INSTANCE;
        }
        // True whenever a tracker existed, even when the view model started nothing, so loadMore
        // then makes no regular request.
        return requested != null;
    }

    /**
     * Static bridges let the anonymous observers call the private result handlers.
     */
    public static final void access$onFirstPageRequestFailed(AbsBookMallTabFragment fragment, Resource result) {
        fragment.onFirstPageRequestFailed(result);
    }

    public static final void access$onFirstPageRequestSuccess(AbsBookMallTabFragment fragment, Resource result) {
        fragment.onFirstPageRequestSuccess(result);
    }

    public static final void access$setBookStoreId(AbsBookMallTabFragment fragment, Resource result) {
        fragment.setBookStoreId(result);
    }
}
