/*
 * Runs the book mall's tabbed page: a view pager of tab fragments fed by a TabFragmentPagerAdapter
 * that is built on first use, a row of tab title views, an app bar and a scrolling search hint.
 * initData wires these views, starts the first tab-data load through MallViewModel (using
 * preloaded data when present), registers on the message bus and queues the startup popups.
 * observeViewModel then turns the tab lists, user info and search words from the view model into
 * UI. Refreshes go through requestRefresh, which may reset every cached tab, and refreshTabData,
 * which asks the view model to load one tab. Fields such as the needRefresh and switch flags are
 * set by one callback and read later by onVisible or onPageSelected, so the order of these calls
 * matters.
 */
package com.fenrivel.novel.pages.bookmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.belnevio.fluency.monitor.FluencyMonitorContext;
import com.google.android.material.appbar.AppBarLayout;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.refresh.SuperSwipeRefreshLayout;
import com.fenrivel.novel.advert.chapterprotect.api.ChapterProtectDelegator;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.feature.bookreader.INovelReader;
import com.fenrivel.novel.feature.chatbot.IChatBot;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;
import com.fenrivel.novel.pages.bookmall.tab.TabFragmentPagerAdapter;
import com.fenrivel.novel.pages.bookmall.widget.MallViewPager;
import com.fenrivel.novel.pages.bookmall.widget.TabListView;
import com.fenrivel.novel.pages.bookmall.widget.TabPageChangeListener;
import com.fenrivel.novel.pages.main.AbsMainFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;
import com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.pop.PopTaskManager;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.SearchInfo;
import com.fenrivel.novel.rpc.model.SearchScrollItem;
import com.fenrivel.novel.rpc.model.TabScene;
import com.fenrivel.novel.ssconfig.settings.v467.IViewfountainSettingsConfig;
import com.fenrivel.novel.widget.FixAppBarLayout;
import app.novel.main.pages.scroll.ScrollStopListener;
import com.fenrivel.novel.widget.TextScrollView;

import kotlin.Lazy;
import e0.m;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import io.reactivex.Observable;

import lib.monitor.fluency.config.FluencyMonitorOptions;
import lib.novel.base.app.state.AppStateListener;
import lib.novel.base.app.state.AppStateObservers;
import lib.novel.base.event.EventParams;
import lib.novel.base.event.result.RequestResult;
import lib.novel.base.launch.LaunchMonitor;
import lib.novel.base.launch.LaunchTrace;
import lib.novel.base.region.RegionChangedEvent;
import lib.novel.base.report.EventReporter;
import lib.novel.base.report.ReportArgs;
import lib.novel.base.task.TaskManager;
import lib.novel.base.thread.AppSchedulers;
import lib.novel.base.ui.dialog.CommonDialogBuilder;
import lib.novel.base.util.AppLogger;
import lib.novel.base.util.KvStore;
import app.core.base.util.ScreenUtils;
import lib.novel.base.util.ViewClicks;
import lib.novel.base.util.click.ClickObservableSource;
import lib.novel.biz.account.AccountManager;
import lib.novel.biz.activity.MainActivityTracker;
import lib.novel.biz.advert.privilege.PrivilegeListener;
import lib.novel.biz.common.CommonUtils;
import lib.novel.biz.config.ABTestManager;
import lib.novel.biz.config.model.BookMallAbConfig;
import lib.novel.biz.config.model.FluencyMonitorConfig;
import lib.novel.biz.config.model.ReversalAbConfig;
import lib.novel.biz.config.model.ViewFountainAbConfig;
import lib.novel.biz.config.model.viewfountain.ViewFountainPageConfig;
import lib.novel.biz.config.model.viewfountain.ViewFountainSettings;
import lib.novel.biz.feature.flag.FeatureSwitch;
import services.ServiceLocator;
import lib.novel.biz.notice.popup.NoticePopTask;
import lib.novel.biz.notice.popup.PopupEventReceiver;
import lib.novel.biz.notification.NotificationPopTask;
import lib.novel.biz.pages.bookmall.AdFreePrivilegeListener;
import lib.novel.biz.pages.bookmall.FluencyEventListener;
import lib.novel.biz.pages.bookmall.InitTabDataConsumer;
import lib.novel.biz.pages.bookmall.InitTabDataErrorConsumer;
import lib.novel.biz.pages.bookmall.InitTabDataTask;
import lib.novel.biz.pages.bookmall.MallAppStateListener;
import lib.novel.biz.pages.bookmall.PopTaskFinishListener;
import lib.novel.biz.pages.bookmall.RefreshReason;
import lib.novel.biz.pages.bookmall.SearchScrollConsumer;
import lib.novel.biz.pages.bookmall.SearchScrollErrorConsumer;
import lib.novel.biz.pages.bookmall.SearchWordScrollListener;
import lib.novel.biz.pages.bookmall.TabExposureRecorder;
import lib.novel.biz.pages.bookmall.enter.MallEnterInfo;
import lib.novel.biz.pages.bookmall.holder.MallVisibleTask;
import lib.novel.biz.pages.bookmall.monitor.FpsMonitor;
import lib.novel.biz.pages.bookmall.preload.BookMallPreloadHelper;
import lib.novel.biz.pages.bookmall.preload.PreloadDataSource;
import lib.novel.biz.pages.bookmall.tab.BookMallTab;
import lib.novel.biz.pages.bookmall.tab.TabConfigCache;
import lib.novel.biz.pages.bookmall.tab.TabLoadStatus;
import lib.novel.biz.pages.bookmall.tracker.BookMallTracker;
import lib.novel.biz.pages.bookmall.widget.TabClickConsumer;
import lib.novel.biz.pages.main.TabSwitchListener;
import lib.novel.biz.pages.mine.user.UserDataNotifier;
import h.g0.b.d0.l.SearchScrollData;
import lib.novel.biz.pages.search.SearchReporter;
import lib.novel.biz.pages.search.api.SearchScrollApi;
import lib.novel.biz.perf.page.quality.BookstorePageQuality;
import lib.novel.biz.perf.page.quality.DelayedInitTask;
import lib.novel.biz.perf.page.quality.TabDataRequest;
import lib.novel.biz.popup.PopTask;
import lib.novel.biz.popup.PopTaskGroup;
import lib.novel.biz.popup.task.ActivityPopTask;
import lib.novel.biz.popup.task.PrivacyPopTask;
import lib.novel.biz.popup.task.StartupPopTask;
import lib.novel.biz.popup.task.UndertakePopTask;
import lib.novel.biz.rating.RatingPopTask;
import lib.novel.biz.refresh.RefreshOpportunityManager;
import lib.novel.biz.router.SearchRouter;
import lib.novel.biz.service.chatbot.ChatBotEntrance;
import lib.novel.biz.service.series.SeriesPageChangedEvent;
import lib.novel.biz.service.ug.UgPageLifecycle;
import lib.novel.biz.service.ug.event.UgEvent;
import lib.novel.biz.ug.backflow.request.BackFlowErrorConsumer;
import lib.novel.biz.ug.backflow.request.BackFlowHelper;
import lib.novel.biz.ug.backflow.request.BackFlowPopTask;
import lib.novel.biz.ug.backflow.request.BackFlowRequestSource;
import lib.novel.biz.ug.backflow.request.BackFlowResponseMapper;
import lib.novel.biz.ug.backflow.request.BackFlowResultConsumer;
import lib.novel.biz.ug.foreground.ForegroundDispatcher;
import lib.novel.biz.upgrade.popup.UpgradePopTask;
import lib.novel.biz.visibility.MallVisibilityPopTask;
import lib.novel.biz.visibility.MallVisibilityTracker;
import lib.novel.biz.web.event.WebViewEvent;
import lib.outline.code.shared.CommonOutlines;
import lib.ui.view.ext.ViewExtensions;
import lib.util.collection.common.helper.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class AbsBookMallFragment<T extends ViewDataBinding> extends AbsMainFragment<T> {
    public static final int DEFAULT_TAB_INDEX = 0;
    public final BookMallTracker bookMallTracker;
    /**
     * Reason of the latest refresh that got past requestRefresh's checks; it is stored just before
     * the current tab's pull spinner is started.
     */
    public RefreshReason lastRequestReason;
    /**
     * The three needRefresh flags record user-state changes from onUserStateChanged that could not
     * be acted on at once; onVisible runs a full-reset refresh if any of them is set, and both
     * resetTabStates and refreshTabData clear all three.
     */
    public boolean needRefreshTabs;
    public boolean needRefreshPrivilege;
    public boolean needRefreshUserInfo;
    /**
     * Set by onUserStateChanged and consumed by onVisible or onUserStateChanged;
     * showPrivilegeDialog clears it whether or not a dialog appears.
     */
    public boolean needShowPrivilegeDialog;
    /**
     * Filled on the first getTabPagerAdapter call by TabPagerAdapterFactory, which hands over the
     * view model, pager, tab list and scrollbar as they are at that moment, so the first access
     * must come after initViewModel and after the views exist.
     */
    public final Lazy tabPagerAdapterLazy;
    public MallViewModel viewModel;
    /**
     * View cache emptied by clearFindViewByIdCache, which onDestroyView calls.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Copy of the latest search hint words. While it is empty, onVisible fetches the words again,
     * and the search click looks up the index of the shown word here.
     */
    public List<String> scrollWords = new ArrayList<>();
    public SearchScrollItem searchScrollItem;
    public final Lazy fluencyMonitorLazy;
    public final Lazy ugListenerLazy;
    /**
     * Created with the fragment; initData calls init, and onVisible, onInvisible and onDestroy
     * forward the page lifecycle to it.
     */
    public UgPageLifecycle ugLifecycleHelper = ServiceLocator.getService(IUg.class).createPageLifecycle();
    /**
     * True until the first user-info emission arrives in observeViewModel, which sets it to false.
     */
    public boolean isFirstLoad = true;
    /**
     * Timing record for the page; initData reads its createTime and fills the view creation time
     * and cost, and the initial tab-data load receives it too.
     */
    public final BookstorePageQuality pageQuality = new BookstorePageQuality();
    /**
     * Ad-free privilege listener registered by the first onVisible that finds the privilege
     * missing; onDestroy unregisters it.
     */
    public PrivilegeListener privilegeListener;
    /**
     * Last scroll mode applied to the app bar's first child, so setAppBarScrollable changes the
     * layout only when the mode actually differs.
     */
    public boolean appBarScrollable;
    /**
     * switchFromClick, switchSmooth and switchForceReload are set by switchTab just before it
     * moves the pager, read by onPageSelected, and reset to false by onSwitchEnd.
     */
    public boolean switchFromClick;
    public boolean switchSmooth;
    public boolean switchForceReload;
    /**
     * Set when a cold-start short-series refresh arrives while the current tab cannot show the
     * pull spinner; while it is true, onUserStateChanged ignores user-info and privilege changes.
     * resetTabStates and onVisible clear it.
     */
    public boolean backFlowPending;
    /**
     * Scene requested through the switchtab argument. setTabList switches to it instead of its own
     * default and then clears it; non-smooth page selections and onInvisible clear it as well.
     */
    public TabScene pendingTabScene;
    /**
     * Told after each non-smooth page selection; null unless some caller sets it.
     */
    public TabSwitchListener tabSwitchListener;
    public final TabPageChangeListener pageChangeListener;

    /**
     * RefreshOpportunityManager keeps its listener in a static field, so this listener reaches the
     * fragment through a WeakReference; the static field then cannot keep a destroyed fragment in
     * memory, and once the reference is cleared the callback does nothing.
     */
    public static final class WeakRefreshListener implements RefreshOpportunityManager.Listener {
        public final WeakReference<AbsBookMallFragment<?>> fragmentRef;

        public WeakRefreshListener(AbsBookMallFragment<?> absBookMallFragment) {
            this.fragmentRef = new WeakReference<>(absBookMallFragment);
        }

        @Override
        public void onRefreshOpportunity() {
            AbsBookMallFragment absBookMallFragment = this.fragmentRef.get();
            if (absBookMallFragment != null) {
                // Mask 2 replaces the reset argument with false, so a refresh opportunity
                // refreshes the current tab without dropping cached tab data.
                AbsBookMallFragment.requestRefreshDefault(absBookMallFragment, RefreshReason.ADD_REFRESH_OPPORTUNITY, false, 2, null);
            }
        }
    }

    public final TabFragmentPagerAdapter getTabPagerAdapter() {
        return (TabFragmentPagerAdapter) this.tabPagerAdapterLazy.getValue();
    }

    @Override
    public String getTabName() {
        AbsBookMallTabFragment currentTabFragment = getCurrentTabFragment();
        // Falls back to "Novels" when no tab fragment is current, for example before the adapter
        // has any pages.
        return currentTabFragment != null ? currentTabFragment.getTabName() : "Novels";
    }

    public final AbsBookMallTabFragment getCurrentTabFragment() {
        return getTabPagerAdapter().getCurrentFragment();
    }

    /**
     * Drops all loaded tab data so every cached tab fragment starts over: it clears the pending
     * flags, marks the adapter initialized (after which getCurrentTabScene(false) reports Unkown),
     * and resets each fragment's paging fields, load state and scroll position. Only fragments
     * already held in fragmentCache are touched; pages created later start fresh anyway.
     */
    public final void resetTabStates() {
        this.needRefreshUserInfo = false;
        this.needRefreshPrivilege = false;
        this.needRefreshTabs = false;
        this.backFlowPending = false;
        TabFragmentPagerAdapter tabPagerAdapter = getTabPagerAdapter();
        tabPagerAdapter.initialized = true;
        for (AbsBookMallTabFragment tabFragment : tabPagerAdapter.fragmentCache.values()) {
            tabFragment.firstPageLoaded = false;
            tabFragment.hasMoreData = false;
            tabFragment.firstPageData = null;
            tabFragment.loadMoreInFlight = false;
            tabFragment.setFirstPageMoreLoading(false);
            tabFragment.cachedFirstPage = null;
            tabFragment.userScrolled = false;
            tabFragment.setLoadState(TabLoadStatus.State.UNKNOWN);
            tabFragment.scrollToTop();
        }
    }

    /**
     * Chooses the message by the ordinal of the privilege state: ordinals 1 and 2 each have their
     * own message, and any other ordinal shows no dialog. The positive button drops all tab data
     * and refreshes with USER_PROFILE_CHANGE. The flag is cleared in every case, so a state
     * without a message does not keep asking for a dialog.
     */
    public final void showPrivilegeDialog() {
        Integer num;
        int ordinal = AccountManager.getInstance().getPrivilegeState().ordinal();
        if (ordinal == 1) {
            num = Integer.valueOf(2131887472);
        } else if (ordinal != 2) {
            num = null;
        } else {
            num = Integer.valueOf(2131887474);
        }
        if (num != null) {
            int intValue = num.intValue();
            CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(getActivity());
            dialogBuilder.setPositiveButton(2131887476, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    AbsBookMallFragment<T> absBookMallFragment = AbsBookMallFragment.this;
                    absBookMallFragment.resetTabStates();
                    AbsBookMallFragment.requestRefreshDefault(AbsBookMallFragment.this, RefreshReason.USER_PROFILE_CHANGE, false, 2, null);
                }
            });
            dialogBuilder.setMessage(intValue);
            dialogBuilder.show();
        }
        this.needShowPrivilegeDialog = false;
    }

    /**
     * Subclasses supply the concrete views; the callers in this class treat the app bar, pager,
     * tab list, scrollbar, text scroll view and refresh container as possibly null and skip their
     * work when a view is missing.
     */
    public abstract FixAppBarLayout getAppBar();

    public abstract ViewGroup getRefreshContainer();

    public abstract TextScrollView getTextScrollView();

    public abstract ImageView getSearchIcon();

    public abstract ViewGroup getSearchBarContainer();

    public abstract TabListView getTabListView();

    public abstract ThreeColorBlockWaterFlowScrollbar getFlowScrollbar();

    public abstract MallViewPager getViewPager();

    /** Hook called once the page has finished its initial setup. */
    public void afterInitData() {}

    /**
     * Sets the page up in a fixed order: views and pager, timing marks, the first tab-data load,
     * search hints, bus and listeners, the popup queue, and finally the cached tab list. The
     * cached list is applied with z2=false, which leaves the adapter's initialized flag alone; a
     * later tabData emission from the view model replaces it.
     */
    @Override
    public void initData() {
        FpsMonitor.startDefault(FpsMonitor.INSTANCE, "enter_mall_fps", null, 0L, 6);
        super.initData();
        T binding = this.binding;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                // The root is padded by the status bar height so the content starts below the
                // status bar; onVisible sets the status bar's light mode.
                root.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
            }
        }
        ViewPager viewPager = getViewPager();
        if (viewPager != null) {
            // If the adapter has not been built yet, this call builds it, passing the view model
            // and views as they are at this point.
            viewPager.setAdapter(getTabPagerAdapter());
            viewPager.addOnPageChangeListener(this.pageChangeListener);
        }
        TabListView tabListView = getTabListView();
        if (tabListView != null) {
            tabListView.fragment = this;
        }
        ThreeColorBlockWaterFlowScrollbar scrollbar = getFlowScrollbar();
        if (scrollbar != null) {
            scrollbar.setViewPager(getViewPager());
        }
        LinearLayout appBar = getAppBar();
        if (appBar != null) {
            ViewGroup.LayoutParams layoutParams = appBar.getLayoutParams();
            CoordinatorLayout.LayoutParams coordinatorParams;
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                coordinatorParams = (CoordinatorLayout.LayoutParams) layoutParams;
            } else {
                coordinatorParams = null;
            }
            if (coordinatorParams != null) {
                // The custom behavior is installed only when the app bar sits in a
                // CoordinatorLayout; with any other parent its layout params are left untouched.
                coordinatorParams.setBehavior(new FixAppBarLayout.MyBehavior());
                appBar.setLayoutParams(coordinatorParams);
            }
        }
        BookstorePageQuality quality = this.pageQuality;
        // viewCreatedTime is stamped with the current time and the cost runs from createTime to
        // it; a result of zero or less is not stored. Example: created at 10,000 ms and reaching
        // this line at 10,180 ms records a cost of 180 ms.
        Number createCost = (quality.viewCreatedTime = SystemClock.elapsedRealtime()) - quality.createTime;
        if (!(createCost.longValue() > 0L)) {
            createCost = null;
        }
        if (createCost != null) {
            quality.viewCreateCost = createCost.longValue();
        }
        BookstorePageQuality bookstorePageQuality = this.pageQuality;
        // Each launch mark is written only when it is still 0, so the first mall initialization
        // wins; the LaunchMonitor mark is also written only while launch has not yet finished.
        if (LaunchTrace.mallInitTime == 0L) {
            LaunchTrace.mallInitTime = SystemClock.elapsedRealtime();
        }
        if (!LaunchMonitor.launchFinished && LaunchMonitor.mallInitTime == 0L) {
            LaunchMonitor.mallInitTime = SystemClock.elapsedRealtime();
        }
        MallViewModel mallViewModel = this.viewModel;
        if (mallViewModel != null) {
            AppLogger.debug("MallViewModel", "loadInitTabData: start to get init tab data");
            long currentTimeMillis = System.currentTimeMillis();
            // resultRef is shared between the init task and the consumer so both can hand over the
            // loaded result.
            Ref.ObjectRef resultRef = new Ref.ObjectRef();
            InitTabDataTask initTabDataTask = new InitTabDataTask(resultRef, mallViewModel, bookstorePageQuality);
            // The delayed init task is scheduled only for users active for 7 days or more, and
            // only when both the reversal config and the book mall config are enabled.
            if (ServiceLocator.getService(IUg.class).getUserState().getActiveDays() >= 7
                    && ((ReversalAbConfig) CommonOutlines.getAbValue(false, 1, "ab_reversal_2023",
                    "getABValue(CONFIG_KEY, getDefault())")).isEnabled()) {
                BookMallAbConfig abConfig = BookMallAbConfig.Companion.get(true);
                if (abConfig.isEnabled()) {
                    DelayedInitTask delayedInitTask = new DelayedInitTask(initTabDataTask, abConfig);
                    long delay;
                    // The delay is counted from page creation. Example: a 3000 ms setting with
                    // 1200 ms already passed posts the task after 1800 ms; with 3500 ms passed the
                    // result is negative and it posts at once; a setting of 0 or less gives -1 and
                    // also posts at once.
                    if (abConfig.getDelayMillis() <= 0L) {
                        delay = -1L;
                    } else {
                        delay = abConfig.getDelayMillis() - (SystemClock.elapsedRealtime() - bookstorePageQuality.createTime);
                    }
                    if (delay > 0L) {
                        TaskManager.getDefault().dispatcher.postDelayed(delayedInitTask, delay);
                    } else {
                        TaskManager.getDefault().dispatcher.post(delayedInitTask);
                    }
                }
            }
            int launchMode = mallViewModel.experimentMode;
            Scheduler scheduler;
            // Launch modes 1 and 3 deliver the result on the work scheduler. Every other mode
            // delivers it on the scheduler from AndroidSchedulers.mainThread().
            if (launchMode != 1 && launchMode != 3) {
                scheduler = AndroidSchedulers.mainThread();
            } else {
                scheduler = AppSchedulers.getWorkScheduler();
            }
            BookMallPreloadHelper preloadHelper = BookMallPreloadHelper.getInstance();
            m preloadedData = preloadHelper.preloadedData;
            Observable observable;
            // Preloaded data is used once: the helper's field is nulled before the data is
            // emitted, so a later page creation loads through PreloadDataSource instead.
            if (preloadedData != null) {
                AppLogger.debug("BookMallPreloadHelper", "feed preloaded bookMall data directly");
                preloadHelper.preloadedData = null;
                observable = Observable.just(preloadedData);
            } else {
                observable = Observable.create(new PreloadDataSource<>(preloadHelper));
            }
            // The load runs on the io scheduler. The consumer and the error consumer both receive
            // the start time so they can measure the load, and the disposable is kept in
            // tabDisposables under the Unkown key.
            Disposable loadTabDisposable = observable.subscribeOn(Schedulers.io()).observeOn(scheduler)
                    .subscribe(new InitTabDataConsumer(mallViewModel, resultRef, currentTimeMillis, bookstorePageQuality),
                    new InitTabDataErrorConsumer(bookstorePageQuality, mallViewModel, currentTimeMillis));
            TabScene tabScene = TabScene.Unkown;
            mallViewModel.tabDisposables.put(tabScene, loadTabDisposable);
            // Reports the hours since the previous initial load, then stores the current time for
            // the next one; the store happens even when nothing is reported.
            if (EventReporter.isEventEnabled("last_mall_load_init_data_time")) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Number lastLoadTime = KvStore.getInstance().getLong("last_mall_load_init_data_time_v2", -1L);
                if (!(lastLoadTime.longValue() > 0L)) {
                    lastLoadTime = null;
                }
                if (lastLoadTime != null) {
                    // elapsedRealtime counts from boot, so a time stored before a reboot can be
                    // larger than the current one; such negative intervals fail the hours > 0 test
                    // and are not reported. Example: 7,200,000 ms apart gives 7200 s and then 2.0
                    // hours.
                    float seconds = (elapsedRealtime - lastLoadTime.longValue()) * 1.0F / 1000;
                    float sixty = 60;
                    float hours = seconds / sixty / sixty;
                    if (hours > 0.0F) {
                        EventParams eventParams = new EventParams();
                        eventParams.put("interval", hours);
                        EventReporter.reportMetric("last_mall_load_init_data_time", eventParams);
                    }
                }
                KvStore.getInstance().putLong("last_mall_load_init_data_time_v2", elapsedRealtime);
            }
        }
        String tabName = getTabName();
        EventParams refreshParams = CommonOutlines.newEventParams("tab_name", "discover", "refresh_type", "default");
        refreshParams.putOpt("category_name", tabName);
        EventReporter.report("tab_refresh", refreshParams);
        // Forced fetch, so the search hints are requested even when words are already held.
        requestSearchScrollData(true);
        // Registers the @Subscriber methods for region, web view, ug and series events; onDestroy
        // unregisters the fragment.
        BusProvider.register(this);
        AppStateObservers.INSTANCE.updateListener((AppStateListener) this.ugListenerLazy.getValue());
        this.ugLifecycleHelper.init(getContext());
        ServiceLocator.getService(ILuckyCatLiteService.class).getFloatWidget().attach(getActivity(), null);
        RefreshOpportunityManager refreshOpportunityManager = RefreshOpportunityManager.INSTANCE;
        WeakRefreshListener refreshListener = new WeakRefreshListener(this);
        // The listener lives in a static field, so the fragment that initializes last receives
        // refresh opportunities; onDestroy sets the field back to null.
        RefreshOpportunityManager.listener = refreshListener;
        refreshOpportunityManager.checkOpportunity();
        BackFlowHelper.getInstance().context = getContext();
        PopTaskManager popTaskManager = PopTaskManager.getInstance();
        if (popTaskManager.isNewFlowEnabled()) {
            popTaskManager.prepare();
            // The first task depends on firstPopType: 1 queues the startup task, 2 the undertake
            // task, 3 the activity task and 4 the privacy task; any other value queues no first
            // task. The remaining tasks follow in a fixed order.
            int firstPopType = popTaskManager.firstPopType;
            if (firstPopType != 1) {
                if (firstPopType != 2) {
                    if (firstPopType != 3) {
                        if (firstPopType == 4) {
                            popTaskManager.addFirstTask(new PrivacyPopTask(), this);
                        }
                    } else {
                        popTaskManager.addFirstTask(new ActivityPopTask(), this);
                    }
                } else {
                    popTaskManager.addFirstTask(new UndertakePopTask(), this);
                }
            } else {
                popTaskManager.addFirstTask(new StartupPopTask(), this);
            }
            popTaskManager.addTask(new NoticePopTask(), this);
            popTaskManager.addTask(new BackFlowPopTask(), this);
            popTaskManager.addTask(new MallVisibilityPopTask(), this);
            popTaskManager.addTask(new UpgradePopTask(), this);
            popTaskManager.addTask(new NotificationPopTask(), this);
            popTaskManager.addTask(new RatingPopTask(), this);
            ServiceLocator.getService(ILuckyCatLiteService.class).registerSignInPopTask(this);
            ServiceLocator.getService(ILuckyCatLiteService.class).registerTaskPopTask(this);
            ServiceLocator.getService(ILuckyCatLiteService.class).registerRewardPopTask(this);
            // Builds a debug line listing the names of the tasks queued for this fragment, each
            // followed by a comma.
            StringBuilder builder = new StringBuilder().append("cur pop list:");
            PopTaskManager currentManager = PopTaskManager.getInstance();
            StringBuffer buffer = new StringBuffer("");
            PopTaskGroup taskGroup = currentManager.taskGroups.get(this);
            if (taskGroup != null) {
                Iterable tasks = taskGroup.getTasks();
                if (tasks != null) {
                    Iterator iterator = tasks.iterator();
                    while (iterator.hasNext()) {
                        buffer.append(((PopTask) iterator.next()).getName() + ",");
                    }
                }
            }
            // Trims leading and trailing commas from the task list.
            char[] separators = new char[1];
            // Trace: the buffer "A,B," starts at index 0 ('A' is no comma, so the start is found),
            // then end 3 is a comma and moves to 2, and 'B' stops the loop; end++ makes the bound
            // exclusive, so subSequence(0, 3) gives "A,B". An empty buffer skips the loop and
            // yields an empty string.
            int startFound = 0;
            separators[0] = ',';
            int end = buffer.length() - 1;
            int start = 0;
            while (start <= end) {
                boolean isSeparator = CommonUtils.contains(separators, buffer.charAt(startFound == 0 ? start : end));
                if (startFound == 0) {
                    if (!isSeparator) {
                        startFound = 1;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!isSeparator) {
                    break;
                }
                end--;
            }
            end++;
            AppLogger.debug("READER_POP", builder.append(buffer.subSequence(start, end).toString()).toString());
            // The finish listener is attached to this fragment's task group; the group is created
            // first if the queueing above did not create it.
            PopTaskFinishListener finishListener = new PopTaskFinishListener(this);
            if (popTaskManager.isNewFlowEnabled()) {
                if (!popTaskManager.taskGroups.containsKey(this)) {
                    popTaskManager.createTaskGroup(this);
                }
                PopTaskGroup ownerGroup = popTaskManager.taskGroups.get(this);
                if (ownerGroup != null) {
                    ownerGroup.setFinishListener(finishListener);
                }
            }
            // Work starts here only for a user who is already undertaken; otherwise onVisible
            // starts it once that state holds and the page becomes visible.
            if (ServiceLocator.getService(IUg.class).getUserState().isUndertaken()) {
                AppLogger.info("READER_POP-TaskManager", "start work from register is backflow has undertake");
                popTaskManager.startWork(this);
            }
        }
        // Subclass hook; it runs after the popups are queued and before the cached tab list is
        // applied.
        afterInitData();
        ChatBotEntrance chatBotEntrance = ServiceLocator.getService(IChatBot.class).getEntrance(this);
        if (chatBotEntrance != null) {
            chatBotEntrance.update(true);
        }
        // Shows the cached tabs at once, defaulting to the short-play tab when that switch is on
        // and to the novel tab otherwise.
        setTabList(TabConfigCache.getInstance().getCachedTabs(),
                FeatureSwitch.DRAMA_DEFAULT.isEnable() ? TabScene.ShortPlay : TabScene.Novel, false);
        getSafeContext();
        ServiceLocator.getService(INovelReader.class).preloadReader();
    }

    @Override
    public void initViewModel() {
        // The create_from_context argument is copied into MallEnterInfo's static createFrom only
        // when it is a String; a missing or non-String value leaves the previous value in place.
        MallViewModel mallViewModel = getViewModel(MallViewModel.class);
        Bundle arguments = getArguments();
        Object obj = arguments != null ? arguments.get("create_from_context") : null;
        String createFrom = obj instanceof String ? (String) obj : null;
        if (createFrom != null) {
            MallEnterInfo.createFrom = createFrom;
        }
        this.viewModel = mallViewModel;
    }

    @Override
    public void observeViewModel() {
        MallViewModel mallViewModel = this.viewModel;
        if (mallViewModel != null) {
            mallViewModel.tabData.observe(this, new Observer() {
                @Override
                public void onChanged(Object obj) {
                    // The emission is a pair holding the tab list as its second and the default scene as its first.
                    kotlin.Pair tabData = (kotlin.Pair) obj;
                    if (tabData != null) {
                        // z2=true marks the adapter uninitialized, so getCurrentTabScene(false)
                        // reports the actual tab scene instead of Unkown after this list arrives.
                        AbsBookMallFragment.this.setTabList((List) tabData.getSecond(), (TabScene) tabData.getFirst(), true);
                    }
                }
            });
            mallViewModel.userInfoData.observe(this, new Observer() {
                @Override
                public void onChanged(Object obj) {
                    onChanged((RequestResult) obj);
                }

                public final void onChanged(RequestResult result) {
                    AbsBookMallFragment<T> absBookMallFragment = AbsBookMallFragment.this;
                    // Only the first user-info emission flips the flag; every emission notifies
                    // UserDataNotifier.
                    if (absBookMallFragment.isFirstLoad) {
                        absBookMallFragment.isFirstLoad = false;
                        SystemClock.elapsedRealtime();
                    }
                    UserDataNotifier.INSTANCE.notifyChanged();
                }
            });
            mallViewModel.searchScroll.observe(this, new Observer() {
                @Override
                public void onChanged(Object obj) {
                    SearchScrollItem scrollItem = (SearchScrollItem) obj;
                    AbsBookMallFragment<T> absBookMallFragment = AbsBookMallFragment.this;
                    // The item is stored even when null, but a null item or a null word list keeps
                    // the previous scrollWords, so onVisible does not refetch in that case.
                    absBookMallFragment.searchScrollItem = scrollItem;
                    if (scrollItem != null) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        List<String> list = scrollItem.scrollWords;
                        if (list != null) {
                            for (String str : list) {
                                arrayList.add(str);
                            }
                            absBookMallFragment.scrollWords = arrayList;
                            TextScrollView textScrollView = absBookMallFragment.getTextScrollView();
                            if (textScrollView != null) {
                                // The interval arrives in seconds and the view takes milliseconds:
                                // 2.5 becomes 2500. Scrolling starts at index 0.
                                textScrollView.startScroll(arrayList, 0, (int) (scrollItem.scrollInterval * 1000),
                                        new SearchWordScrollListener(absBookMallFragment, scrollItem));
                            }
                            if (arrayList.size() > 0) {
                                // The word at index 0 is visible as soon as scrolling starts, so
                                // its exposure is reported here; SearchWordScrollListener handles
                                // the words that follow.
                                absBookMallFragment.reportSearchWordShow(0, arrayList.get(0), scrollItem);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public String getPageName() {
        return "discover";
    }

    @Override
    public boolean shouldShowTabBar() {
        return true;
    }

    /**
     * The lazy members are only wrapped here; each one is built on its first getValue call.
     */
    public AbsBookMallFragment() {
        super(false, 1);
        this.bookMallTracker = new BookMallTracker();
        this.tabPagerAdapterLazy = CommonUtils.lazy(new TabPagerAdapterFactory());
        this.fluencyMonitorLazy = CommonUtils.lazy(new FluencyMonitorFactory());
        this.ugListenerLazy = CommonUtils.lazy(new UgListenerFactory());
        // Bridges the pager to this fragment: it reads the switch flags set by switchTab and
        // resolves the current, previous and next tab fragments from the adapter's current
        // position.
        this.pageChangeListener = new TabPageChangeListener() {
            @Override
            public boolean isSwitchByClick() {
                return AbsBookMallFragment.this.switchFromClick;
            }

            /** A tab picked by a tap scrolls the pager itself: its pages are not faded. */
            @Override
            public boolean isPageLocked() {
                return isSwitchByClick();
            }

            @Override
            public int getCurrentItem() {
                return getCurrentPosition();
            }

            @Override
            public AbsBookMallTabFragment getCurrentFragment() {
                return AbsBookMallFragment.this.getTabPagerAdapter().getCurrentFragment();
            }

            @Override
            public int getCurrentPosition() {
                return AbsBookMallFragment.this.getTabPagerAdapter().getCurrentPosition();
            }

            @Override
            public void onSwitchEnd() {
                // Clears the switch flags after a switch completes, so a later swipe is treated as
                // a plain non-click, non-smooth switch.
                super.onSwitchEnd();
                AbsBookMallFragment<T> absBookMallFragment = AbsBookMallFragment.this;
                absBookMallFragment.switchFromClick = false;
                absBookMallFragment.switchSmooth = false;
                absBookMallFragment.switchForceReload = false;
            }

            @Override
            public AbsBookMallTabFragment getPreviousFragment() {
                TabFragmentPagerAdapter tabPagerAdapter = AbsBookMallFragment.this.getTabPagerAdapter();
                return tabPagerAdapter.getFragment(tabPagerAdapter.getCurrentPosition() - 1);
            }

            @Override
            public AbsBookMallTabFragment getNextFragment() {
                TabFragmentPagerAdapter tabPagerAdapter = AbsBookMallFragment.this.getTabPagerAdapter();
                return tabPagerAdapter.getFragment(tabPagerAdapter.getCurrentPosition() + 1);
            }

            // Runs for every selection, whether from a swipe or from switchTab, and reads the
            // switch flags that switchTab set before moving the pager.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                AbsBookMallFragment<T> absBookMallFragment = AbsBookMallFragment.this;
                AbsBookMallTabFragment currentTabFragment = absBookMallFragment.getCurrentTabFragment();
                if (currentTabFragment != null) {
                    absBookMallFragment.setAppBarScrollable(currentTabFragment.isAppBarScrollable());
                    ServiceLocator.getService(IContinueRead.class).setCurrentTabName(absBookMallFragment.getTabName());
                    // A tab without its first page reloads unless the switch was smooth without a
                    // forced reload. Example: setTabList switches with smooth=true and
                    // forceReload=false, so no reload happens; handleSwitchTabArgs passes both
                    // true, so it reloads; a swipe has both false, so it reloads.
                    if (!currentTabFragment.firstPageLoaded && (!absBookMallFragment.switchSmooth || absBookMallFragment.switchForceReload)) {
                        absBookMallFragment.refreshTabData(RefreshReason.SWITCH_TAB, false, true);
                    }
                    // Smooth switches are made by code, not the user, so only non-smooth ones
                    // report enter_category, clear the pending scene and notify the switch
                    // listener.
                    if (!absBookMallFragment.switchSmooth) {
                        String tabName = absBookMallFragment.getTabName();
                        String enterType = absBookMallFragment.switchFromClick ? "click" : "slide";
                        EventParams eventParams = CommonOutlines.newEventParams("tab_name", "discover", "category_name", tabName);
                        eventParams.put("enter_type", enterType);
                        EventReporter.report("enter_category", eventParams);
                        absBookMallFragment.pendingTabScene = null;
                        TabSwitchListener switchListener = absBookMallFragment.tabSwitchListener;
                        if (switchListener != null) {
                            switchListener.onTabSwitched();
                        }
                    }
                }
                TabListView tabListView = AbsBookMallFragment.this.getTabListView();
                if (tabListView != null) {
                    // Restyles every tab title: the view at the selected position gets the
                    // selected color, all others the regular text color; children that are not
                    // TypefaceTextView are skipped.
                    int childCount = tabListView.container.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        int selected = position == index ? 1 : 0;
                        View childAt = tabListView.container.getChildAt(index);
                        TypefaceTextView tabView;
                        if (childAt instanceof TypefaceTextView) {
                            tabView = (TypefaceTextView) childAt;
                        } else {
                            tabView = null;
                        }
                        if (tabView != null) {
                            CommonUtils.setTextAppearance(tabView, com.bytedance.baselib.R.style.TextStyle_OP_Bold_16,
                                    selected != 0 ? 2131100773 : com.bytedance.baselib.R.color.texticon_T2);
                        }
                    }
                }
                ServiceLocator.getService(IUg.class).getTabChangeHandler().onTabChanged();
            }
        };
    }

    /**
     * Builds the page's fluency monitor; monitoring is enabled only when the AB config's mode is
     * 1, and any other mode yields a monitor with monitoring off.
     */
    public final class FluencyMonitorFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public FluencyMonitorFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            Object monitorConfig = ABTestManager.getABValue("mall_page_fluency_monitor_v385", new FluencyMonitorConfig());
            boolean enabled = ((FluencyMonitorConfig) monitorConfig).getMode() == 1;
            FluencyEventListener listener = new FluencyEventListener();
            FluencyMonitorOptions options = new FluencyMonitorOptions(enabled, listener, null, null, 16L, null, null, null, false, false, 1004);
            return new FluencyMonitorContext(AbsBookMallFragment.this, options);
        }
    }

    /**
     * Returns null unless the user has been active for 7 days or more and the book mall config
     * enables both itself and app-state listening, so the value handed to AppStateObservers can be
     * null.
     */
    public final class UgListenerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public UgListenerFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            BookMallAbConfig abConfig = BookMallAbConfig.Companion.get(false);
            if (!(ServiceLocator.getService(IUg.class).getUserState().getActiveDays() >= 7) || !abConfig.isEnabled() || !abConfig.isAppStateListenEnabled()) {
                return null;
            }
            return new MallAppStateListener(AbsBookMallFragment.this, abConfig);
        }
    }

    /**
     * Called once by the lazy; the pager and tab list views it passes are the ones the subclass
     * returns at that time.
     */
    public final class TabPagerAdapterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public TabPagerAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            FragmentManager childFragmentManager = AbsBookMallFragment.this.getChildFragmentManager();
            AbsBookMallFragment<T> absBookMallFragment = AbsBookMallFragment.this;
            MallViewModel mallViewModel = absBookMallFragment.viewModel;
            MallViewPager viewPager = absBookMallFragment.getViewPager();
            TabListView tabListView = AbsBookMallFragment.this.getTabListView();
            ThreeColorBlockWaterFlowScrollbar scrollbar = AbsBookMallFragment.this.getFlowScrollbar();
            return new TabFragmentPagerAdapter(childFragmentManager, absBookMallFragment, mallViewModel, viewPager, tabListView, scrollbar);
        }
    }

    /**
     * Runs each time the mall becomes visible: catches up on user-state changes that arrived while
     * it was hidden, refreshes search hints when none are held, updates visibility trackers, may
     * send the daily backflow request and applies any pending switchtab argument.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        ScreenUtils.setStatusBarLightMode(getActivity(), true);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ChapterProtectDelegator.INSTANCE.checkAndShowAdFreeDialog(true, activity);
            UserPrivilegeDelegator userPrivilegeDelegator = UserPrivilegeDelegator.INSTANCE;
            // Registered at most once per fragment lifetime: only while the ad-free privilege is
            // missing and no listener is held yet.
            if (!userPrivilegeDelegator.hasLtOptReaderAdFreePrivilege() && this.privilegeListener == null) {
                AdFreePrivilegeListener adFreeListener = new AdFreePrivilegeListener(this, activity);
                AppLogger.verbose("BookMallFragment", "tryShowAdFreeDialog, register listener");
                userPrivilegeDelegator.registerPrivilegeListener(adFreeListener);
                this.privilegeListener = adFreeListener;
            }
        }
        TaskManager defaultTaskManager = TaskManager.getDefault();
        ViewExtensions.postTask(defaultTaskManager, "onMallFragmentVisible", MallVisibleTask.INSTANCE);
        if (this.viewModel != null) {
            // Flags set while the page was hidden lead to a full-reset refresh on return.
            if (this.needRefreshUserInfo || this.needRefreshPrivilege || this.needRefreshTabs) {
                requestRefresh(RefreshReason.USER_PROFILE_CHANGE, true);
            }
            if (this.needShowPrivilegeDialog) {
                showPrivilegeDialog();
            }
        }
        requestSearchScrollData(false);
        this.ugLifecycleHelper.onVisible();
        CommonUtils.tryShowContinueRead(ServiceLocator.getService(IContinueRead.class), 1, null, 2, null);
        ServiceLocator.getService(IContinueRead.class).setCurrentTabName(getTabName());
        ServiceLocator.getService(ILuckyCatLiteService.class).onBookMallVisible();
        MallVisibilityTracker.visible = true;
        if (MallVisibilityTracker.active) {
            ForegroundDispatcher.INSTANCE.addObserver(MallVisibilityTracker.INSTANCE);
        }
        BackFlowHelper backFlowHelper = BackFlowHelper.getInstance();
        // enterCount grows by one on every visible call, whether or not a request is sent below.
        backFlowHelper.enterCount++;
        backFlowHelper.mallVisible = true;
        // The backflow request goes out only when every check passes, and the first failing check
        // logs why. Today's date is stored before the request starts, so it is sent at most once
        // per day even when it fails.
        if (!ISettingConfig.IMPL.needCheckBackFlow()) {
            AppLogger.warn("BackFlowHelper", "app need not check, cancel request");
        } else if (!KvStore.getInstance().getBoolean("backflow_request_enable", true)) {
            AppLogger.warn("BackFlowHelper", "debug switch is open, cancel request");
        } else if (PopTaskManager.getInstance().isNewFlowEnabled()) {
            AppLogger.warn("BackFlowHelper", "can not get book info, pop task is in new process");
        } else if (!backFlowHelper.firstPageIsBookMall) {
            AppLogger.warn("BackFlowHelper", "can not get book info, first enter page is not bookmall");
        } else if (ServiceLocator.getService(IUg.class).getUserState().isNewUser()) {
            AppLogger.warn("BackFlowHelper", "can not get book info, user is new judged by local");
        } else {
            String today = backFlowHelper.getTodayDate();
            if (Objects.equals(KvStore.getInstance().getString("last_request_date", ""), today)) {
                AppLogger.warn("BackFlowHelper", "can not get book info, has request today");
            } else {
                KvStore.getInstance().putString("last_request_date", today);
                GetCommonPlanRequest getCommonPlanRequest = new GetCommonPlanRequest();
                getCommonPlanRequest.planSource = "backflow_popup";
                Ref.ObjectRef responseRef = new Ref.ObjectRef<>();
                Observable.create(new BackFlowRequestSource<>(getCommonPlanRequest, responseRef))
                        .flatMap(new BackFlowResponseMapper(getCommonPlanRequest))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BackFlowResultConsumer(backFlowHelper, responseRef), BackFlowErrorConsumer.INSTANCE);
            }
        }
        // A switchtab argument is applied before backFlowPending is cleared.
        handleSwitchTabArgs();
        this.backFlowPending = false;
        // Same start condition as in initData, checked again because the undertaken state may have
        // changed since then.
        if (PopTaskManager.getInstance().isNewFlowEnabled() && ServiceLocator.getService(IUg.class).getUserState().isUndertaken()) {
            AppLogger.info("READER_POP-TaskManager", "start work from visible has undertake");
            PopTaskManager.getInstance().startWork(this);
        }
        ChatBotEntrance chatBotEntrance = ServiceLocator.getService(IChatBot.class).getEntrance(this);
        if (chatBotEntrance != null) {
            chatBotEntrance.update(false);
        }
    }

    /**
     * Handles the switchtab argument once: "0", "1" and "2" map to the novel, comic and short-play
     * scenes, and any other value does nothing. The argument is removed from both the bundle and
     * the activity's intent so it is not applied again. The switch is smooth, so onPageSelected
     * does not clear pendingTabScene; it stays set for a later setTabList until onInvisible clears
     * it.
     */
    public final void handleSwitchTabArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Object switchTab = arguments.get("switchtab");
            TabScene tabScene = Objects.equals(switchTab, "0") ? TabScene.Novel
                    : Objects.equals(switchTab, "1") ? TabScene.Comic
                    : Objects.equals(switchTab, "2") ? TabScene.ShortPlay : TabScene.Unkown;
            if (tabScene != TabScene.Unkown) {
                switchTab(tabScene, false, true, true);
                this.pendingTabScene = tabScene;
            }
            arguments.remove("switchtab");
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    intent.removeExtra("switchtab");
                }
            }
        }
    }

    /**
     * Undoes the visibility state set in onVisible, flushes each tab's recorded exposures, and
     * clears the continue-read tab name and any pending scene.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        this.ugLifecycleHelper.onInVisible();
        if (MallVisibilityTracker.active) {
            ForegroundDispatcher.INSTANCE.removeObserver(MallVisibilityTracker.INSTANCE);
        }
        MallVisibilityTracker.visible = false;
        MallVisibilityTracker.active = false;
        TabExposureRecorder exposureRecorder = TabExposureRecorder.getInstance();
        Iterator<TabScene> it = exposureRecorder.records.keySet().iterator();
        while (it.hasNext()) {
            exposureRecorder.flush(it.next());
        }
        ServiceLocator.getService(IContinueRead.class).setCurrentTabName("");
        BackFlowHelper.getInstance().mallVisible = false;
        PopupEventReceiver popupEventReceiver = PopupEventReceiver.getInstance();
        BusProvider.unregister(popupEventReceiver);
        this.pendingTabScene = null;
    }

    /**
     * Releases what initData and onVisible attached: the float widget, the task timer, the bus
     * registration, the static refresh listener, the backflow context and the privilege listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.ugLifecycleHelper.onDestroy();
        ServiceLocator.getService(ILuckyCatLiteService.class).getFloatWidget().detach(getActivity());
        ServiceLocator.getService(ILuckyCatLiteService.class).getTaskTimer().destroy();
        ServiceLocator.getService(IContinueRead.class).onDestroy();
        BusProvider.unregister(this);
        RefreshOpportunityManager.listener = null;
        BackFlowHelper.getInstance().context = null;
        AppStateObservers.INSTANCE.updateListener((AppStateListener) this.ugListenerLazy.getValue());
        PrivilegeListener listener = this.privilegeListener;
        if (listener != null) {
            UserPrivilegeDelegator.INSTANCE.unRegisterPrivilegeListener(listener);
        }
    }

    /**
     * Wires two click streams to one action, each throttled to its first click per 300 ms: the
     * bar's click stream reports the type "cell", and the icon's own stream reports "button".
     * Nothing is wired when search is switched off.
     */
    @Override
    public void bindSearchBar() {
        if (!FeatureSwitch.SEARCH_FUNCTION.isEnable()) {
            return;
        }
        final class SearchBarClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public SearchBarClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                String type = (String) obj;
                String tabName = AbsBookMallFragment.this.getTabName();
                EventParams eventParams = CommonOutlines.newEventParams("tab_name", "discover", "type", type);
                eventParams.putOpt("subtab_name", tabName);
                EventReporter.report("click_search_bar", eventParams);
                ReportArgs reportArgs = new ReportArgs();
                reportArgs.extras.put("tab_name", "discover");
                reportArgs.put("subtab_name", AbsBookMallFragment.this.getTabName());
                SearchRouter searchRouter = SearchRouter.INSTANCE;
                Context context = AbsBookMallFragment.this.getContext();
                AbsBookMallFragment<T> absBookMallFragment = AbsBookMallFragment.this;
                SearchScrollItem scrollItem = absBookMallFragment.searchScrollItem;
                SearchScrollData hintInfo = null;
                // The search page gets a hint only when the word shown right now is found in
                // scrollWords; its index is passed with the scroll item, and otherwise the hint is
                // null.
                if (scrollItem != null && !absBookMallFragment.scrollWords.isEmpty()) {
                    TextScrollView textScrollView = absBookMallFragment.getTextScrollView();
                    if (textScrollView != null) {
                        String currentData = textScrollView.getCurrentData();
                        if (currentData != null) {
                            int indexOf = absBookMallFragment.scrollWords.indexOf(currentData);
                            if (indexOf >= 0) {
                                hintInfo = new SearchScrollData(absBookMallFragment.searchScrollItem, indexOf);
                            }
                        }
                    }
                }
                searchRouter.openSearchPage(context, hintInfo, reportArgs);
                return Unit.INSTANCE;
            }
        }
        SearchBarClickAction clickAction = new SearchBarClickAction();
        Observable observable = ViewClicks.clicks(getSearchBarContainer(), getSearchIcon());
        TimeUnit unit = TimeUnit.MILLISECONDS;
        observable.throttleFirst(300L, unit).subscribe(new CellClickConsumer(clickAction));
        ViewGroup refreshContainer = getRefreshContainer();
        if (refreshContainer != null) {
            // Adjusts the refresh container's touch area before the icon's click stream is set up.
            ViewExtensions.setupTouchArea(refreshContainer, 2, -1);
        }
        View[] views = {getSearchIcon()};
        Observable buttonClicks = Observable.create(new ClickObservableSource(0, -1.0F, -1, Arrays.copyOf(views, views.length)));
        buttonClicks.throttleFirst(300L, unit).subscribe(new ButtonClickConsumer(clickAction));
    }

    @Override
    public String getLayoutTag() {
        // Returns the layout tag only when the view fountain settings are enabled (a default
        // instance is used when the settings are missing) and either the AB flag or the book mall
        // page config is on; otherwise it returns null.
        ViewFountainSettings settings = (ViewFountainSettings) ABTestManager.getSettings(IViewfountainSettingsConfig.class);
        if (!(settings == null ? new ViewFountainSettings(false, false, false, false, false, 31) : settings).isEnabled()) {
            return null;
        }
        boolean abEnabled = ViewFountainAbConfig.Companion.isEnabled();
        Object pageConfig = ABTestManager.getABValue("ViewFountain_bookmall", new ViewFountainPageConfig(false, 1));
        boolean pageEnabled = ((ViewFountainPageConfig) pageConfig).isEnabled();
        if (abEnabled || pageEnabled) {
            return "book_mall_layout";
        }
        return null;
    }

    /**
     * Moves the pager to the tab of the given scene. The index is that of the first entry equal to
     * a tab built from the scene alone; it becomes -1 when the adapter is empty or the index is
     * past its count, and a switch to the current position does nothing.
     */
    public final void switchTab(TabScene tabScene, boolean z2, boolean z3, boolean z4) {
        TabFragmentPagerAdapter tabPagerAdapter = getTabPagerAdapter();
        int indexOf = tabPagerAdapter.tabKeys.indexOf(new BookMallTab(tabScene, null, null, 6));
        if (tabPagerAdapter.getCount() <= 0 || indexOf >= tabPagerAdapter.getCount()) {
            indexOf = -1;
        }
        if (indexOf >= 0 && getTabPagerAdapter().getCurrentPosition() != indexOf) {
            AppLogger.debug("BookMallFragment", "setCurrentItem: " + tabScene + ", " + indexOf);
            // ViewPager calls onPageSelected from inside setCurrentItem when the page changes, so
            // the flags must be set before the call; onSwitchEnd resets them afterwards.
            this.switchFromClick = z2;
            this.switchSmooth = z3;
            this.switchForceReload = z4;
            ViewPager viewPager = getViewPager();
            if (viewPager != null) {
                viewPager.setCurrentItem(indexOf);
            }
        }
    }

    /**
     * Reports a hint word's exposure with its 1-based rank, so index 0 is reported as 1. The
     * source fields come from searchInfos at the same index and are null when that list is empty
     * or shorter; an index outside scrollWords reports nothing.
     */
    public final void reportSearchWordShow(int i, String str, SearchScrollItem searchScrollItem) {
        SearchInfo searchInfo;
        if (i >= 0 && i < searchScrollItem.scrollWords.size()) {
            boolean noSearchInfos = ViewExtensions.isEmpty(searchScrollItem.searchInfos);
            if (noSearchInfos || i >= searchScrollItem.searchInfos.size()) {
                searchInfo = null;
            } else {
                searchInfo = searchScrollItem.searchInfos.get(i);
            }
            SearchReporter.INSTANCE.reportWordShow(str, i + 1, searchInfo != null ? searchInfo.searchSourceId : null,
                    searchInfo != null ? searchInfo.searchSourceBookId : null, searchInfo != null ? searchInfo.wordType : null, false, null);
        }
    }

    /**
     * Starts a pull-style refresh of the current tab. It returns when the fragment is not attached
     * to a host, and z2=true first drops all cached tab data.
     */
    public final void requestRefresh(RefreshReason refreshReason, boolean z2) {
        if (getHost() == null) {
            return;
        }
        if (z2) {
            resetTabStates();
        }
        AbsBookMallTabFragment currentTabFragment = getCurrentTabFragment();
        boolean cannotRefresh;
        // The current tab can refresh only when its refresh layout is enabled and its common
        // layout's status is 2; when there is no current tab at all, the refresh goes ahead.
        if (currentTabFragment != null) {
            ViewGroup refreshLayout = currentTabFragment.getRefreshLayout();
            boolean contentShown = false;
            if (refreshLayout != null && refreshLayout.isEnabled()) {
                LightCommonLayout loadingLayout = currentTabFragment.commonLayout;
                contentShown = loadingLayout != null && loadingLayout.status == 2;
            }
            cannotRefresh = !contentShown;
        } else {
            cannotRefresh = false;
        }
        if (cannotRefresh) {
            // When the spinner cannot be used, only the cold-start short-series reason still
            // loads, directly through refreshTabData with z2=true, and backFlowPending is set so
            // user-state changes do not start a second refresh.
            if (refreshReason == RefreshReason.SHORT_SERIES_FINISH_COLD_START) {
                this.backFlowPending = true;
                refreshTabDataDefault(this, refreshReason, true, false, 4, null);
            }
            return;
        }
        FixAppBarLayout appBar = getAppBar();
        if (appBar != null) {
            // The app bar is expanded before the spinner starts, so the refresh header is not
            // hidden under a collapsed bar.
            appBar.setExpanded(true);
        }
        this.lastRequestReason = refreshReason;
        AbsBookMallTabFragment tabFragment = getCurrentTabFragment();
        if (tabFragment != null) {
            TabScene currentTabScene = getCurrentTabSceneDefault(this, false, 1, null);
            tabFragment.scrollToTop();
            SuperSwipeRefreshLayout refreshLayout = tabFragment.getRefreshLayout();
            // The spinner is started unless it is already running with a known scene. After a
            // reset the adapter is initialized, getCurrentTabScene(false) returns Unkown, and
            // setRefreshing(true) is called even on a running spinner.
            if (!(refreshLayout != null && refreshLayout.refreshing) || currentTabScene == TabScene.Unkown) {
                SuperSwipeRefreshLayout swipeRefreshLayout = tabFragment.getRefreshLayout();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        }
    }

    /**
     * Fetches the search hint words when z2 forces it or no words are held; it does nothing when
     * the distribution config disables hint scrolling or search is off.
     */
    public final void requestSearchScrollData(boolean z2) {
        if (!IDistributionFlavorConfig.Companion.config.isSearchScrollEnable()) {
            return;
        }
        if (z2 || CollectionUtils.isEmpty(this.scrollWords)) {
            MallViewModel mallViewModel = this.viewModel;
            if (mallViewModel != null && FeatureSwitch.SEARCH_FUNCTION.isEnable()) {
                Disposable disposable = mallViewModel.searchScrollDisposable;
                // Only one fetch runs at a time: a disposable that is still active means a request
                // is in flight, so this call is dropped.
                if (disposable != null && !disposable.isDisposed()) {
                    AppLogger.debug("MallViewModel", "ignore current request for another getSearchScrollData request is running");
                } else {
                    mallViewModel.searchScrollDisposable = SearchScrollApi.getInstance().fetchScrollData(0L)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SearchScrollConsumer(mallViewModel), SearchScrollErrorConsumer.INSTANCE);
                }
            }
        }
    }

    /**
     * Loads the current tab's data through the view model and reports a tab_refresh event with the
     * reason. z3=true resolves the real scene even when the adapter is initialized; with z3=false
     * after a reset the scene is Unkown.
     */
    public final void refreshTabData(RefreshReason refreshReason, boolean z2, boolean z3) {
        TabScene currentTabScene = getCurrentTabScene(z3);
        this.needRefreshUserInfo = false;
        this.needRefreshPrivilege = false;
        this.needRefreshTabs = false;
        MallViewModel mallViewModel = this.viewModel;
        if (mallViewModel != null) {
            MallViewModel.loadTab(mallViewModel, new TabDataRequest(refreshReason.getReason(), currentTabScene), z2,
                    currentTabScene, null, 0L, refreshReason, false, false, 216);
        }
        String reason = refreshReason.getReason();
        String tabName = getTabName();
        EventParams eventParams = CommonOutlines.newEventParams("tab_name", "discover", "refresh_type", reason);
        eventParams.putOpt("category_name", tabName);
        EventReporter.report("tab_refresh", eventParams);
    }

    /**
     * Replaces the tab list: it expands the app bar, scrolls the current tab to the top, rebuilds
     * or retitles the tab views, updates the scrollbar and adapter, then switches smoothly to the
     * pending scene or the given default. z2=true marks the adapter uninitialized.
     */
    public void setTabList(List<BookMallTab> list, TabScene tabScene, boolean z2) {
        FixAppBarLayout appBar = getAppBar();
        if (appBar != null) {
            appBar.setExpanded(true);
        }
        AbsBookMallTabFragment currentTabFragment = getCurrentTabFragment();
        if (currentTabFragment != null) {
            currentTabFragment.scrollToTop();
        }
        TabFragmentPagerAdapter tabPagerAdapter = getTabPagerAdapter();
        // A null or empty list falls back to a single novel tab, so the adapter and tab row never
        // end up empty.
        if (list == null || list.isEmpty()) {
            String string = BaseApplication.getContext().getString(2131887320);
            list = CommonUtils.listOf(new BookMallTab(TabScene.Novel, string, null, 4));
        }
        AppLogger.debug("TabFragmentPagerAdapter", new StringBuilder("setDataList: ").append(list.size()).append(", ").append(z2).toString());
        if (z2) {
            tabPagerAdapter.initialized = false;
        }
        tabPagerAdapter.tabKeys.clear();
        tabPagerAdapter.tabKeys.addAll(list);
        TabListView tabListView = tabPagerAdapter.tabListView;
        if (tabListView != null) {
            ArrayList tabList = new ArrayList<>();
            tabList.addAll(list);
            // With the same number of tabs, only the titles of the existing views change and their
            // click subscriptions stay as they were; a different count removes every view and
            // builds new ones.
            if (tabList.size() == tabListView.container.getChildCount()) {
                int i = 0;
                for (Object obj : tabList) {
                    int i2 = i + 1;
                    BookMallTab bookMallTab = (BookMallTab) obj;
                    View childAt = tabListView.container.getChildAt(i);
                    TextView textView = childAt instanceof TypefaceTextView ? (TypefaceTextView) childAt : null;
                    if (textView != null) {
                        textView.setText(bookMallTab.getTitle());
                    }
                    i = i2;
                }
            } else {
                tabListView.container.removeAllViews();
                int i3 = 0;
                for (Object obj2 : tabList) {
                    int i4 = i3 + 1;
                    BookMallTab bookMallTab2 = (BookMallTab) obj2;
                    Context context = tabListView.getContext();
                    TextView tabView = new TypefaceTextView(context, null, 0, 6);
                    tabView.setGravity(16);
                    tabView.setSingleLine(true);
                    // The first new tab gets the selected color and the others the regular color,
                    // matching the pager's start at position 0.
                    CommonUtils.setTextAppearance(tabView, com.bytedance.baselib.R.style.TextStyle_OP_Bold_16,
                            i3 == 0 ? 2131100773 : com.bytedance.baselib.R.color.texticon_T2);
                    tabView.setText(bookMallTab2.getTitle());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
                    // Tabs after the first get a start margin of 24 dp when the chat bot is
                    // enabled and 30 dp otherwise, converted to pixels.
                    float marginDp = ((IChatBot) CommonUtils.getService(Reflection.getOrCreateKotlinClass(IChatBot.class))).isEnable() ? 24 : 30;
                    int marginPx = ViewExtensions.dpToPx(BaseApplication.getContext(), marginDp);
                    if (i3 > 0) {
                        layoutParams.setMarginStart(marginPx);
                    }
                    // Each tab view's clicks go to its own TabClickConsumer, throttled to the
                    // first click per 300 ms.
                    Observable.create(new ViewClicks.ClickSubscriber(tabView)).throttleFirst(300L, TimeUnit.MILLISECONDS)
                            .subscribe(new TabClickConsumer(tabListView, bookMallTab2));
                    tabListView.container.addView(tabView, layoutParams);
                    i3 = i4;
                }
            }
        }
        // After the fallback above the list holds at least one tab, so the scrollbar always
        // receives a count.
        Number tabCount = list.size();
        if (!(tabCount.intValue() > 0)) {
            tabCount = null;
        }
        if (tabCount != null) {
            int intValue = tabCount.intValue();
            ThreeColorBlockWaterFlowScrollbar scrollbar = tabPagerAdapter.scrollbar;
            if (scrollbar != null) {
                scrollbar.setTabCount(intValue);
            }
        }
        tabPagerAdapter.notifyDataSetChanged();
        TabScene pendingScene = this.pendingTabScene;
        // The switch is smooth with no forced reload, so onPageSelected neither reloads an
        // unloaded tab nor reports enter_category for it.
        switchTabDefault(this, pendingScene == null ? tabScene : pendingScene, false, true, false, 8, null);
        this.pendingTabScene = null;
    }

    /**
     * Default-argument bridges: a set bit in i replaces the matching argument with false, counting
     * the first argument after the fragment as bit 1, then 2, 4 and 8. Example:
     * requestRefreshDefault(this, reason, true, 2, null) still calls requestRefresh(reason,
     * false).
     */
    public static TabScene getCurrentTabSceneDefault(AbsBookMallFragment absBookMallFragment, boolean z2, int i, Object obj) {
        return absBookMallFragment.getCurrentTabScene((i & 1) != 0 ? false : z2);
    }

    public static void requestRefreshDefault(AbsBookMallFragment absBookMallFragment, RefreshReason refreshReason, boolean z2, int i, Object obj) {
        absBookMallFragment.requestRefresh(refreshReason, (i & 2) != 0 ? false : z2);
    }

    public static void refreshTabDataDefault(AbsBookMallFragment absBookMallFragment, RefreshReason refreshReason, boolean z2, boolean z3, int i, Object obj) {
        absBookMallFragment.refreshTabData(refreshReason, (i & 2) != 0 ? false : z2, (i & 4) != 0 ? false : z3);
    }

    /** The defaults above under the compiled names that the tab pages call. */
    public static TabScene getSelectedTabScene$default(AbsBookMallFragment absBookMallFragment, boolean z2, int i, Object obj) {
        return getCurrentTabSceneDefault(absBookMallFragment, z2, i, obj);
    }

    public static void requestRefresh$default(AbsBookMallFragment absBookMallFragment, RefreshReason refreshReason, boolean z2, int i, Object obj) {
        requestRefreshDefault(absBookMallFragment, refreshReason, z2, i, obj);
    }

    public static void refreshTabData$default(AbsBookMallFragment absBookMallFragment, RefreshReason refreshReason, boolean z2, boolean z3, int i, Object obj) {
        refreshTabDataDefault(absBookMallFragment, refreshReason, z2, z3, i, obj);
    }

    public final TabFragmentPagerAdapter getPagerAdapter() {
        return getTabPagerAdapter();
    }

    public final FixAppBarLayout getAppBarLayout() {
        return getAppBar();
    }

    /** Told when a tab's list stops scrolling; none unless a page sets it. */
    public ScrollStopListener scrollStopListener;
    /** Whether the current tab's list is at rest. */
    public boolean scrollIdle = true;
    /** Whether the current tab shows its content (not loading or an error). */
    public boolean tabContentShown;
    /** Whether the running refresh was started by a pull or a request of the page. */
    public boolean refreshing;

    public final void setScrollIdle(boolean idle) {
        this.scrollIdle = idle;
    }

    public final void onTabContentShown(boolean shown) {
        this.tabContentShown = shown;
    }

    public final void onRefreshStarted(boolean started) {
        this.refreshing = started;
    }

    /**
     * The server ended the mall's session: the tabs drop the pages that carry it, so the next
     * request starts a new one.
     */
    public final void resetSession() {
        // Unlike resetTabStates, only the two cached first pages are dropped; load state, flags
        // and scroll position stay as they are.
        for (AbsBookMallTabFragment tabFragment : getTabPagerAdapter().fragmentCache.values()) {
            tabFragment.firstPageData = null;
            tabFragment.cachedFirstPage = null;
        }
    }

    public static void switchTabDefault(AbsBookMallFragment absBookMallFragment, TabScene tabScene, boolean z2, boolean z3, boolean z4, int i, Object obj) {
        absBookMallFragment.switchTab(tabScene, (i & 2) != 0 ? false : z2, (i & 4) != 0 ? false : z3, (i & 8) != 0 ? false : z4);
    }

    @Subscriber
    public final void onRegionChanged(RegionChangedEvent event) {
        // Region changes refresh the current tab without dropping the other tabs' cached data.
        requestRefreshDefault(this, RefreshReason.REGION_CHANGED, false, 2, null);
    }

    @Subscriber
    public final void onWebViewEvent(WebViewEvent event) {
        // "refreshBookMall" and "postDeleted" fall through to a WEBVIEW_EVENT_ARRIVE refresh, the
        // two undertake events refresh with their own reasons, and any other type is ignored.
        switch (event.getType()) {
            case "refreshBookMall":
                break;
            case "event_ug_under_take_1st":
                requestRefreshDefault(this, RefreshReason.UG_UNDER_TAKE_1ST, false, 2, null);
                return;
            case "event_ug_under_take_2nd":
                requestRefreshDefault(this, RefreshReason.UG_UNDER_TAKE_2ND, false, 2, null);
                return;
            case "postDeleted":
                break;
            default:
                return;
        }
        requestRefreshDefault(this, RefreshReason.WEBVIEW_EVENT_ARRIVE, false, 2, null);
    }

    @Subscriber
    public final void onUgEvent(UgEvent event) {
        // The same undertake events may also arrive over this bus; each triggers the same refresh
        // as the web view path.
        String name = event.getName();
        if (Objects.equals(name, "event_ug_under_take_2nd")) {
            requestRefreshDefault(this, RefreshReason.UG_UNDER_TAKE_2ND, false, 2, null);
        } else if (Objects.equals(name, "event_ug_under_take_1st")) {
            requestRefreshDefault(this, RefreshReason.UG_UNDER_TAKE_1ST, false, 2, null);
        }
    }

    @Subscriber
    public final void onSeriesPageChanged(SeriesPageChangedEvent seriesPageChangedEvent) {
        // Only quitting a series page whose module_name is "first_launch" triggers a refresh; it
        // drops all tab data and, through requestRefresh, loads directly even when the spinner
        // cannot be used.
        if (seriesPageChangedEvent.action == SeriesPageChangedEvent.PageAction.QUIT) {
            Bundle bundle = seriesPageChangedEvent.extras;
            String str = null;
            if (bundle != null) {
                str = bundle.getString("module_name");
            }
            if (Objects.equals(str, "first_launch")) {
                requestRefresh(RefreshReason.SHORT_SERIES_FINISH_COLD_START, true);
            }
        }
    }

    public final void setPagerScrollEnabled(boolean z2) {
        MallViewPager viewPager = getViewPager();
        if (viewPager != null) {
            viewPager.setScrollEnable(z2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Returns Unkown while the adapter is initialized, unless z2 asks for the real scene; it also
     * returns Unkown when there is no current tab or that tab has no scene.
     */
    public final TabScene getCurrentTabScene(boolean z2) {
        TabScene tabScene;
        TabFragmentPagerAdapter tabPagerAdapter = getTabPagerAdapter();
        if (tabPagerAdapter.initialized && !z2) {
            return TabScene.Unkown;
        }
        AbsBookMallTabFragment absBookMallTabFragment = tabPagerAdapter.getCurrentFragment();
        if (absBookMallTabFragment == null || (tabScene = absBookMallTabFragment.getTabScene()) == null) {
            return TabScene.Unkown;
        }
        return tabScene;
    }

    public final void setAppBarScrollable(boolean z2) {
        View childAt;
        AppBarLayout.LayoutParams layoutParams;
        // Flags 3 are applied when scrollable and 0 when not. The cached mode changes only after
        // the params are applied, so a call that finds no child or non-AppBarLayout params is
        // tried again next time.
        if (z2 != this.appBarScrollable) {
            LinearLayout appBar = getAppBar();
            if (appBar != null) {
                if ((appBar.getChildCount() > 0) && (childAt = appBar.getChildAt(0)) != null) {
                    ViewGroup.LayoutParams layoutParams2 = childAt.getLayoutParams();
                    if (!(layoutParams2 instanceof AppBarLayout.LayoutParams)) {
                        layoutParams = null;
                    } else {
                        layoutParams = (AppBarLayout.LayoutParams) layoutParams2;
                    }
                    if (layoutParams != null) {
                        if (z2) {
                            layoutParams.setScrollFlags(3);
                        } else {
                            layoutParams.setScrollFlags(0);
                        }
                        childAt.setLayoutParams(layoutParams);
                        this.appBarScrollable = z2;
                    }
                }
            }
        }
    }

    @Override
    public void onUserStateChanged(Boolean tabsChanged, Boolean forceRefresh, Boolean privilegeChanged, Boolean userInfoChanged,
            Boolean showPrivilegeDialog, boolean loginChanged, boolean vipChanged, Boolean regionChanged, boolean fromNetwork) {
        // Null arguments leave their flags unchanged, and a pending cold-start refresh suppresses
        // user-info and privilege changes; the tabs flag and the dialog flag are taken as given.
        boolean refreshPending = this.backFlowPending;
        if (userInfoChanged != null) {
            this.needRefreshUserInfo = userInfoChanged && !refreshPending;
        }
        if (privilegeChanged != null) {
            this.needRefreshPrivilege = privilegeChanged && !refreshPending;
        }
        if (tabsChanged != null) {
            this.needRefreshTabs = tabsChanged;
        }
        if (showPrivilegeDialog != null) {
            this.needShowPrivilegeDialog = showPrivilegeDialog;
        }
        // Decision: forceRefresh=TRUE, or a user-info or tabs change while visible, leads to a
        // full-reset refresh; otherwise a privilege change while visible refreshes without a
        // reset; while hidden the flags wait for onVisible. Example: a tabs change while hidden
        // only sets needRefreshTabs.
        if (!Objects.equals(forceRefresh, Boolean.TRUE) && (!this.needRefreshUserInfo && !this.needRefreshTabs || !isFragmentVisible())) {
            if (this.needRefreshPrivilege && isFragmentVisible()) {
                requestRefreshDefault(this, RefreshReason.USER_PROFILE_CHANGE, false, 2, null);
            }
        } else {
            requestRefresh(RefreshReason.USER_PROFILE_CHANGE, true);
        }
        if (this.needShowPrivilegeDialog && isFragmentVisible()) {
            showPrivilegeDialog();
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * Static entry point for refreshing the mall from outside: it finds the main activity's book
     * mall fragment and does nothing when either one is missing.
     */
    public static final class MallFragmentRefresher {
        public static final void requestRefresh(RefreshReason refreshReason, boolean z2) {
            MainFragmentActivity mainActivity = MainActivityTracker.getInstance().getMainActivity();
            if (mainActivity != null) {
                AbsBookMallFragment bookMallFragment = mainActivity.getBookMallFragment();
                if (bookMallFragment != null) {
                    bookMallFragment.requestRefresh(refreshReason, z2);
                }
            }
        }
    }
}
