/*
 * Runs the search screen as a set of page scenes kept in pageState (default, history, matching and
 * result) and switches one recycler list between them. Typing loads suggestions through
 * loadMatchingView. The keyboard search action, the action button, hint words and word clicks
 * start performSearch, which asks SearchViewModel for results. The view model posts Resource
 * values to searchLiveData. The observer applies each one only while the scene still matches its
 * dataType, replacing or appending the SearchRecyclerClient list inside a LightCommonLayout and
 * moving the footer and feedback views. The creation-status filter lives in creationStatus and in
 * the PageRecorder extraInfo, and setPageState clears both whenever the scene changes.
 * initListener reads softKeyBoardListener, which initView creates, so initView must run first.
 */
package com.fenrivel.novel.pages.search;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.pages.bookmall.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.pages.search.history.HistoryFlowHolder;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;
import com.fenrivel.novel.pages.search.holder.HotTrendingHolder;
import com.fenrivel.novel.pages.search.holder.MatchListHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryAdviceHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryHorizonListItemHolder;
import com.fenrivel.novel.pages.search.holder.SearchCorrectQueryHolder;
import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;
import com.fenrivel.novel.pages.search.holder.SearchFilterTipsHolder;
import com.fenrivel.novel.pages.search.holder.SearchHorizonListItemHolder;
import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteHeaderHolder;
import com.fenrivel.novel.pages.search.holder.SearchNoResultHolder;
import com.fenrivel.novel.pages.search.holder.SearchResultDividerHolder;
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout;
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.rpc.model.GetSearchCellChangeRequest;
import com.fenrivel.novel.rpc.model.NovelCreationStatus;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.RuleValuePair;
import com.fenrivel.novel.rpc.model.SearchInfo;
import com.fenrivel.novel.rpc.model.SearchScrollItem;
import com.fenrivel.novel.rpc.model.SearchSuggestRequest;
import com.fenrivel.novel.rpc.model.WordType;
import com.fenrivel.novel.widget.FixRecyclerView;
import com.fenrivel.novel.widget.TextScrollView;

import e.books.reading.apps.databinding.FragmentBooksearchBinding;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.common.tools.net.NetworkUtils;
import h.f.b.a.EventHelper;
import shared.core.base.anim.BezierInterpolator;
import lib.novel.base.event.EventParams;
import h.g0.a.e.h.Resource;
import lib.novel.base.report.EventReporter;
import com.fenrivel.baselib.report.PageRecorder;
import h.g0.a.v.TaskScheduler;
import lib.novel.base.util.AppLogger;
import app.core.base.util.ScreenUtils;
import h.g0.a.x.SoftKeyBoardCallback;
import h.g0.a.x.SoftKeyBoardHelper;
import app.novel.biz.pages.search.report.BookReportHelper;
import app.novel.biz.util.BookMallAnimUtils;
import app.core.feature.mall.ui.card.model.BookCardItem;
import h.g0.b.d0.l.AdviceRetryListener;
import h.g0.b.d0.l.CellChangeConsumer;
import h.g0.b.d0.l.CellChangeErrorConsumer;
import h.g0.b.d0.l.CorrectQueryClickListener;
import h.g0.b.d0.l.FootErrorClickListener;
import h.g0.b.d0.l.FrontPageCallback;
import h.g0.b.d0.l.FrontPageErrorHandler;
import h.g0.b.d0.l.FrontPageLoadTask;
import h.g0.b.d0.l.HierarchyListener;
import h.g0.b.d0.l.HotTrendListener;
import h.g0.b.d0.l.PageScene;
import h.g0.b.d0.l.PageStateRunnable;
import h.g0.b.d0.l.RetryListener;
import h.g0.b.d0.l.ScrollErrorHandler;
import h.g0.b.d0.l.ScrollToTopRunnable;
import h.g0.b.d0.l.ScrollWordReporter;
import h.g0.b.d0.l.SearchIconClickListener;
import h.g0.b.d0.l.SearchListener;
import h.g0.b.d0.l.SearchScrollConsumer;
import h.g0.b.d0.l.SearchScrollData;
import h.g0.b.d0.l.SearchSugRecordRunnable;
import h.g0.b.d0.l.SearchTouchListener;
import h.g0.b.d0.l.SuggestConsumer;
import h.g0.b.d0.l.SuggestErrorHandler;
import h.g0.b.d0.l.e0.CreationStatusDialog;
import h.g0.b.d0.l.g0.v.PlaceholderItem;
import h.g0.b.d0.l.h0.BookCellAltFactory;
import h.g0.b.d0.l.h0.BookCellFactory;
import h.g0.b.d0.l.h0.BookVariantBFactory;
import h.g0.b.d0.l.h0.BookVariantCFactory;
import h.g0.b.d0.l.h0.CategoryAdviceFactory;
import h.g0.b.d0.l.h0.CategoryHorizonFactory;
import h.g0.b.d0.l.h0.CorrectQueryFactory;
import h.g0.b.d0.l.h0.CreationFilterFactory;
import h.g0.b.d0.l.h0.DividerFactory;
import h.g0.b.d0.l.h0.EmptyDividerFactory;
import h.g0.b.d0.l.h0.FilterTipsContentFactory;
import h.g0.b.d0.l.h0.FilterTipsHeaderFactory;
import h.g0.b.d0.l.h0.HeaderAltFactory;
import h.g0.b.d0.l.h0.HeaderFactory;
import h.g0.b.d0.l.h0.HistoryFlowFactory;
import h.g0.b.d0.l.h0.HistoryHolderFactory;
import h.g0.b.d0.l.h0.HorizonItemFactory;
import h.g0.b.d0.l.h0.HotRankFactory;
import h.g0.b.d0.l.h0.HotTrendingFactory;
import h.g0.b.d0.l.h0.MatchListFactory;
import h.g0.b.d0.l.h0.NoResultFactory;
import h.g0.b.d0.l.h0.PlaceholderFactory;
import h.g0.b.d0.l.j0.CellChangeMapper;
import h.g0.b.d0.l.j0.ClearCacheEmitter;
import h.g0.b.d0.l.j0.FrontPageEmitter;
import h.g0.b.d0.l.j0.FrontPageZipper;
import h.g0.b.d0.l.j0.SearchRepository;
import h.g0.b.d0.l.j0.SuggestMapper;
import h.g0.b.x.AccountManager;
import lib.novel.biz.config.ABTestManager;
import h.g0.b.y0.v.SearchOptV435Model;
import app.novel.business.config.ab.search.SearchDefaultPageOptV464Model;
import app.common.view.ext.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SearchFragment extends MBaseFragment<FragmentBooksearchBinding> implements HotTrendListener,
        SearchCreationStatuesFilterHolder.FilterListener, SoftKeyBoardCallback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Time in ms of the last suggestion load. It starts at 0, so the first typed character always
     * passes the 300 ms throttle in the text watcher.
     */
    public long lastSugLoadTime;
    /**
     * Source id of the last search. loadMoreList, onFilterClick and the cell-change request reuse
     * it so that follow-up requests keep the same source.
     */
    public String searchSource;
    /**
     * Set from performSearch's showResult argument and cleared as soon as a full result (dataType
     * 3) arrives, even a stale one.
     */
    public boolean needShowResult;
    /**
     * Last hint data shown in the scrolling hint view. onSearchSubmit reads its searchInfos at the
     * hint's current index.
     */
    public SearchScrollItem scrollItem;
    public SearchViewModel viewModel;
    public RecyclerView recyclerView;
    public RecyclerView.ItemDecoration currentDecoration;
    public SearchRecyclerClient recyclerClient;
    public LightCommonLayout commonLayout;
    public SoftKeyBoardHelper softKeyBoardListener;
    /**
     * Creation-status filter for the next search; null means none was chosen.
     * CreationStatusCallback sets it. setPageState and updateFilterEntrance clear it. The result
     * observer rebuilds it from the recorder's "update_status" value.
     */
    public NovelCreationStatus creationStatus;
    public boolean isInnerDecoration;
    public Map<Integer, View> _$_findViewCache;
    public PageScene pageState = PageScene.PAGE_DEFAULT;
    /**
     * False only while setSearchText writes into the input, so that programmatic text does not
     * start a suggestion request from the text watcher.
     */
    public boolean isTextWatcherEnabled = true;
    /**
     * Text of the last input that passed the suggestion throttle. It is not updated for throttled
     * changes.
     */
    public String lastTypedQuery = "";
    /**
     * enterFrom value of the last performSearch. loadMoreList passes it again so that later pages
     * keep the same entry type.
     */
    public String searchType = "";
    /**
     * Query of the last non-load-more search. The feedback button sends it as search_content.
     */
    public String lastSearchWord = "";
    /**
     * The three decorations are built lazily because each one needs the fragment's Context, which
     * is not there yet in the constructor.
     */
    public final Lazy normalDecoration;
    public final Lazy matchDecoration;
    public final Lazy defaultDecoration;
    public final CopyOnWriteArraySet<SearchListener> listeners;
    /**
     * Footer shared by every result page. getFootLayout returns the same instance, so removeFooter
     * and addFooter always act on one view.
     */
    public final Lazy footLayout;
    /**
     * Read by the layout manager's canScrollVertically. onFilterClick sets it to false, and every
     * searchLiveData delivery, success or failure, sets it back to true. It is volatile because it
     * is written and read from different callbacks.
     */
    public volatile boolean isScrollable;

    @Override
    public void initViewModel() {
        viewModel = createViewModel(SearchViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // The view cache is cleared after the super call so that no views of the destroyed
        // hierarchy stay referenced.
        super.onDestroyView();
        _$_findViewCache.clear();
    }

    public final CommonFootLayout getFootLayout() {
        return (CommonFootLayout) footLayout.getValue();
    }

    @Override
    public boolean onBackPressed() {
        // Ordinal 1 returns to the default page. Ordinal 2 clicks the clear icon; that empties the
        // input, and the text watcher then loads the default page. Any other scene leaves the back
        // press to the host.
        int ordinal = pageState.ordinal();
        boolean handled = true;
        if (ordinal != 1) {
            if (ordinal != 2) {
                handled = false;
            } else {
                FragmentBooksearchBinding binding = viewBinding;
                if (binding != null) {
                    ImageView clearIcon = binding.clearIcon;
                    if (clearIcon != null) {
                        clearIcon.callOnClick();
                    }
                }
            }
        } else {
            loadDefaultView();
        }
        // When the back press is not handled, the keyboard helper's global layout listener is
        // detached from the root view, so it stops observing once the host takes the back press.
        if (!handled) {
            SoftKeyBoardHelper helper = softKeyBoardListener;
            if (helper == null) {
                // Kotlin lateinit check: the call throws if initView has not created the helper,
                // so the following throw null is never reached. The same pattern guards
                // mRecyclerClient, mCommonLayout and mRecyclerView below.
                Intrinsics.throwUninitializedPropertyAccessException("softKeyBoardListener");
                throw null;
            }
            View rootView = helper.rootView;
            if (rootView != null && helper.layoutListener != null) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(helper.layoutListener);
            }
        }
        return handled;
    }

    @Override
    public void initObserver() {
        // All three observers are bound to this fragment's lifecycle and run on the main thread.
        // Nothing is observed when the view model is null.
        SearchViewModel model = viewModel;
        if (model != null) {
            model.scrollItemLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    SearchScrollItem item = (SearchScrollItem) o;
                    SearchFragment fragment = SearchFragment.this;
                    // A new hint item from the view model always restarts the scrolling hint at
                    // index 0.
                    fragment.showScrollWords(item, 0);
                }
            });
            model.openPageLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Pair pair = (Pair) o;
                    // A page is opened only while the fragment is visible and on the result scene.
                    // The scroll to top is posted to the root view, so it runs after the current
                    // frame rather than while the page is opening.
                    if (SearchFragment.this.isVisible()) {
                        SearchFragment fragment = SearchFragment.this;
                        if (fragment.pageState == PageScene.PAGE_RESULT) {
                            BookReportHelper.openPage$default(BookReportHelper.INSTANCE, fragment.getSafeContext(),
                                    (String) pair.getFirst(), (PageRecorder) pair.getSecond(), null, false, 24);
                            ViewDataBinding binding = SearchFragment.this.viewBinding;
                            if (binding != null) {
                                View root = binding.getRoot();
                                if (root != null) {
                                    root.post(new ScrollToTopRunnable(SearchFragment.this));
                                }
                            }
                        }
                    }
                }
            });
            model.searchLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Resource<SearchViewModel.SearchResult> resource = (Resource<SearchViewModel.SearchResult>) o;
                    boolean success = resource.isSuccess();
                    if (success) {
                        // Scrolling is enabled again on every delivery, which ends the block that
                        // onFilterClick sets while a filter switch loads.
                        SearchFragment.this.isScrollable = true;
                        StringBuilder builder = new StringBuilder("observed searchLiveData currentPage:")
                                .append(SearchFragment.this.pageState).append(",dataType:");
                        SearchViewModel.SearchResult result = resource.data;
                        StringBuilder builder1 = builder.append(result != null ? Integer.valueOf(result.dataType) : null)
                                .append(", size:");
                        SearchViewModel.SearchResult result1 = resource.data;
                        List list;
                        Integer size;
                        if (result1 != null && (list = result1.dataList) != null) {
                            size = list.size();
                        } else {
                            size = null;
                        }
                        AppLogger.i("SearchFragment",
                                builder1.append(size).append(", current:").append(SearchFragment.this).toString());
                        SearchViewModel.SearchResult result2 = resource.data;
                        Integer dataType;
                        if (result2 != null) {
                            dataType = result2.dataType;
                        } else {
                            dataType = null;
                        }
                        // dataType picks the scene a result belongs to: 1 default, 2 matching, 3
                        // and 4 result, 5 history. A result whose scene is no longer current
                        // returns at once, so a late response never overwrites the page the user
                        // moved to. Such returns also skip the decoration switch at the end.
                        if (dataType != null && dataType.intValue() == 1) {
                            SearchFragment fragment = SearchFragment.this;
                            if (fragment.pageState != PageScene.PAGE_DEFAULT) {
                                return;
                            }
                            RecyclerClient client = fragment.recyclerClient;
                            if (client == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                                throw null;
                            }
                            SearchViewModel.SearchResult data = resource.data;
                            client.setDataList(data != null ? data.dataList : null);
                            // The previous list and footer are replaced, so the result footer and
                            // feedback bar are removed before the new list is shown.
                            SearchFragment.this.resetResultView();
                            LightCommonLayout layout = SearchFragment.this.commonLayout;
                            if (layout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mCommonLayout");
                                throw null;
                            }
                            layout.showStatus(2);
                            RecyclerView view = SearchFragment.this.recyclerView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                                throw null;
                            }
                            view.scrollToPosition(0);
                        } else if (dataType != null && dataType.intValue() == 2) {
                            SearchFragment fragment = SearchFragment.this;
                            if (fragment.pageState != PageScene.PAGE_MATCHING) {
                                return;
                            }
                            RecyclerClient client = fragment.recyclerClient;
                            if (client == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                                throw null;
                            }
                            SearchViewModel.SearchResult data = resource.data;
                            client.setDataList(data != null ? data.dataList : null);
                            SearchFragment.this.resetResultView();
                            LightCommonLayout layout = SearchFragment.this.commonLayout;
                            if (layout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mCommonLayout");
                                throw null;
                            }
                            layout.showStatus(2);
                            RecyclerView view = SearchFragment.this.recyclerView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                                throw null;
                            }
                            view.scrollToPosition(0);
                        } else if (dataType != null && dataType.intValue() == 3) {
                            SearchFragment fragment = SearchFragment.this;
                            fragment.needShowResult = false;
                            if (fragment.pageState != PageScene.PAGE_RESULT) {
                                return;
                            }
                            PageRecorder recorder = fragment.getFragmentPageRecorder();
                            Serializable status = recorder.extraInfo.get("update_status");
                            // Rebuilds the filter from the recorder: "completed" gives End,
                            // "ongoing" gives Loading, "daily_updates" gives TodayUpdate, and
                            // anything else, including a missing value, gives All. These strings
                            // match the button names that CreationStatusCallback reports.
                            fragment.creationStatus = Intrinsics.areEqual(status, "completed") ? NovelCreationStatus.End
                                    : Intrinsics.areEqual(status, "ongoing") ? NovelCreationStatus.Loading
                                    : Intrinsics.areEqual(status, "daily_updates") ? NovelCreationStatus.TodayUpdate
                                    : NovelCreationStatus.All;
                            RecyclerClient client = SearchFragment.this.recyclerClient;
                            if (client == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                                throw null;
                            }
                            SearchViewModel.SearchResult data = resource.data;
                            client.setDataList(data != null ? data.dataList : null);
                            // Adds the footer and shows the feedback bar, unless the bar is
                            // already visible.
                            SearchFragment.showSearchFeedback(SearchFragment.this);
                            SearchViewModel.SearchResult data1 = resource.data;
                            // With no more pages the footer switches to its done state right away,
                            // so the scroll listener does not show loading for a page that will
                            // never come.
                            if (data1 != null && !data1.hasMore) {
                                SearchFragment.this.getFootLayout().showLoadDone();
                                AppLogger.i("search", "show load done");
                            }
                            LightCommonLayout layout = SearchFragment.this.commonLayout;
                            if (layout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mCommonLayout");
                                throw null;
                            }
                            layout.showStatus(2);
                            RecyclerView view = SearchFragment.this.recyclerView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                                throw null;
                            }
                            view.scrollToPosition(0);
                        } else if (dataType != null && dataType.intValue() == 4) {
                            if (SearchFragment.this.pageState != PageScene.PAGE_RESULT) {
                                return;
                            }
                            SearchViewModel.SearchResult data = resource.data;
                            if (!ViewUtils.isEmpty(data != null ? data.dataList : null)) {
                                RecyclerClient client = SearchFragment.this.recyclerClient;
                                if (client == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                                    throw null;
                                }
                                SearchViewModel.SearchResult data1 = resource.data;
                                client.updateDataList(data1 != null ? data1.dataList : null, false, true, true);
                                SearchFragment.showSearchFeedback(SearchFragment.this);
                            }
                            SearchViewModel.SearchResult data2 = resource.data;
                            if (data2 != null && !data2.hasMore) {
                                SearchFragment.this.getFootLayout().showLoadDone();
                                AppLogger.i("search", "show load done");
                            }
                        } else if (dataType != null && dataType.intValue() == 5) {
                            SearchFragment fragment = SearchFragment.this;
                            if (fragment.pageState != PageScene.PAGE_HISTORY) {
                                return;
                            }
                            RecyclerClient client = fragment.recyclerClient;
                            if (client == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                                throw null;
                            }
                            SearchViewModel.SearchResult data = resource.data;
                            client.setDataList(data != null ? data.dataList : null);
                            SearchFragment.this.resetResultView();
                            LightCommonLayout layout = SearchFragment.this.commonLayout;
                            if (layout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mCommonLayout");
                                throw null;
                            }
                            layout.showStatus(2);
                            RecyclerView view = SearchFragment.this.recyclerView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                                throw null;
                            }
                            view.scrollToPosition(0);
                        }
                        // The previous decoration is removed first so that decorations do not
                        // stack across scene changes. The default scene uses defaultDecoration and
                        // scenes other than matching use normalDecoration. currentDecoration
                        // records the value so the next delivery can remove it.
                        SearchFragment fragment = SearchFragment.this;
                        RecyclerView.ItemDecoration decoration = fragment.currentDecoration;
                        if (decoration != null) {
                            RecyclerView view = fragment.recyclerView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                                throw null;
                            }
                            view.removeItemDecoration(decoration);
                        }
                        PageScene scene = fragment.pageState;
                        RecyclerView.ItemDecoration value;
                        if (scene == PageScene.PAGE_MATCHING) {
                            AppLogger.i("SearchFragment", "switchItemDecoration add searchSugItemDecoration");
                            value = (RecyclerView.ItemDecoration) fragment.matchDecoration.getValue();
                        } else {
                            if (scene == PageScene.PAGE_DEFAULT) {
                                value = (RecyclerView.ItemDecoration) fragment.defaultDecoration.getValue();
                            } else {
                                AppLogger.i("SearchFragment", "switchItemDecoration add normalItemDecoration");
                                value = (RecyclerView.ItemDecoration) fragment.normalDecoration.getValue();
                            }
                            RecyclerView view = fragment.recyclerView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                                throw null;
                            }
                            view.addItemDecoration(value);
                        }
                        fragment.currentDecoration = value;
                    } else {
                        // Failures only matter on the result scene. Other scenes keep what they
                        // show, although scrolling is enabled again either way.
                        SearchFragment.this.isScrollable = true;
                        if (SearchFragment.this.pageState != PageScene.PAGE_RESULT) {
                            return;
                        }
                        // "data_error_is_no_more" with a FilterData extra means the filtered
                        // search came back empty. The filter row's own list is shown with its
                        // bottom part enabled. Without that extra the whole layout switches to
                        // status 3.
                        if (Intrinsics.areEqual(resource.errorType, "data_error_is_no_more")) {
                            Object extra = resource.extra;
                            SearchCreationStatuesFilterHolder.FilterData filterData;
                            if (extra instanceof SearchCreationStatuesFilterHolder.FilterData) {
                                filterData = (SearchCreationStatuesFilterHolder.FilterData) extra;
                            } else {
                                filterData = null;
                            }
                            if (filterData != null) {
                                filterData.showBottom = true;
                                RecyclerClient client = SearchFragment.this.recyclerClient;
                                if (client == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                                    throw null;
                                }
                                client.setDataList(filterData.dataList);
                            } else {
                                LightCommonLayout layout = SearchFragment.this.commonLayout;
                                if (layout == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCommonLayout");
                                    throw null;
                                }
                                layout.showStatus(3);
                            }
                        } else {
                            // Any other failure, such as a network error, keeps the current list
                            // and turns the footer into its error state. Clicking that footer runs
                            // FootErrorClickListener.
                            SearchFragment.this.getFootLayout().showLoadError();
                            AppLogger.i("search", "show load error");
                        }
                        AppLogger.e("SearchFragment", "observe searchLiveData failed, Type: " + resource.errorType);
                    }
                }
            });
        }
    }

    /**
     * Removes the shared footer and hides the feedback bar. showSearchFeedback adds both back once
     * a result page shows. It throws if initView has not created the recycler client.
     */
    public final void resetResultView() {
        RecyclerHeaderFooterClient client = recyclerClient;
        FrameLayout layout = null;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
            throw null;
        }
        client.removeFooter(getFootLayout());
        FragmentBooksearchBinding binding = viewBinding;
        if (binding != null) {
            layout = binding.feedbackLayout;
        }
        if (layout != null) {
            layout.setVisibility(8);
        }
    }

    /**
     * The constructor only sets up lazy holders and collections. Each decoration and the footer is
     * built on its first getValue, after a Context exists.
     */
    public SearchFragment() {
        super();
        _$_findViewCache = new LinkedHashMap<>();
        normalDecoration = BookMallAnimUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                SearchFragment fragment = SearchFragment.this;
                DividerItemDecorationFixed fixed = new DividerItemDecorationFixed(fragment.getContext(), 1);
                Context context = fragment.getContext();
                if (context != null) {
                    fixed.firstDrawable = ContextCompat.getDrawable(context, 2131233187);
                    // The drawable is chosen when the decoration is first built. A filter_name
                    // recorded later does not change an instance that already exists.
                    Object filterName = fragment.getFragmentPageRecorder().getParam("filter_name", "");
                    // A selected filter switches the divider drawable.
                    fixed.setDrawable(ContextCompat.getDrawable(context,
                            ((CharSequence) filterName).length() > 0 ? 2131233199 : 2131233198));
                }
                return fixed;
            }
        });
        matchDecoration = BookMallAnimUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                Fragment fragment = SearchFragment.this;
                DividerItemDecorationFixed fixed = new DividerItemDecorationFixed(fragment.getContext(), 1);
                Context context = fragment.getContext();
                if (context != null) {
                    fixed.firstDrawable = ContextCompat.getDrawable(context, 2131233187);
                    fixed.setDrawable(ContextCompat.getDrawable(context, 2131233181));
                }
                return fixed;
            }
        });
        defaultDecoration = BookMallAnimUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                Fragment fragment = SearchFragment.this;
                DividerItemDecorationFixed fixed = new DividerItemDecorationFixed(fragment.getContext(), 1);
                Context context = fragment.getContext();
                if (context != null) {
                    fixed.firstDrawable = ContextCompat.getDrawable(context, 2131233180);
                    // The A/B config "search_default_page_opt_v464" with opt type 1 picks another
                    // divider drawable for the default page. Any other type uses the same drawable
                    // as the first item.
                    Object config = ABTestManager.getABValue("search_default_page_opt_v464",
                            new SearchDefaultPageOptV464Model());
                    fixed.setDrawable(ContextCompat.getDrawable(context,
                            ((SearchDefaultPageOptV464Model) config).getOptType() == 1 ? 2131233189 : 2131233187));
                }
                return fixed;
            }
        });
        listeners = new CopyOnWriteArraySet<>();
        footLayout = BookMallAnimUtils.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                // getSafeContext is used because the footer may be built from code paths that run
                // while the fragment is attached. The error listener lets a click on the footer's
                // error state retry.
                Context context = SearchFragment.this.getSafeContext();
                CommonFootLayout layout = new CommonFootLayout(context, null, 0, 6);
                SearchFragment fragment = SearchFragment.this;
                layout.setClickErrorViewListener(new FootErrorClickListener(fragment));
                return layout;
            }
        });
        // Scrolling starts enabled, so the list can scroll before any search result arrives.
        isScrollable = true;
    }

    public final void loadDefaultView() {
        // The page state changes first, so any stale result for another scene arriving after this
        // point is ignored by the observer.
        setPageState(PageScene.PAGE_DEFAULT);
        // The focus is cleared only when the text watcher is disabled, which is the case when
        // setSearchText has just written empty text.
        if (!isTextWatcherEnabled) {
            FragmentBooksearchBinding binding = viewBinding;
            if (binding != null) {
                EditText searchInput = binding.searchInput;
                if (searchInput != null) {
                    searchInput.clearFocus();
                }
            }
        }
        LightCommonLayout layout = commonLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCommonLayout");
            throw null;
        }
        layout.showStatus(1);
        SearchViewModel model = viewModel;
        if (model != null) {
            SearchRepository repository = model.searchRepository;
            // zip combines the clear-cache emission with the front-page emission, so
            // FrontPageZipper runs only once both have emitted. The work runs on the io scheduler
            // and FrontPageCallback receives the result on the main thread.
            Observable observable = Observable.create(ClearCacheEmitter.INSTANCE);
            Observable observable1 = Observable.create(new FrontPageEmitter<>(repository));
            Observable observable2 = Observable.zip(observable, observable1, new FrontPageZipper(repository));
            observable2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FrontPageCallback(model), FrontPageErrorHandler.INSTANCE);
        }
    }

    @Override
    public void initListener() {
        FragmentBooksearchBinding binding = viewBinding;
        if (binding != null) {
            TextView searchInput = binding.searchInput;
            if (searchInput != null) {
                searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        SearchFragment fragment = SearchFragment.this;
                        // An empty input hides the clear icon (8 is GONE), shows the scrolling
                        // hint again (0 is VISIBLE) and returns to the default page, unless it is
                        // already shown.
                        boolean isEmpty = String.valueOf(editable).length() == 0;
                        FrameLayout layout = null;
                        if (isEmpty) {
                            FragmentBooksearchBinding binding = fragment.viewBinding;
                            ImageView clearIcon;
                            if (binding != null) {
                                clearIcon = binding.clearIcon;
                            } else {
                                clearIcon = null;
                            }
                            if (clearIcon != null) {
                                clearIcon.setVisibility(8);
                            }
                            FragmentBooksearchBinding binding1 = fragment.viewBinding;
                            if (binding1 != null) {
                                layout = binding1.scrollTextView;
                            }
                            if (layout != null) {
                                layout.setVisibility(0);
                            }
                            // The check avoids reloading the front page when the input becomes
                            // empty while the default page is already on screen.
                            if (fragment.pageState != PageScene.PAGE_DEFAULT) {
                                fragment.loadDefaultView();
                            }
                        } else {
                            // Non-empty input does the opposite: the clear icon shows and the hint
                            // is hidden while the user's own text is visible.
                            FragmentBooksearchBinding binding = fragment.viewBinding;
                            ImageView clearIcon;
                            if (binding != null) {
                                clearIcon = binding.clearIcon;
                            } else {
                                clearIcon = null;
                            }
                            if (clearIcon != null) {
                                clearIcon.setVisibility(0);
                            }
                            FragmentBooksearchBinding binding1 = fragment.viewBinding;
                            if (binding1 != null) {
                                layout = binding1.scrollTextView;
                            }
                            if (layout != null) {
                                layout.setVisibility(8);
                            }
                            // Suggestions load at most once per 300 ms and only for user input.
                            if (System.currentTimeMillis() - fragment.lastSugLoadTime >= 300L
                                    && fragment.isTextWatcherEnabled) {
                                // Example: a load at t=1000 ms and a key at 1200 ms gives 200,
                                // which is less than 300, so it is only logged. A key at 1350 ms
                                // gives 350 and loads suggestions for the full current text.
                                fragment.loadMatchingView(fragment.lastTypedQuery = String.valueOf(editable));
                                fragment.lastSugLoadTime = System.currentTimeMillis();
                                AppLogger.i("SearchFragment", "load sug:" + fragment.lastTypedQuery);
                            } else {
                                AppLogger.i("SearchFragment", "time threshold abort load sug:" + fragment.lastTypedQuery);
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
                });
            }
        }
        FragmentBooksearchBinding binding1 = viewBinding;
        if (binding1 != null) {
            EditText searchInput = binding1.searchInput;
            if (searchInput != null) {
                searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View view, boolean hasFocus) {
                        SearchFragment fragment = SearchFragment.this;
                        // The filter entrance can show only while the input is not focused. A
                        // focus gain calls updateFilterEntrance(false), which also clears
                        // creationStatus.
                        fragment.updateFilterEntrance(!hasFocus);
                        if (hasFocus) {
                            FragmentBooksearchBinding binding = SearchFragment.this.viewBinding;
                            if (binding != null) {
                                TextScrollView scrollView = binding.scrollTextView;
                                if (scrollView != null) {
                                    // While the user types, the hint words stop flipping. Losing
                                    // focus marks the hint view as scrolling and restarts its
                                    // ViewFlipper.
                                    scrollView.stopScroll();
                                }
                            }
                        } else {
                            FragmentBooksearchBinding binding = SearchFragment.this.viewBinding;
                            if (binding != null) {
                                TextScrollView scrollView = binding.scrollTextView;
                                if (scrollView != null) {
                                    scrollView.isScrolling = true;
                                    ViewFlipper flipper = scrollView.viewFlipper;
                                    if (flipper != null) {
                                        flipper.startFlipping();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
        FragmentBooksearchBinding binding2 = viewBinding;
        if (binding2 != null) {
            EditText searchInput = binding2.searchInput;
            if (searchInput != null) {
                searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        // actionId 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes it,
                        // so the keyboard does not handle the search action itself.
                        if (actionId == 3) {
                            SearchFragment.onSearchSubmit(SearchFragment.this);
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
        // The A/B config "search_opt_v435" with opt type 0 turns the action text into a button
        // that closes the activity. Any other type makes it a second search button that calls
        // onSearchSubmit.
        Object config = ABTestManager.getABValue("search_opt_v435", new SearchOptV435Model(0, 1));
        if (((SearchOptV435Model) config).getOptType() == 0) {
            FragmentBooksearchBinding binding3 = viewBinding;
            if (binding3 != null) {
                TextView view = binding3.actionText;
                if (view != null) {
                    view.setText(2131887240);
                }
            }
            FragmentBooksearchBinding binding4 = viewBinding;
            if (binding4 != null) {
                TypefaceTextView view = binding4.actionText;
                if (view != null) {
                    ViewUtils.setClickListener$default(view, new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ClickAgent.onClick(view);
                            Activity activity = SearchFragment.this.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }, 0, 0.0F, 0, null, null, 60);
                }
            }
        } else {
            FragmentBooksearchBinding binding3 = viewBinding;
            if (binding3 != null) {
                TextView view = binding3.actionText;
                if (view != null) {
                    view.setText(2131889536);
                }
            }
            FragmentBooksearchBinding binding4 = viewBinding;
            if (binding4 != null) {
                TypefaceTextView view = binding4.actionText;
                if (view != null) {
                    ViewUtils.setClickListener$default(view, new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ClickAgent.onClick(view);
                            SearchFragment.onSearchSubmit(SearchFragment.this);
                        }
                    }, 0, 0.0F, 0, null, null, 60);
                }
            }
        }
        FragmentBooksearchBinding binding3 = viewBinding;
        if (binding3 != null) {
            LinearLayout filterLayout = binding3.filterLayout;
            if (filterLayout != null) {
                // Opens the creation-status dialog with the current status preselected.
                // CreationStatusCallback receives the choice and starts a new search with it.
                ViewUtils.setClickListener$default(filterLayout, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ClickAgent.onClick(view);
                        Context context = SearchFragment.this.getSafeContext();
                        SearchFragment fragment = SearchFragment.this;
                        NovelCreationStatus status = fragment.creationStatus;
                        CreationStatusCallback callback = new CreationStatusCallback(fragment);
                        new CreationStatusDialog(context, status, callback).show();
                    }
                }, 0, 0.0F, 0, null, null, 60);
            }
        }
        FragmentBooksearchBinding binding4 = viewBinding;
        if (binding4 != null) {
            ImageView clearIcon = binding4.clearIcon;
            if (clearIcon != null) {
                // Clearing the editable fires the text watcher with empty text, which hides the
                // icon and loads the default page. onBackPressed relies on this click for ordinal
                // 2.
                clearIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ClickAgent.onClick(view);
                        MBaseFragment fragment = SearchFragment.this;
                        FragmentBooksearchBinding binding = (FragmentBooksearchBinding) fragment.viewBinding;
                        if (binding != null) {
                            EditText searchInput = binding.searchInput;
                            if (searchInput != null) {
                                Editable editableText = searchInput.getEditableText();
                                if (editableText != null) {
                                    editableText.clear();
                                }
                            }
                        }
                    }
                });
            }
        }
        FragmentBooksearchBinding binding5 = viewBinding;
        if (binding5 != null) {
            FrameLayout feedbackLayout = binding5.feedbackLayout;
            if (feedbackLayout != null) {
                // Opens the configured feedback page with the last searched word. It then reports
                // the click together with the text in the input at that moment, which may differ
                // from the searched word.
                feedbackLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ClickAgent.onClick(view);
                        BookReportHelper helper = BookReportHelper.INSTANCE;
                        Context context = SearchFragment.this.getContext();
                        String feedbackUrl = AccountManager.getInstance().getConfig().getFeedbackUrl();
                        SearchFragment fragment = SearchFragment.this;
                        PageRecorder recorder = new PageRecorder();
                        recorder.extraInfo.put("source", "discover_searchbar");
                        recorder.extraInfo.put("action", "after_search_report");
                        String searchWord = fragment.lastSearchWord;
                        recorder.extraInfo.put("search_content", searchWord);
                        BookReportHelper.openPage$default(helper, context, feedbackUrl, recorder, null, false, 24);
                        FragmentBooksearchBinding binding = SearchFragment.this.viewBinding;
                        EditText searchInput;
                        Editable text;
                        String query;
                        if (binding != null && (searchInput = binding.searchInput) != null
                                && (text = searchInput.getText()) != null) {
                            query = text.toString();
                        } else {
                            query = null;
                        }
                        EventHelper.reportEvent("input_query", query, "click_search_feedback");
                    }
                });
            }
        }
        SoftKeyBoardHelper helper = softKeyBoardListener;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("softKeyBoardListener");
            throw null;
        }
        // The fragment itself receives keyboard show and hide calls, so keyBoardHide can clear the
        // input's focus.
        helper.callback = this;
    }

    @Override
    public void initView() {
        ViewDataBinding binding = viewBinding;
        boolean hasSearchWord = false;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                // Top padding equal to the status bar height keeps the search bar below the status
                // bar.
                root.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
            }
        }
        String searchWord = null;
        // The list is built in code and later wrapped by a LightCommonLayout. HierarchyListener
        // watches its child views.
        FixRecyclerView view = new FixRecyclerView(getSafeContext(), null, 0, 6);
        view.setOnHierarchyChangeListener(new HierarchyListener(this, view));
        recyclerView = view;
        view.setBackgroundResource(2131100123);
        ViewGroup group = recyclerView;
        if (group == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            throw null;
        }
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        group.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        FragmentBooksearchBinding binding1 = viewBinding;
        if (binding1 != null) {
            SearchRecyclerClient client = new SearchRecyclerClient(this);
            recyclerClient = client;
            // Each data class is mapped to the factory that builds its holder, and the client
            // picks the holder by the class of each list item. TipsHeaderData is registered only
            // when the flavor enables the search filter.
            client.register(HistoryHolder.EmptyHistoryData.class, new HistoryHolderFactory(this));
            client.register(HistoryFlowHolder.HistoryModel.class, new HistoryFlowFactory(this));
            client.register(SearchHorizonListItemHolder.HorizonCellData.class, new HorizonItemFactory());
            client.register(SearchCategoryHorizonListItemHolder.HorizonItemData.class, new CategoryHorizonFactory());
            client.register(HotTrendingHolder.HotTrendingData.class, new HotTrendingFactory(this));
            client.register(SearchHotRankHolder.HotRankData.class, new HotRankFactory(this));
            client.register(MatchListHolder.MatchListData.class, new MatchListFactory(this));
            client.register(SearchInfiniteHeaderHolder.HeaderCellData.class, new HeaderFactory());
            client.register(SearchInfiniteHeaderHolder.HeaderCellAltData.class, new HeaderAltFactory());
            client.register(SearchInfiniteBookHolder.BookCellAltData.class, new BookCellAltFactory());
            client.register(SearchInfiniteBookHolder.BookCellData.class, new BookCellFactory());
            client.register(SearchInfiniteBookV2Holder.BookDataVariantC.class, new BookVariantCFactory());
            client.register(SearchInfiniteBookV2Holder.BookDataVariantB.class, new BookVariantBFactory());
            client.register(SearchNoResultHolder.NoResultData.class, new NoResultFactory());
            if (IDistributionFlavorConfig.Companion.IMPL.isSearchFilterEnable()) {
                client.register(SearchFilterTipsHolder.TipsHeaderData.class, new FilterTipsHeaderFactory());
            }
            client.register(SearchFilterTipsHolder.TipsContentData.class, new FilterTipsContentFactory());
            client.register(SearchResultDividerHolder.DividerItem.class, new DividerFactory());
            client.register(SearchCorrectQueryHolder.CorrectQueryData.class,
                    new CorrectQueryFactory(new CorrectQueryClickListener(this)));
            client.register(SearchResultDividerHolder.EmptyDividerItem.class, new EmptyDividerFactory());
            client.register(SearchCreationStatuesFilterHolder.FilterData.class, new CreationFilterFactory(this));
            client.register(SearchCategoryAdviceHolder.AdviceData.class,
                    new CategoryAdviceFactory(new AdviceRetryListener(this)));
            client.register(PlaceholderItem.class, new PlaceholderFactory());
            RecyclerView view1 = recyclerView;
            if (view1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                throw null;
            }
            Context context = getContext();
            // The list lays out vertically and can scroll only while isScrollable is true.
            // Horizontal scrolling is always off.
            view1.setLayoutManager(new SlowScrollLinearLayoutManager(context, 1, false, null, 5.0F, 0, 40) {
                @Override
                public boolean canScrollVertically() {
                    return SearchFragment.this.isScrollable;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            RecyclerView view2 = recyclerView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                throw null;
            }
            SearchRecyclerClient client1 = recyclerClient;
            if (client1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                throw null;
            }
            view2.setAdapter(client1);
            Object config = ABTestManager.getABValue("search_opt_v435", new SearchOptV435Model(0, 1));
            // Only A/B opt type 2 gets the touch listener, which receives the binding so that
            // touches on the list can act on the search bar views.
            if (((SearchOptV435Model) config).getOptType() == 2) {
                ViewGroup group1 = recyclerView;
                if (group1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                    throw null;
                }
                group1.setOnTouchListener(new SearchTouchListener(this, binding1));
            }
            // The default decoration is added and recorded in currentDecoration so that the first
            // search result can remove it.
            RecyclerView.ItemDecoration decoration = currentDecoration =
                    (RecyclerView.ItemDecoration) defaultDecoration.getValue();
            RecyclerView view3 = recyclerView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                throw null;
            }
            view3.addItemDecoration(decoration);
            RecyclerView view4 = recyclerView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                throw null;
            }
            view4.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: range 5000 px, extent 1800 px and 300 dp equal to 900 px at density
                    // 3. A next page is requested once the offset reaches 2300 px, or at the very
                    // bottom.
                    int extent = recyclerView.computeVerticalScrollExtent();
                    // Load the next page when within 300dp of the end or at the bottom.
                    if (recyclerView.computeVerticalScrollOffset() + extent
                            >= recyclerView.computeVerticalScrollRange()
                                    - ViewUtils.dp2px(SearchFragment.this.getSafeContext(), 300.0F)
                            || !recyclerView.canScrollVertically(1)) {
                        SearchFragment fragment = SearchFragment.this;
                        // Only the result scene loads more, using the text currently in the input
                        // as the query. This runs on every scroll event inside the zone, so
                        // loadMoreList gets repeated calls.
                        if (fragment.pageState == PageScene.PAGE_RESULT) {
                            FragmentBooksearchBinding binding = fragment.viewBinding;
                            if (binding != null) {
                                EditText searchInput = binding.searchInput;
                                if (searchInput != null) {
                                    Editable text = searchInput.getText();
                                    if (text != null) {
                                        SearchFragment.loadMoreList(SearchFragment.this, text.toString());
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        RecyclerView view1 = recyclerView;
        if (view1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            throw null;
        }
        // The wrapper shows the list or a status view, and clicks on the error view call
        // RetryListener.
        LightCommonLayout layout = LightCommonLayout.wrap(view1, new RetryListener(this));
        layout.enableErrorClick = true;
        String string = getString(2131887310);
        layout.setErrorText(string);
        commonLayout = layout;
        FragmentBooksearchBinding binding2 = viewBinding;
        if (binding2 != null) {
            FrameLayout container = binding2.contentContainer;
            if (container != null) {
                container.addView(layout);
            }
        }
        LightCommonLayout layout1 = commonLayout;
        if (layout1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCommonLayout");
            throw null;
        }
        // Status 1 is shown until the first data arrives, the same status performSearch shows for
        // a new search.
        layout1.showStatus(1);
        Bundle arguments = getArguments();
        Serializable serializable;
        if (arguments != null) {
            serializable = arguments.getSerializable("scroll_data");
        } else {
            serializable = null;
        }
        SearchScrollData scrollData;
        if (serializable instanceof SearchScrollData) {
            scrollData = (SearchScrollData) serializable;
        } else {
            scrollData = null;
        }
        SearchScrollItem item;
        List<String> scrollWords;
        if (scrollData != null && (item = scrollData.scrollItem) != null) {
            scrollWords = item.scrollWords;
        } else {
            scrollWords = null;
        }
        // Hint words passed in the "scroll_data" argument are shown at their saved index without a
        // request. Otherwise they are fetched only when the flavor enables scrolling hints.
        if (scrollWords != null) {
            showScrollWords(scrollData.scrollItem, scrollData.index);
        } else {
            SearchViewModel model = viewModel;
            if (model != null) {
                if (IDistributionFlavorConfig.Companion.IMPL.isSearchScrollEnable()) {
                    model.searchRepository.fetchScrollData(0L).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SearchScrollConsumer(model), ScrollErrorHandler.INSTANCE);
                }
            }
        }
        SearchViewModel model = viewModel;
        if (model != null) {
            TaskScheduler scheduler = TaskScheduler.Holder.INSTANCE;
            // The front-page request runs as a named task on the shared scheduler, not on the main
            // thread.
            ViewUtils.runTask(scheduler, "get_search_front_page", new FrontPageLoadTask(model));
        }
        Activity activity;
        // The keyboard helper is created with the activity window, or with null when the fragment
        // is detached. initListener and onBackPressed need it to exist.
        softKeyBoardListener = new SoftKeyBoardHelper((activity = getActivity()) != null ? activity.getWindow() : null);
        Object config = ABTestManager.getABValue("search_opt_v435", new SearchOptV435Model(0, 1));
        // A/B opt type 0 hides the left search icon. Other types show it and let it start a search
        // through SearchIconClickListener.
        if (((SearchOptV435Model) config).getOptType() == 0) {
            FragmentBooksearchBinding binding3 = viewBinding;
            ImageView leftIcon;
            if (binding3 != null) {
                leftIcon = binding3.leftIcon;
            } else {
                leftIcon = null;
            }
            if (leftIcon != null) {
                leftIcon.setVisibility(8);
            }
        } else {
            FragmentBooksearchBinding binding3 = viewBinding;
            ImageView leftIcon;
            if (binding3 != null) {
                leftIcon = binding3.leftIcon;
            } else {
                leftIcon = null;
            }
            if (leftIcon != null) {
                leftIcon.setVisibility(0);
            }
            FragmentBooksearchBinding binding4 = viewBinding;
            if (binding4 != null) {
                ImageView icon = binding4.leftIcon;
                if (icon != null) {
                    icon.setOnClickListener(new SearchIconClickListener(this));
                }
            }
        }
        PageScene current = pageState;
        PageScene defaultScene = PageScene.PAGE_DEFAULT;
        if (current == defaultScene) {
            FragmentBooksearchBinding binding3 = viewBinding;
            // Slides the search bar up from 60 dp below its place to 0 over 300 ms, only when the
            // page starts on the default scene.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding3 != null ? binding3.searchBarLayout : null,
                    View.TRANSLATION_Y, new float[]{ViewUtils.dp2px(getContext(), 60.0F) * 1.0F, 0.0F});
            animator.setDuration(300L);
            animator.setInterpolator(new BezierInterpolator(0.25, 0.1, 0.25, 1.0));
            animator.start();
        }
        Bundle arguments1 = getArguments();
        if (arguments1 != null) {
            searchWord = arguments1.getString("search_word", "");
        }
        // A non-empty "search_word" argument fills the input and searches at once with mask 120, a
        // fresh first page. The default scene is then never set here.
        if (searchWord != null && searchWord.length() > 0) {
            FragmentBooksearchBinding binding3 = viewBinding;
            if (binding3 != null) {
                binding3.clearIcon.setVisibility(0);
                binding3.scrollTextView.setVisibility(8);
                if (searchWord == null) {
                    searchWord = "";
                }
                if (!TextUtils.isEmpty(searchWord)) {
                    setSearchText(searchWord);
                    performSearch$default(this, searchWord, "search_default", "", 0, false, null, false, 120);
                }
            }
            hasSearchWord = true;
        }
        if (!hasSearchWord) {
            // pageState is already PAGE_DEFAULT here, so no filter keys are cleared. The call
            // still posts PageStateRunnable and records the scene parameter.
            setPageState(defaultScene);
        }
    }

    @Override
    public void keyBoardHide(int height) {
        FragmentBooksearchBinding binding = viewBinding;
        if (binding != null) {
            EditText searchInput = binding.searchInput;
            if (searchInput != null) {
                searchInput.clearFocus();
            }
        }
    }

    public final void setSearchText(String text) {
        // EditText.setText calls text watchers synchronously, so this flag is already false when
        // afterTextChanged runs. No suggestion request starts, but empty text still goes to the
        // default page.
        isTextWatcherEnabled = false;
        FragmentBooksearchBinding binding = viewBinding;
        if (binding != null) {
            EditText searchInput = binding.searchInput;
            if (searchInput != null) {
                searchInput.setText(text);
            }
        }
        FragmentBooksearchBinding binding1 = viewBinding;
        if (binding1 != null) {
            EditText searchInput = binding1.searchInput;
            if (searchInput != null) {
                // The cursor is placed at the end of the new text.
                searchInput.setSelection(text.length());
            }
        }
        isTextWatcherEnabled = true;
    }

    /**
     * Does nothing while the feedback bar is visible. Otherwise it removes and re-adds the shared
     * footer, so the footer never appears twice and ends up last, shows the bar and reports one
     * show event. After resetResultView hides the bar, the next result page shows it again.
     */
    public static final void showSearchFeedback(SearchFragment fragment) {
        FragmentBooksearchBinding binding = fragment.viewBinding;
        FrameLayout feedbackLayout;
        boolean isShown;
        if (binding != null && (feedbackLayout = binding.feedbackLayout) != null
                && feedbackLayout.getVisibility() == 0) {
            isShown = true;
        } else {
            isShown = false;
        }
        if (!isShown) {
            RecyclerHeaderFooterClient client = fragment.recyclerClient;
            String query = null;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                throw null;
            }
            client.removeFooter(fragment.getFootLayout());
            RecyclerHeaderFooterClient client1 = fragment.recyclerClient;
            if (client1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                throw null;
            }
            client1.addFooter(fragment.getFootLayout());
            FragmentBooksearchBinding binding1 = fragment.viewBinding;
            FrameLayout feedbackLayout1;
            if (binding1 != null) {
                feedbackLayout1 = binding1.feedbackLayout;
            } else {
                feedbackLayout1 = null;
            }
            if (feedbackLayout1 != null) {
                feedbackLayout1.setVisibility(0);
            }
            FragmentBooksearchBinding binding2 = fragment.viewBinding;
            if (binding2 != null) {
                EditText searchInput = binding2.searchInput;
                if (searchInput != null) {
                    Editable text = searchInput.getText();
                    if (text != null) {
                        query = text.toString();
                    }
                }
            }
            EventHelper.reportEvent("input_query", query, "show_search_feedback");
        }
    }

    public final void updateFilterEntrance(boolean showFilter) {
        Object config = ABTestManager.getABValue("search_opt_v435", new SearchOptV435Model(0, 1));
        // With A/B opt type 0 the filter entrance is never touched.
        if (((SearchOptV435Model) config).getOptType() == 0) {
            return;
        }
        TextView view = null;
        // The filter is shown in place of the action text only when it is asked for, the scene is
        // the result scene and the flavor enables the filter. That path keeps creationStatus.
        if (showFilter && pageState == PageScene.PAGE_RESULT) {
            if (IDistributionFlavorConfig.Companion.IMPL.isSearchFilterEnable()) {
                FragmentBooksearchBinding binding = viewBinding;
                LinearLayout filterLayout;
                if (binding != null) {
                    filterLayout = binding.filterLayout;
                } else {
                    filterLayout = null;
                }
                if (filterLayout != null) {
                    filterLayout.setVisibility(0);
                }
                FragmentBooksearchBinding binding1 = viewBinding;
                if (binding1 != null) {
                    view = binding1.actionText;
                }
                if (view == null) {
                    return;
                }
                view.setVisibility(8);
                return;
            }
        }
        // Every other case hides the filter, shows the action text and clears creationStatus, so
        // losing the entrance drops the chosen filter.
        FragmentBooksearchBinding binding = viewBinding;
        LinearLayout filterLayout;
        if (binding != null) {
            filterLayout = binding.filterLayout;
        } else {
            filterLayout = null;
        }
        if (filterLayout != null) {
            filterLayout.setVisibility(8);
        }
        FragmentBooksearchBinding binding1 = viewBinding;
        TextView view1;
        if (binding1 != null) {
            view1 = binding1.actionText;
        } else {
            view1 = null;
        }
        if (view1 != null) {
            view1.setVisibility(0);
        }
        creationStatus = null;
    }

    public final void loadMatchingView(String query) {
        // The matching scene is set first, so suggestion results (dataType 2) are applied while
        // the user is still typing.
        setPageState(PageScene.PAGE_MATCHING);
        AppLogger.i("SearchFragment", "loadMatchingView word = " + query);
        SearchViewModel model = viewModel;
        if (model != null) {
            Disposable disposable = model.suggestDisposable;
            // The previous suggestion request is disposed, so a slow response for an older prefix
            // cannot arrive after a newer one. The new Disposable is stored for the next call.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            SearchSuggestRequest request = new SearchSuggestRequest();
            request.query = query;
            Observable observable = BookMallAnimUtils.getSearchApi().searchSuggestRxJava(request)
                    .map(SuggestMapper.INSTANCE);
            model.suggestDisposable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuggestConsumer(query, model), SuggestErrorHandler.INSTANCE);
        }
    }

    public final void setPageState(PageScene scene) {
        PageScene current = pageState;
        // Filter and history keys are dropped only on a real scene change, so re-entering the same
        // scene keeps them.
        if (scene != current) {
            PageRecorder recorder = getFragmentPageRecorder();
            recorder.extraInfo.remove("filter_name");
            recorder.extraInfo.remove("history_rank");
            recorder.extraInfo.remove("update_status");
            recorder.extraInfo.remove("pattern");
            creationStatus = null;
        }
        ViewDataBinding binding = viewBinding;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                // The UI update is posted to the root view and runs after this call returns, while
                // pageState changes at once. Code that checks pageState sees the new scene before
                // the views change.
                root.post(new PageStateRunnable(this, scene));
            }
        }
        pageState = scene;
        // For A/B types other than 0, entering the result scene offers the filter entrance and any
        // other scene removes it, which clears creationStatus.
        Object config = ABTestManager.getABValue("search_opt_v435", new SearchOptV435Model(0, 1));
        if (((SearchOptV435Model) config).getOptType() != 0) {
            updateFilterEntrance(scene == PageScene.PAGE_RESULT);
        }
        // The history scene opens the keyboard on the input.
        if (scene == PageScene.PAGE_HISTORY) {
            FragmentBooksearchBinding binding1 = viewBinding;
            ViewUtils.showKeyboard(binding1 != null ? binding1.searchInput : null);
        }
        PageRecorder recorder = getFragmentPageRecorder();
        String sceneName = scene.getScene();
        // The scene name is recorded only when it is not empty. An empty name leaves the previous
        // scene value in pageParams.
        if (!TextUtils.isEmpty(sceneName)) {
            recorder.pageParams.put("scene", sceneName);
        }
    }

    public static final void onSearchSubmit(SearchFragment fragment) {
        FragmentBooksearchBinding binding = fragment.viewBinding;
        if (binding != null) {
            CharSequence text = binding.searchInput.getText();
            if (text != null) {
                int length = text.length();
                int infoCount = 0;
                // Empty input falls back to the word currently shown in the scrolling hint. If the
                // hint is empty too, nothing happens.
                if (length == 0) {
                    // Empty input searches the word currently shown in the scrolling hint.
                    String currentData = binding.scrollTextView.getCurrentData();
                    int currentIndex = binding.scrollTextView.getCurrentIndex();
                    if (!TextUtils.isEmpty(currentData)) {
                        fragment.setSearchText(currentData);
                        SearchScrollItem item = fragment.scrollItem;
                        if (item != null) {
                            List<SearchInfo> searchInfos = item.searchInfos;
                            if (searchInfos != null) {
                                infoCount = searchInfos.size();
                            }
                        }
                        String position = null;
                        String searchSourceId;
                        // Example: three searchInfos and hint index 4 gives "". Index 1 gives the
                        // second info's searchSourceId, or null if that info is null.
                        if (infoCount > currentIndex) {
                            SearchScrollItem item1 = fragment.scrollItem;
                            if (item1 != null) {
                                List<SearchInfo> searchInfos = item1.searchInfos;
                                if (searchInfos != null) {
                                    SearchInfo info = searchInfos.get(currentIndex);
                                    if (info != null) {
                                        searchSourceId = info.searchSourceId;
                                    } else {
                                        searchSourceId = null;
                                    }
                                } else {
                                    searchSourceId = null;
                                }
                            } else {
                                searchSourceId = null;
                            }
                        } else {
                            searchSourceId = "";
                        }
                        performSearch$default(fragment, currentData, "search_default", searchSourceId, 0, false, null,
                                false, 120);
                        SearchScrollItem item1 = fragment.scrollItem;
                        // The click is reported only for an index inside scrollWords. rank is the
                        // 1-based position, so index 0 is reported as rank 1.
                        if (item1 != null && currentIndex >= 0 && currentIndex < item1.scrollWords.size()) {
                            SearchInfo info;
                            if (!ViewUtils.isEmpty(item1.searchInfos) && currentIndex < item1.searchInfos.size()) {
                                info = item1.searchInfos.get(currentIndex);
                            } else {
                                info = null;
                            }
                            currentIndex++;
                            String sourceId = info != null ? info.searchSourceId : null;
                            String sourceBookId = info != null ? info.searchSourceBookId : null;
                            WordType wordType;
                            if (info != null) {
                                wordType = info.wordType;
                            } else {
                                wordType = null;
                            }
                            PageRecorder recorder = ViewUtils.getPageRecorder(fragment.getActivity());
                            EventParams params = EventHelper.createParams("auto_query", currentData, "search_source_id",
                                    sourceId);
                            params.put("search_source_book_id", sourceBookId);
                            params.put("word_type", wordType != null ? Integer.valueOf(wordType.getValue()) : null);
                            params.put("rank", currentIndex);
                            Map extraInfo;
                            Serializable tabName;
                            if (recorder != null && (extraInfo = recorder.extraInfo) != null) {
                                tabName = (Serializable) extraInfo.get("tab_name");
                            } else {
                                tabName = null;
                            }
                            params.put("tab_name", tabName instanceof String ? (String) tabName : null);
                            Map extraInfo1;
                            Serializable positionValue;
                            if (recorder != null && (extraInfo1 = recorder.extraInfo) != null) {
                                positionValue = (Serializable) extraInfo1.get("position");
                            } else {
                                positionValue = null;
                            }
                            // position is the recorder's "position" value when it is a String, and
                            // otherwise the local position, which is null.
                            params.putString("position", positionValue instanceof String ? (String) positionValue : position);
                            EventReporter.report("click_default_search", params);
                        }
                    }
                } else {
                    // Typed text searches with mask 120, a fresh first page, using the input entry
                    // type.
                    performSearch$default(fragment, text.toString(), "input", "clks###", 0, false, null, false, 120);
                }
            }
        }
    }

    public final void showScrollWords(final SearchScrollItem item, int index) {
        // A null item changes nothing, and the previous hint stays.
        if (item == null) {
            return;
        }
        scrollItem = item;
        List<String> list = new ArrayList<>();
        List<String> scrollWords = item.scrollWords;
        if (scrollWords != null) {
            for (String word : scrollWords) {
                list.add(word);
            }
            FragmentBooksearchBinding binding = viewBinding;
            if (binding != null) {
                TextScrollView view = binding.scrollTextView;
                if (view != null) {
                    // scrollInterval is in seconds and the view takes milliseconds, so 3.5 becomes
                    // 3500. Each later word change reports a show.
                    view.setData(list, index, (int) (item.scrollInterval * 1000), new TextScrollView.OnItemChangeListener() {
                        @Override
                        public void onItemChange(int position, String word) {
                            SearchFragment fragment = SearchFragment.this;
                            fragment.reportScrollWordShow(position, word, item);
                        }
                    });
                }
            }
            // The word at the starting index is reported directly, provided the index is inside
            // the list.
            if (index < list.size()) {
                reportScrollWordShow(index, list.get(index), item);
            }
        }
        Bundle arguments = getArguments();
        CharSequence searchWord;
        if (arguments != null) {
            searchWord = arguments.getString("search_word", "");
        } else {
            searchWord = null;
        }
        Object config = ABTestManager.getABValue("search_opt_v435", new SearchOptV435Model(0, 1));
        // A/B opt type 2 without a "search_word" argument opens the keyboard after a 200 ms delay
        // on the input.
        if (((SearchOptV435Model) config).getOptType() == 2 && (searchWord == null || searchWord.length() == 0)) {
            FragmentBooksearchBinding binding = viewBinding;
            if (binding != null) {
                EditText searchInput = binding.searchInput;
                if (searchInput != null) {
                    searchInput.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            MBaseFragment fragment = SearchFragment.this;
                            FragmentBooksearchBinding binding = (FragmentBooksearchBinding) fragment.viewBinding;
                            ViewUtils.showKeyboard(binding != null ? binding.searchInput : null);
                        }
                    }, 200L);
                }
            }
        }
    }

    @Override
    public void onFilterClick(SearchCreationStatuesFilterHolder.FilterData data, int lastPosition) {
        RecyclerClient client = recyclerClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
            throw null;
        }
        // The filter row's own list is shown at once, before any request, and the old footer and
        // feedback bar are removed.
        client.setDataList(data.dataList);
        resetResultView();
        SearchViewModel model = viewModel;
        if (model != null) {
            String source = searchSource;
            PageRecorder recorder = getFragmentPageRecorder();
            boolean hasMore = model.hasMore;
            long offset = model.offset;
            List dataList = model.dataList;
            Integer position = lastPosition;
            // Cache the current result page under the previous filter before switching.
            data.pageCache.put(position, new Triple<>(hasMore, offset, dataList));
            Disposable disposable = model.searchDisposable;
            // A running search is disposed so that its result cannot land under the new filter.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            RuleValuePair rule = data.selectedPair;
            String filterName = rule != null ? rule.value : null;
            recorder.extraInfo.put("filter_name", filterName);
            Triple cached = data.pageCache.get(data.selectedIndex);
            List cachedList;
            // A cached page for the selected filter restores the view model's paging state and is
            // posted as a dataType 3 success. The observer then redraws it as a first result page.
            if (cached != null && (cachedList = (List) cached.getThird()) != null) {
                model.dataList = cachedList;
                model.hasMore = (Boolean) cached.getFirst();
                model.offset = ((Number) cached.getSecond()).longValue();
                data.showTop = false;
                data.showBottom = false;
                MutableLiveData liveData = model.searchLiveData;
                SearchViewModel.SearchResult result = model.new SearchResult(3, cachedList, model.hasMore);
                liveData.postValue(new Resource<>(Resource.Status.SUCCESS, result, null, null));
            } else {
                String searchInputQuery = data.getSearchInputQuery();
                // Without a cached page, a new search runs for the filter's query with the
                // FilterData attached. An empty response comes back as the "data_error_is_no_more"
                // error with this extra.
                SearchViewModel.search$default(model, searchInputQuery == null ? "" : searchInputQuery, "input", source,
                        0, false, recorder, false, data, null, 320);
            }
        }
        // Scrolling stays off until the observer receives this filter's result.
        isScrollable = false;
    }

    public static final void loadMoreList(SearchFragment fragment, String query) {
        // Without a network the footer shows its error at once and no request starts.
        if (!NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.getFootLayout().showLoadError();
            AppLogger.i("search", "show load error");
        } else {
            SearchRecyclerClient client = fragment.recyclerClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                throw null;
            }
            Object lastItem = client.getData(client.getDataCount() - 1);
            if (lastItem != null) {
                boolean isCard = lastItem instanceof BookCardItem;
                if (isCard) {
                    BookCardItem card = (BookCardItem) lastItem;
                    // When the last item is a WD_ONE_N card, the next items are fetched for that
                    // cell, 10 at a time from the card's offset. A cell request that is still
                    // running causes the call to be ignored.
                    if (card.getCellType() == NovelShowType.WD_ONE_N.getValue()) {
                        SearchViewModel model = fragment.viewModel;
                        if (model != null && model.hasMore) {
                            if (model != null) {
                                String source = fragment.searchSource;
                                Disposable disposable = model.cellChangeDisposable;
                                if (disposable != null && !disposable.isDisposed()) {
                                    AppLogger.i("SearchViewModel",
                                            "ignore current request for another Search result request is running");
                                    return;
                                }
                                if (!model.hasMore) {
                                    return;
                                }
                                String cellId = card.getCellId();
                                long offset = card.offset;
                                GetSearchCellChangeRequest request = new GetSearchCellChangeRequest();
                                request.cellId = cellId;
                                request.offset = offset;
                                request.limit = 10L;
                                Observable observable = BookMallAnimUtils.getSearchApi()
                                        .getSearchCellChangeDataRxJava(request).map(CellChangeMapper.INSTANCE)
                                        .subscribeOn(Schedulers.io());
                                model.cellChangeDisposable = observable.observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CellChangeConsumer(model, source, card),
                                                new CellChangeErrorConsumer(model));
                            }
                            return;
                        }
                    }
                }
                SearchViewModel model = fragment.viewModel;
                // A null view model falls through to performSearch. Only a known hasMore of false
                // shows the done footer.
                if (model != null && !model.hasMore) {
                    fragment.getFootLayout().showLoadDone();
                    AppLogger.i("search", "show load done");
                } else {
                    BookCardItem card;
                    int offset;
                    // The next offset comes from a trailing WD_SEARCH_BOOK card and is 1 for any
                    // other last item. Mask 96 keeps this offset and isLoadMore as true, so the
                    // list is appended rather than cleared.
                    if (isCard && (card = (BookCardItem) lastItem).getCellType()
                            == NovelShowType.WD_SEARCH_BOOK.getValue()) {
                        offset = card.offset;
                    } else {
                        offset = 1;
                    }
                    performSearch$default(fragment, query, fragment.searchType, fragment.searchSource, offset, true,
                            null, false, 96);
                }
            }
        }
    }

    public final void reportScrollWordShow(int position, String word, SearchScrollItem item) {
        // Positions outside scrollWords are ignored. The reported rank is position+1, and the
        // search info is used only when searchInfos has an entry at that position.
        if (position >= 0 && position < item.scrollWords.size()) {
            boolean isEmpty = ViewUtils.isEmpty(item.searchInfos);
            WordType type = null;
            SearchInfo info;
            if (!isEmpty && position < item.searchInfos.size()) {
                info = item.searchInfos.get(position);
            } else {
                info = null;
            }
            PageRecorder recorder = ViewUtils.getPageRecorder(getActivity());
            ScrollWordReporter.INSTANCE.reportShow(word, position + 1, info != null ? info.searchSourceId : null,
                    info != null ? info.searchSourceBookId : null, info != null ? info.wordType : type, true, recorder);
        }
    }

    public final void openSearchWord(String word, String enterFrom, String sourceId, String url, String attachedInfo,
            String searchId, PageRecorder recorder) {
        // A word with no url is written into the input and searched as a fresh first page.
        if (url == null || url.length() == 0) {
            setSearchText(word);
            performSearch$default(this, word, enterFrom, sourceId, 0, false, null, false, 120);
        } else {
            // A word with its own page opens it directly instead of searching.
            PageRecorder params = recorder.replaceKey("subtab_name", "tab_name");
            params.extraInfo.put("module_name", "search_result");
            params.extraInfo.put("type", "result_direct_page");
            params.extraInfo.put("input_query", word);
            params.extraInfo.put("search_attached_info", attachedInfo);
            params.extraInfo.put("search_source_id", sourceId);
            params.extraInfo.put("search_id", searchId);
            BookReportHelper.openPage$default(BookReportHelper.INSTANCE, getContext(), url, params, null, false, 24);
            // Only suggestion clicks are recorded, on the scheduler's executor, not on the main
            // thread.
            if (Intrinsics.areEqual(enterFrom, "search_sug")) {
                SearchViewModel model = viewModel;
                if (model != null) {
                    TaskScheduler scheduler = TaskScheduler.Holder.INSTANCE;
                    SearchSugRecordRunnable runnable = new SearchSugRecordRunnable(model, word);
                    scheduler.taskExecutor.execute(runnable);
                }
            }
            // The event takes the same parameters as the opened page, plus the query, entry type
            // and source. auto_query is added only for suggestions.
            EventParams eventParams = ViewUtils.toEventParams(params);
            eventParams.put("input_query", word);
            eventParams.put("enter_from", enterFrom);
            if (Intrinsics.areEqual(enterFrom, "search_sug")) {
                eventParams.put("auto_query", word);
            }
            eventParams.put("search_source_id", sourceId);
            EventReporter.report("click_search", eventParams);
        }
    }

    /**
     * Mask 120 applies the defaults for offset, load-more, wrong query and show-result. Mask 96
     * keeps the given offset and load-more and applies the defaults for only the last two.
     */
    public static void performSearch$default(SearchFragment fragment, String query, String enterFrom, String source,
            int offset, boolean isLoadMore, String wrongQuery, boolean showResult, int mask) {
        // Each mask bit selects the default value of one optional argument.
        int realOffset = (mask & 8) != 0 ? 0 : offset;
        if ((mask & 0x10) != 0) {
            isLoadMore = false;
        }
        String realWrongQuery;
        if ((mask & 0x20) != 0) {
            realWrongQuery = null;
        } else {
            realWrongQuery = wrongQuery;
        }
        if ((mask & 0x40) != 0) {
            showResult = false;
        }
        // Only a new search clears the footer and feedback bar. A load-more call keeps them under
        // the growing list.
        if (!isLoadMore) {
            fragment.resetResultView();
        }
        fragment.needShowResult = showResult;
        // setPageState can clear creationStatus, either on a scene change or through
        // updateFilterEntrance. The view model receives the value as it stands after this call.
        fragment.setPageState(PageScene.PAGE_RESULT);
        fragment.searchType = enterFrom;
        fragment.searchSource = source;
        FragmentBooksearchBinding binding = fragment.viewBinding;
        if (binding != null) {
            EditText searchInput = binding.searchInput;
            if (searchInput != null) {
                searchInput.clearFocus();
            }
        }
        // A new search records the word, hides the keyboard, shows status 1 and empties the list,
        // so old results do not show under the new query.
        if (!isLoadMore) {
            fragment.lastSearchWord = query;
            ViewUtils.hideKeyboard(fragment.getActivity());
            LightCommonLayout layout = fragment.commonLayout;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCommonLayout");
                throw null;
            }
            layout.showStatus(1);
            RecyclerClient client = fragment.recyclerClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                throw null;
            }
            client.updateDataList(EmptyList.INSTANCE, false, false, true);
        }
        // The footer shows loading for every search, new or load-more.
        fragment.getFootLayout().showLoading();
        AppLogger.i("search", "show load more loaindg");
        PageRecorder recorder = fragment.getFragmentPageRecorder();
        // A non-empty wrong query is added to the recorder passed to the view model.
        if (!(realWrongQuery == null || realWrongQuery.length() == 0)) {
            recorder.addParam("wrong_query", realWrongQuery);
        }
        SearchViewModel model = fragment.viewModel;
        if (model != null) {
            SearchViewModel.search$default(model, query, enterFrom, source, realOffset, isLoadMore, recorder, showResult,
                    null, fragment.creationStatus, 128);
        }
    }

    @Override
    public void onWordClick(int type, int position, String word, String sourceId, String extraInfo, String url,
            String attachedInfo, String searchId, Integer rank) {
        // Type 0 is a history word, 1 a trending word, 2 a suggestion and 8 a trending book. Types
        // 3 and 7 remove the item at position. Other types do nothing.
        if (type == 0) {
            if (word != null) {
                setSearchText(word);
                performSearch$default(this, word, "search_history", "his###", 0, false, null, false, 120);
                // These keys are put after performSearch because the scene change inside it
                // removes "history_rank" and "pattern" from extraInfo.
                getFragmentPageRecorder().extraInfo.put("history_rank", rank);
                getFragmentPageRecorder().extraInfo.put("pattern", "word");
            }
        } else if (type == 1) {
            if (word != null) {
                PageRecorder recorder = getFragmentPageRecorder();
                openSearchWord(word, "trending_words", sourceId, url, attachedInfo, searchId, recorder);
            }
        } else if (type == 2) {
            if (word != null) {
                PageRecorder recorder = getFragmentPageRecorder();
                openSearchWord(word, "search_sug", sourceId, url, attachedInfo, searchId, recorder);
            }
        } else if (type == 3) {
            // Type 3 removes nothing on the history scene itself.
            if (pageState != PageScene.PAGE_HISTORY) {
                RecyclerHeaderFooterClient client = recyclerClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                    throw null;
                }
                client.removeData(position);
            }
        } else if (type == 7) {
            RecyclerHeaderFooterClient client = recyclerClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                throw null;
            }
            // After removing the item, the whole list is redrawn with notifyDataSetChanged.
            client.removeData(position);
            RecyclerView.Adapter adapter = recyclerClient;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerClient");
                throw null;
            }
            adapter.notifyDataSetChanged();
        } else if (type == 8) {
            if (word != null) {
                PageRecorder recorder = getFragmentPageRecorder();
                openSearchWord(word, "trending_books", sourceId, url, attachedInfo, searchId, recorder);
            }
        }
    }

    /** The host activity's back press: the page takes it first (see onBackPressed). */
    public boolean handleBackPress() {
        return onBackPressed();
    }

    /**
     * The back key released on the history scene: the input gives up the focus, the keyboard goes
     * away and the default page comes back. The page changes after this key's back press, which
     * the history scene takes, so the page stays open.
     */
    public void handleHistoryBackKey() {
        FragmentBooksearchBinding binding = viewBinding;
        if (binding != null) {
            binding.searchInput.clearFocus();
            // loadDefaultView is posted to the root view, so it runs after the current key event
            // has been handled.
            binding.getRoot().post(this::loadDefaultView);
        }
        ViewUtils.hideKeyboard(getActivity());
    }

    @Override
    public void keyBoardShow(int height) {}

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public int getLayoutId() {
        // Layout resource inflated into FragmentBooksearchBinding.
        return 2131558725;
    }
}
