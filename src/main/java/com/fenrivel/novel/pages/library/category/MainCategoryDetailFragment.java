/*
 * Shows one category dimension as a vertical tab strip paired with a ViewPager2 of book-list
 * pages, plus a filter dropdown and a "more" entry. onCreate copies the CategoryData argument into
 * fields and registers on the message bus; initView and initListeners then build the pager, title
 * switcher, margins and listeners from those fields, each block skipping when mBinding is null. A
 * filter choice is saved in FilterCache under the tab id and posted as a FilterChangeEvent, so
 * instances with the same tab id follow it through onFilterChange. Category show reports from tab
 * clicks are queued while the page is hidden and sent in onVisible.
 */
package com.fenrivel.novel.pages.library.category;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.core.novel.config.AppConfig;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import shared.core.base.report.ReportParams;
import lib.novel.base.util.AppLogger;
import jsonutil.JsonUtils;
import lib.novel.base.util.click.ClickObservableSource;
import app.core.base.widget.tab.model.TabConfig;
import app.core.base.widget.tab.model.VerticalTabAdapter;
import lib.novel.biz.config.ABTestManager;
import app.core.novel.abtest.model.GenreHyphenConfig;
import core.shared.main.mall.model.cell.BookCell;
import app.core.novel.page.bookmall.cell.CellRequest;
import app.core.novel.bookmall.model.cell.BookMallScene;
import app.core.novel.page.bookmall.cell.CellSource;
import app.core.novel.page.bookmall.cell.cache.CellDataCache;
import shared.core.biz.mall.model.book.BookInfo;
import app.core.novel.page.library.category.CategoryTabRunnable;
import app.core.novel.page.library.category.data.CategoryCellTarget;
import app.core.novel.page.library.category.data.CategoryData;
import app.core.novel.page.library.category.data.CategoryReporter;
import app.core.novel.page.library.category.data.FilterCache;
import app.core.novel.page.library.category.data.FilterChangeEvent;
import app.novel.main.pages.widget.popup.filter.FilterPopupWindow;
import common.novel.app.router.BookReportHelper;
import services.ServiceLocator;
import lib.novel.biz.common.CommonUtils;
import app.novel.main.util.url.UrlUtils;
import app.shared.outline.code.FieldUtils;
import app.common.view.ext.ViewUtils;

import io.reactivex.functions.Consumer;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CategoryFilterRule;
import com.fenrivel.novel.rpc.model.CategoryItem;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.DimItem;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;
import com.fenrivel.novel.rpc.model.RuleValuePair;

import e.books.reading.apps.databinding.FragmentMainCategoryDetailBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class MainCategoryDetailFragment extends MBaseFragment<FragmentMainCategoryDetailBinding> {

    public static final int zeroIndex = 0;

    /**
     * Arguments read in onCreate; null when the bundle holds no CategoryData, in which case the
     * derived fields keep their defaults.
     */
    public CategoryData categoryData;
    public CategoryPagerAdapter pagerAdapter;
    /**
     * One entry per vertical tab and pager page. The adapter holds this same list instance, so
     * index i means the same category here, in the adapter and in the tab layout.
     */
    public List<CategoryItem> categoryList = new ArrayList<>();
    /**
     * Ids checked by isCategorySelected to mark a category as hot in tabs, page data and reports.
     */
    public List<Long> hotCategoryIds = new ArrayList<>();

    public String extraInfo;
    /**
     * Value and index of the selected filter; updateCurrentFilter, the popup callback and
     * onFilterChange each set both together.
     */
    public String mCurrentFilterValue = "";
    public int mCurrentFilterIndex;
    public CategoryFilterRule filterRule;

    public String dimId;
    /**
     * Filled in onCreate from filterRule.ruleValues with the same entries in the same order. The
     * popup and findFilterIndex use this list, while updateCurrentFilter and initView read
     * ruleValues directly, so one index fits both.
     */
    public final List<RuleValuePair> filterList = new ArrayList<>();
    /**
     * Index of the tab whose title the switcher shows; switchTab compares against it to pick the
     * animation direction, and onCreate starts it at defaultIndex.
     */
    public int currentIndex;
    /**
     * The four title animations are loaded on the first switch in each direction and reused after
     * that.
     */
    public Animation forwardInAnimation;
    public Animation forwardOutAnimation;
    public Animation backwardInAnimation;
    public Animation backwardOutAnimation;
    public String parentId;
    public I18nNovelGenre genre = I18nNovelGenre.NOVEL;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Starts true so the first onTabSelected call sends no enter report; that call clears it and
     * nothing in this class sets it again.
     */
    public boolean skipNextTabReport = true;
    /**
     * Set by onVisible and onInvisible; while it is false, tab click show reports wait in
     * pendingTabSelections.
     */
    public boolean pageVisible;
    public final List<PendingTabSelect> pendingTabSelections = new ArrayList<>();
    /**
     * Copied from the arguments in onCreate and handed on to each page's CategoryData; channelId
     * and requestId also go into the report extras.
     */
    public long entryId;
    public long channelId;
    public String requestId;
    public int mDefaultIndex;


    @Override public void onInvisible() {
        super.onInvisible();
        pageVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so onFilterChange stops receiving events once the
        // fragment is destroyed.
        BusProvider.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return 2131558738;
    }

    /**
     * Restores the filter saved in FilterCache for this tab, if any, then sets the value from
     * ruleValues at the resulting index. Without a saved pair the index keeps its current value (0
     * on first use). A saved value not in filterList maps to index 0. Example: the saved value
     * matches entry 2, so the index becomes 2 and the value becomes ruleValues[2].value. Both
     * callers run it only when ruleValues is non-empty.
     */
    public final void updateCurrentFilter() {
        CategoryFilterRule categoryFilterRule = this.filterRule;
        if (categoryFilterRule != null) {
            FilterCache filterCache = FilterCache.getInstance();
            CategoryData data = this.categoryData;
            // The lookup key is the boxed tab id, or null when there is no categoryData.
            RuleValuePair savedPair = filterCache.get(data != null ? Integer.valueOf(data.tabId) : null);
            if (savedPair != null) {
                this.mCurrentFilterIndex = findFilterIndex(savedPair.value);
            }
            this.mCurrentFilterValue = categoryFilterRule.ruleValues.get(this.mCurrentFilterIndex).value;
        }
    }

    /**
     * Sends the show reports that tab clicks queued while the page was hidden, in click order and
     * with isClick false, then empties the queue so each one is sent only once.
     */
    @Override public void onVisible() {
        super.onVisible();
        pageVisible = true;
        for (PendingTabSelect pending : pendingTabSelections) {
            reportCategoryShow(pending.position, pending.item, pending.dimensionId, false);
        }
        pendingTabSelections.clear();
    }

    @Override
    public void initListeners() {
        FragmentMainCategoryDetailBinding binding = this.mBinding;
        if (binding != null) {
            LinearLayout filterLayout = binding.filterLayout;
            if (filterLayout != null) {
                ViewUtils.setClickListener(filterLayout, new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        ClickAgent.onClick(view);
                        // The popup hands back the chosen row as (popup, index). The callback
                        // applies the row only when it differs from the current index, and it
                        // dismisses the popup in every case.
                        FilterPopupWindow filterPopupWindow = new FilterPopupWindow(MainCategoryDetailFragment.this.getActivity(), new Function2() {
                            @Override
                            public Object invoke(Object obj, Object obj2) {
                                PopupWindow popUp = (PopupWindow) obj;
                                int intValue = ((Number) obj2).intValue();
                                MainCategoryDetailFragment fragment = MainCategoryDetailFragment.this;
                                int previousIndex = fragment.mCurrentFilterIndex;
                                // Picking the row that is already active only closes the popup:
                                // nothing is cached, posted or reported.
                                if (intValue != previousIndex) {
                                    fragment.mCurrentFilterValue = fragment.filterList.get(intValue).value;
                                    fragment.mCurrentFilterIndex = intValue;
                                    FragmentMainCategoryDetailBinding currentBinding = fragment.mBinding;
                                    TextView textView = currentBinding != null ? currentBinding.filterText : null;
                                    if (textView != null) {
                                        textView.setText(fragment.filterList.get(intValue).name);
                                    }
                                    // Saving under the tab id lets updateCurrentFilter restore
                                    // this choice when a fragment for the same tab is built again;
                                    // with no tab id nothing is saved.
                                    FilterCache filterCache = FilterCache.getInstance();
                                    CategoryData data = fragment.categoryData;
                                    Integer tabId = data != null ? Integer.valueOf(data.tabId) : null;
                                    RuleValuePair selectedPair = fragment.filterList.get(intValue);
                                    if (tabId != null) {
                                        filterCache.filterMap.put(tabId, selectedPair);
                                    }
                                    CategoryData eventData = fragment.categoryData;
                                    // The event also reaches this fragment through onFilterChange,
                                    // but the value is already current here by then, so only other
                                    // subscribers with the same tab id change.
                                    BusProvider.post(new FilterChangeEvent(fragment.mCurrentFilterValue, fragment.dimId,
                                            eventData != null ? Integer.valueOf(eventData.tabId) : null));
                                    // getOrNull is used for the lookups by index, so the click report
                                    // gets the new value and the old value side by side.
                                    RuleValuePair newPair = CollectionsKt.getOrNull(fragment.filterList, intValue);
                                    String newValue = newPair != null ? newPair.value : null;
                                    RuleValuePair oldPair = CollectionsKt.getOrNull(fragment.filterList, previousIndex);
                                    // Example: moving from index 0 to 2 reports
                                    // filterList[2].value as clicked_content and
                                    // filterList[0].value as before_clicked_content.
                                    fragment.reportCategoryClick(true, newValue, oldPair != null ? oldPair.value : null);
                                }
                                popUp.dismiss();
                                return Unit.INSTANCE;
                            }
                        });
                        MainCategoryDetailFragment fragment = MainCategoryDetailFragment.this;
                        filterPopupWindow.setData(fragment.filterList, fragment.mCurrentFilterIndex);
                        // Measuring with 0 specs (UNSPECIFIED) gives the content's natural width
                        // before the popup is shown. The x offset then lines up the popup's right
                        // edge with the clicked view's, moved 4dp further right. Example: view
                        // 300px wide, content 200px wide, so the offset is 100px plus 4dp.
                        filterPopupWindow.getContentView().measure(0, 0);
                        int width = view.getWidth() - filterPopupWindow.getContentView().getMeasuredWidth();
                        filterPopupWindow.showAsDropDown(view, ViewUtils.dp2px(MainCategoryDetailFragment.this.getContext(), 4.0F) + width, 0);
                        filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public final void onDismiss() {
                                // On dismiss the arrow plays the closing animation and fillAfter
                                // keeps its end pose; a null context means the fragment is
                                // detached, and the animation is skipped.
                                Context context = MainCategoryDetailFragment.this.getContext();
                                if (context != null) {
                                    Animation loadAnimation = AnimationUtils.loadAnimation(context, 2130772065);
                                    loadAnimation.setFillAfter(true);
                                    FragmentMainCategoryDetailBinding currentBinding = MainCategoryDetailFragment.this.mBinding;
                                    if (currentBinding != null) {
                                        ImageView arrow = currentBinding.filterArrow;
                                        if (arrow != null) {
                                            arrow.startAnimation(loadAnimation);
                                        }
                                    }
                                }
                            }
                        });
                        // Opening plays the arrow animation with fillAfter, so the arrow holds its
                        // end pose while the popup is open.
                        Animation loadAnimation = AnimationUtils.loadAnimation(MainCategoryDetailFragment.this.getContext(), 2130772066);
                        loadAnimation.setFillAfter(true);
                        FragmentMainCategoryDetailBinding currentBinding = MainCategoryDetailFragment.this.mBinding;
                        if (currentBinding != null) {
                            ImageView arrow = currentBinding.filterArrow;
                            if (arrow != null) {
                                arrow.startAnimation(loadAnimation);
                            }
                        }

                        // Opening the popup is reported with the "before" event name and no
                        // values.
                        MainCategoryDetailFragment.this.reportCategoryClick(false, null, null);
                    }
                }, 0, 0.0F, 0, null, null, 60);
            }
        }
        FragmentMainCategoryDetailBinding binding2 = this.mBinding;
        if (binding2 != null) {
            LinearLayout moreLayout = binding2.moreLayout;
            if (moreLayout != null) {
                View[] views = {moreLayout};
                // Clicks on the more layout become an Observable, and throttleFirst lets through
                // only the first click in each 500ms window, so fast repeat taps open one page.
                Observable observable = Observable.create(new ClickObservableSource(0, -1.0F, -1, Arrays.copyOf(views, views.length)));
                observable.throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    // Builds the CellViewData for the current page, stores it in the cell cache
                    // under the category scene and opens moreSchema with the page's ids. It
                    // returns without doing anything when categoryData, moreSchema, the adapter,
                    // the page's CategoryData or its dimId is missing.
                    @Override
                    public final void accept(Object obj) {
                        MainCategoryDetailFragment fragment = MainCategoryDetailFragment.this;
                        CategoryData data = fragment.categoryData;
                        if (data == null) {
                            return;
                        }
                        String schema = data.moreSchema;
                        if (schema == null) {
                            return;
                        }
                        int index = fragment.currentIndex;
                        CategoryPagerAdapter adapter = fragment.pagerAdapter;
                        Iterable<DimItem> nonEmptyDims = null;
                        CategoryBookListFragment listFragment;
                        CategoryCellTarget target;
                        // The current page's target cell, found only if the adapter has already
                        // created that page; it may already hold moreCellData from an earlier
                        // click.
                        if (adapter != null && (listFragment = adapter.bookListFragments.get(index)) != null) {
                            target = listFragment.targetCell;
                        } else {
                            target = null;
                        }
                        CategoryPagerAdapter adapter2 = fragment.pagerAdapter;
                        if (adapter2 == null) {
                            return;
                        }
                        CategoryBookListFragment listFragment2 = adapter2.bookListFragments.get(index);
                        CategoryData listData = listFragment2 != null ? listFragment2.categoryData : null;
                        if (listData == null) {
                            return;
                        }
                        String listDimId = listData.dimId;
                        if (listDimId == null) {
                            return;
                        }
                        String categoryId = listData.categoryId;
                        if (categoryId == null) {
                            categoryId = "";
                        }
                        List subCategoryIds = listData.subCategoryIds;
                        if (subCategoryIds == null) {
                            subCategoryIds = CollectionsKt.emptyList();
                        }
                        String starlingKey = listData.starlingKey;
                        CellViewData cellViewData;
                        // A moreCellData built on an earlier click is reused as it is. Otherwise a
                        // copy is built from the target's cellData or, without one, from the
                        // page's cellViewData.
                        if (target == null || (cellViewData = target.moreCellData) == null) {
                            CellViewData origin;
                            if (target == null || (origin = target.cellData) == null) {
                                origin = listData.cellViewData;
                            }
                            // Work on a copy so the trimmed books and dims stay out of the original cell.
                            cellViewData = origin == null ? null
                                    : (CellViewData) JsonUtils.fromJson(JsonUtils.toJson(origin), CellViewData.class);
                            if (cellViewData == null) {
                                return;
                            }
                            // books collects the first book of each BookCellModel row now in the
                            // page's list, in list order, skipping rows with no book or no source.
                            // With no page fragment it ends up as an empty list.
                            ArrayList<ApiBookInfo> books = null;
                            CategoryPagerAdapter adapter3 = fragment.pagerAdapter;
                            if (adapter3 != null) {
                                CategoryBookListFragment listFragment3 = adapter3.bookListFragments.get(index);
                                if (listFragment3 != null) {
                                    books = new ArrayList<>();
                                    RecyclerClient client = listFragment3.mRecyclerClient;
                                    for (Object cellItem : client.dataList) {
                                        BookCell cell = cellItem instanceof CategoryBookListFragment.BookCellModel
                                                ? (CategoryBookListFragment.BookCellModel) cellItem : null;
                                        if (cell != null) {
                                            List<BookInfo> bookList = cell.getBookList();
                                            if (bookList != null) {
                                                BookInfo firstBook = CollectionsKt.getOrNull(bookList, 0);
                                                if (firstBook != null) {
                                                    ApiBookInfo apiBookInfo = firstBook.source;
                                                    if (apiBookInfo != null) {
                                                        books.add(apiBookInfo);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (books == null) {
                                books = new ArrayList<>();
                            }
                            cellViewData.books = books;
                            // Dims are trimmed only when the list is non-empty; a null or empty
                            // list is left as it is.
                            List<DimItem> dims = cellViewData.dims;
                            if (dims != null) {
                                if (!dims.isEmpty()) {
                                    nonEmptyDims = dims;
                                }
                                if (nonEmptyDims != null) {
                                    // Keep only the current category and its sub categories in the dims.
                                    DimItem firstDim = cellViewData.dims.get(0);
                                    // ids keeps insertion order and drops duplicates: sub category
                                    // ids first, then categoryId when the first dim is the page's
                                    // own dim. Example: subs [a, b], categoryId c and a first dim
                                    // matching listDimId give [a, b, c]. The first dim's items are
                                    // then picked in that order, and ids it lacks are skipped.
                                    Set<String> ids = new LinkedHashSet<>();
                                    ids.addAll(subCategoryIds);
                                    if (Intrinsics.areEqual(firstDim.id, listDimId)) {
                                        ids.add(categoryId);
                                    }
                                    ArrayList<CategoryItem> firstDimItems = new ArrayList<>();
                                    for (String id : ids) {
                                        CategoryItem found = null;
                                        for (CategoryItem candidate : firstDim.categoryItems) {
                                            if (Intrinsics.areEqual(candidate.id, id)) {
                                                found = candidate;
                                                break;
                                            }
                                        }
                                        if (found != null) {
                                            firstDimItems.add(found);
                                        }
                                    }
                                    firstDim.categoryItems = firstDimItems;
                                    // When the first dim is a different dim, the result is that
                                    // trimmed dim followed by the page's dim cut down to the item
                                    // matching categoryId (or to no items if none matches). If no
                                    // dim matches listDimId, only the first dim remains.
                                    if (!Intrinsics.areEqual(firstDim.id, listDimId)) {
                                        ArrayList<DimItem> newDims = new ArrayList<>();
                                        newDims.add(firstDim);
                                        DimItem matchedDim = null;
                                        for (DimItem dimItem : nonEmptyDims) {
                                            if (Intrinsics.areEqual(dimItem.id, listDimId)) {
                                                matchedDim = dimItem;
                                                break;
                                            }
                                        }
                                        if (matchedDim != null) {
                                            ArrayList<CategoryItem> matchedItems = new ArrayList<>();
                                            CategoryItem matchedItem = null;
                                            for (CategoryItem candidate : matchedDim.categoryItems) {
                                                if (Intrinsics.areEqual(candidate.id, categoryId)) {
                                                    matchedItem = candidate;
                                                    break;
                                                }
                                            }
                                            if (matchedItem != null) {
                                                matchedItems.add(matchedItem);
                                            }
                                            matchedDim.categoryItems = matchedItems;
                                            newDims.add(matchedDim);
                                        }
                                        cellViewData.dims = newDims;
                                    } else {
                                        // When the first dim is the page's own dim, it is the only
                                        // one kept.
                                        cellViewData.dims = CommonUtils.listOf(firstDim);
                                    }
                                }
                            }
                            // Storing the result on the target lets later clicks on the same page
                            // skip the rebuild.
                            if (target != null) {
                                target.moreCellData = cellViewData;
                            }
                        }
                        // All cached entries for the category scene are dropped before the new
                        // cell is stored, so no older category entry stays beside it.
                        String scene = BookMallScene.CATEGORY.getScene();
                        CellDataCache cellDataCache = CellDataCache.getInstance();
                        // Keys are gathered into a separate set and removed after the loop rather
                        // than during it, which standard Java maps reject while their key set is
                        // being iterated.
                        LinkedHashSet<CellDataCache.SceneKey> staleKeys = new LinkedHashSet<>();
                        for (CellDataCache.SceneKey key : cellDataCache.cacheMap.keySet()) {
                            if (Intrinsics.areEqual(key.scene, scene)) {
                                staleKeys.add(key);
                            }
                        }
                        if (!staleKeys.isEmpty()) {
                            for (CellDataCache.SceneKey key : staleKeys) {
                                cellDataCache.cacheMap.remove(key);
                            }
                        }
                        cellDataCache.put(cellViewData, new CellRequest(CellSource.CATEGORY, scene));
                        ReportParams pageParams = ViewUtils.getReportParams(fragment.getActivity());
                        EventParams paramHelper = new EventParams();
                        paramHelper.putAll(pageParams != null ? pageParams.params : null);
                        // Page report params fall back to "category" for tab_name and module_name
                        // when absent; type has no fallback.
                        String tabName = paramHelper.getString("tab_name", "category");
                        String moduleName = paramHelper.getString("module_name", "category");
                        String type = paramHelper.getString("type", null);
                        ReportParams reportParams = new ReportParams();
                        reportParams.put("scene", scene);
                        reportParams.put("tab_name", tabName);
                        reportParams.put("module_name", moduleName);
                        reportParams.put("detail_category_name", starlingKey);
                        reportParams.put("type", type);
                        // category_id is always in the query (empty when the page had none).
                        // dim_id goes in only when non-empty, genre always, and show_name only
                        // when the page has a category name.
                        Map query = new LinkedHashMap<>();
                        query.put("category_id", categoryId);
                        if (listDimId.length() <= 0) {
                            listDimId = null;
                        }
                        if (listDimId != null) {
                            query.put("dim_id", listDimId);
                        }
                        query.put("genre", fragment.genre.getValue());
                        String showName = listData.categoryName;
                        if (showName != null) {
                            query.put("show_name", showName);
                        }
                        BookReportHelper.openUrl(BookReportHelper.INSTANCE, fragment.getContext(),
                                UrlUtils.appendParams(schema, query), reportParams, null, false, 24);
                        // The more click also sends the "before" filter event with no values.
                        fragment.reportCategoryClick(false, null, null);
                    }
                });
            }
        }

        FragmentMainCategoryDetailBinding binding3 = this.mBinding;
        if (binding3 != null) {
            VerticalSlidingTabLayout tabLayout = binding3.tabLayout;
            if (tabLayout != null) {
                VerticalSlidingTabLayout.OnTabSelectedListener tabSelectListener = new VerticalSlidingTabLayout.OnTabSelectedListener() {
                    // Switches the title, then posts a CategoryTabRunnable on the root layout so
                    // it runs after this callback returns. An enter report follows, except on the
                    // first call.
                    @Override
                    public void onTabSelected(int i, boolean z) {
                        MainCategoryDetailFragment fragment = MainCategoryDetailFragment.this;
                        fragment.switchTab(i);
                        FragmentMainCategoryDetailBinding fragmentMainCategoryDetailBinding = fragment.mBinding;
                        if (fragmentMainCategoryDetailBinding != null) {
                            FrameLayout rootLayout = fragmentMainCategoryDetailBinding.rootLayout;
                            if (rootLayout != null) {
                                rootLayout.post(new CategoryTabRunnable(fragment, i));
                            }
                        }
                        if (fragment.skipNextTabReport) {
                            fragment.skipNextTabReport = false;
                        } else if (i < fragment.categoryList.size()) {
                            CategoryItem categoryItem = fragment.categoryList.get(i);
                            ReportParams pageParams = ViewUtils.getReportParams(fragment.getActivity());
                            CategoryData data = fragment.categoryData;
                            String dimension = data != null ? data.categoryDimension : null;
                            int rank = i + 1;
                            String filter = fragment.mCurrentFilterValue;
                            // hot is passed as a boolean here, while reportCategoryShow turns the
                            // same check into 1 or 0.
                            boolean hot = fragment.isCategorySelected(categoryItem.id);
                            CategoryData data2 = fragment.categoryData;
                            String source = data2 != null ? data2.source : null;
                            kotlin.Pair[] pairs = new kotlin.Pair[2];
                            pairs[0] = new kotlin.Pair<>("channel_id", String.valueOf(fragment.channelId));
                            pairs[1] = new kotlin.Pair<>("request_id", fragment.requestId);
                            CategoryReporter.reportCategoryEnter(pageParams, dimension, categoryItem, rank, filter, hot, source,
                                    MapsKt.mapOf(pairs), z);
                            AppLogger.i("MainCateFrag",
                                    FieldUtils.newBuilder("report category enter dimId:").append(fragment.dimId)
                                            .append(" category:").append(categoryItem.name).toString());
                        }
                    }
                };
                tabLayout.tabSelectedListeners.add(tabSelectListener);
            }
        }

        FragmentMainCategoryDetailBinding binding4 = this.mBinding;
        if (binding4 != null) {
            VerticalSlidingTabLayout tabLayout = binding4.tabLayout;
            if (tabLayout != null) {
                tabLayout.setOnTabClickListener(new VerticalSlidingTabLayout.OnTabClickListener() {
                    // While the page is visible, a tab click's show report goes out at once with
                    // the click flag. Otherwise its position, item and tab id are queued, and
                    // onVisible later sends them with isClick false.
                    @Override
                    public void onTabClick(int i, boolean z) {
                        MainCategoryDetailFragment fragment = MainCategoryDetailFragment.this;
                        CategoryItem item = fragment.categoryList.get(i);
                        CategoryData data = fragment.categoryData;
                        // The dimension's tab id is passed as dimensionId; reportCategoryShow uses
                        // it (0 when null) as the key of the shown-categories map.
                        Integer tabId = data != null ? Integer.valueOf(data.tabId) : null;
                        if (fragment.pageVisible) {
                            fragment.reportCategoryShow(i, item, tabId, z);
                        } else {
                            fragment.pendingTabSelections.add(fragment.new PendingTabSelect(i, item, tabId));
                        }
                    }

                    // A repeat click on the selected tab does nothing.
                    @Override
                    public void onTabRepeatClick(int i) {
                    }
                });
            }
        }

        FragmentMainCategoryDetailBinding binding5 = this.mBinding;
        if (binding5 != null) {
            VerticalSlidingTabLayout tabLayout = binding5.tabLayout;
            if (tabLayout != null) {
                VerticalSlidingTabLayout.OnTabPageChangeListener pageChangeListener = new VerticalSlidingTabLayout.OnTabPageChangeListener() {
                    @Override
                    public void onTabChanged(int position) {
                        // Each tab page change is forwarded to the continue-read service with the
                        // new position; the other three numbers are passed as they stand.
                        ServiceLocator.get(IContinueRead.class).onBookMallScroll(1, 0, position, 2);
                    }
                };
                tabLayout.tabPageChangeListeners.add(pageChangeListener);
            }
        }
    }

    /**
     * Sets up the views from the fields onCreate filled: the hyphenation flag, the pager adapter
     * linked to the tab strip at mDefaultIndex, the filter label, the title switcher, the first
     * title, and bottom margins tied to the continue-read bar.
     */
    @Override public void initView() {
        StringBuilder builder = FieldUtils.newBuilder("MainCategoryDetailFragment initView dimId:").append(this.dimId)
                .append(", mDefaultIndex:").append(this.mDefaultIndex).append(", catesiz:");
        AppLogger.i("MainCateFrag", FieldUtils.appendSize(this.categoryList, builder));

        FragmentMainCategoryDetailBinding binding = this.mBinding;
        if (binding != null) {
            VerticalSlidingTabLayout verticalSlidingTabLayout = binding.tabLayout;
            if (verticalSlidingTabLayout != null) {
                // Hyphenation is on when the app config enables it. Failing that, it follows the
                // A/B value, whose default config is disabled.
                boolean z = false;
                if (AppConfig.getInstance().hyphenEnabled) {
                    z = true;
                } else {
                    Object config = ABTestManager.getABValue("hyph_genre_v445", new GenreHyphenConfig(false, 1));
                    if (((GenreHyphenConfig) config).isEnabled()) {
                        z = true;
                    }
                }
                verticalSlidingTabLayout.hyphenEnabled = z;
            }
        }


        FragmentMainCategoryDetailBinding binding2 = this.mBinding;
        if (binding2 != null) {
            ViewPager2 viewPager = binding2.viewPager;
            if (viewPager != null) {
                // The adapter keeps the same list instance as categoryList. An offscreen limit of
                // 1 keeps one page on each side of the current one alive.
                CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(this.categoryList);
                this.pagerAdapter = categoryPagerAdapter;
                viewPager.setAdapter(categoryPagerAdapter);
                viewPager.setOffscreenPageLimit(1);

                FragmentMainCategoryDetailBinding binding3 = this.mBinding;
                if (binding3 != null) {
                    VerticalSlidingTabLayout tabLayout = binding3.tabLayout;
                    if (tabLayout != null) {
                        // Links the tab strip to the pager and starts it at mDefaultIndex.
                        tabLayout.setupWithViewPager(viewPager, this.mDefaultIndex);
                    }
                }
            }
        }
        FragmentMainCategoryDetailBinding binding3 = this.mBinding;
        if (binding3 != null) {
            CategoryFilterRule rule = this.filterRule;
            // The label is set only when the rule has values. updateCurrentFilter runs again here,
            // so a choice saved to FilterCache after onCreate is the one shown.
            if (!ViewUtils.isEmpty(rule != null ? rule.ruleValues : null)) {
                updateCurrentFilter();

                StringBuilder builder2 = new StringBuilder().append("MainCategoryDetailFragment dimeId:").append(this.dimId)
                        .append(",,currentFilter:");
                CategoryFilterRule categoryFilterRule = this.filterRule;
                List<RuleValuePair> ruleValues;
                RuleValuePair ruleValuePair;
                String filterName;
                if (categoryFilterRule != null && (ruleValues = categoryFilterRule.ruleValues) != null
                        && (ruleValuePair = ruleValues.get(this.mCurrentFilterIndex)) != null) {
                    filterName = ruleValuePair.name;
                } else {
                    filterName = null;
                }
                AppLogger.i("MainCateFrag", builder2.append(filterName).toString());

                // filterText shows the name at mCurrentFilterIndex in ruleValues, which
                // updateCurrentFilter has just set.
                TextView textView = binding3.filterText;
                CategoryFilterRule categoryFilterRule2 = this.filterRule;
                List<RuleValuePair> ruleValues2;
                RuleValuePair ruleValuePair2;
                String filterName2;
                if (categoryFilterRule2 != null && (ruleValues2 = categoryFilterRule2.ruleValues) != null
                        && (ruleValuePair2 = ruleValues2.get(this.mCurrentFilterIndex)) != null) {
                    filterName2 = ruleValuePair2.name;
                } else {
                    filterName2 = null;
                }
                textView.setText(filterName2);
            }
        }

        FragmentMainCategoryDetailBinding binding4 = this.mBinding;
        if (binding4 != null) {
            TextSwitcher textSwitcher = binding4.titleSwitcher;
            if (textSwitcher != null) {
                // The switcher calls this factory for each of its two views, building single-line
                // text views that end in an ellipsis when the title is too long.
                textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

                    @Override
                    public final View makeView() {
                        Context safeContext = MainCategoryDetailFragment.this.getSafeContext();
                        TextView typefaceTextView = new TypefaceTextView(safeContext, null, 0, 6);
                        typefaceTextView.setSingleLine(true);
                        typefaceTextView.setEllipsize(TextUtils.TruncateAt.END);
                        typefaceTextView.setGravity(16);
                        CommonUtils.setTextAppearance(typefaceTextView, com.bytedance.baselib.R.style.TextStyle_OP_Medium_12,
                                com.bytedance.baselib.R.color.texticon_T2);
                        return typefaceTextView;
                    }
                });
            }
        }
        // Passing currentIndex itself makes switchTab take its same-index branch, which sets the
        // title with setCurrentText and no animation.
        switchTab(this.currentIndex);
        final int i = this.currentIndex;
        FragmentMainCategoryDetailBinding binding5 = this.mBinding;
        if (binding5 != null) {
            FrameLayout rootLayout = binding5.rootLayout;
            if (rootLayout != null) {
                // The same runnable that onTabSelected posts is posted here for the starting tab.
                rootLayout.post(new CategoryTabRunnable(this, i));
            }
        }

        FragmentMainCategoryDetailBinding binding6 = this.mBinding;
        if (binding6 != null) {
            VerticalSlidingTabLayout verticalSlidingTabLayout = binding6.tabLayout;
            if (verticalSlidingTabLayout != null) {
                // Margins are handled only when the tab strip's params are ConstraintLayout
                // params; the pager's params are taken as MarginLayoutParams, or null.
                ViewGroup.LayoutParams layoutParams = verticalSlidingTabLayout.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
                if (layoutParams2 != null) {
                    IContinueRead continueRead = ServiceLocator.get(IContinueRead.class);
                    FragmentMainCategoryDetailBinding binding7 = this.mBinding;
                    ViewGroup viewGroup;
                    ViewGroup.LayoutParams layoutParams3 = (binding7 == null || (viewGroup = binding7.viewPager) == null) ? null : viewGroup.getLayoutParams();
                    ViewGroup.MarginLayoutParams margin = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
                    // If the continue-read bar is already showing, the 64dp and 8dp margins that
                    // BottomMarginListener uses for true are applied now. Later changes arrive
                    // through the listener, which shares these same params objects.
                    if (continueRead.isShowing()) {
                        layoutParams2.bottomMargin = ViewUtils.dp2px(verticalSlidingTabLayout.getContext(), 64.0F);
                        verticalSlidingTabLayout.setLayoutParams(layoutParams2);

                        FragmentMainCategoryDetailBinding binding8 = this.mBinding;
                        if (binding8 != null) {
                            ViewGroup viewGroup2 = binding8.viewPager;
                            if (viewGroup2 != null && margin != null) {
                                margin.bottomMargin = ViewUtils.dp2px(viewGroup2.getContext(), 8.0F);
                                viewGroup2.setLayoutParams(margin);
                            }
                        }
                    }
                    // The listener holds this fragment and both params objects, and reads mBinding
                    // only when it is called.
                    continueRead.addBottomBarListener(new BottomMarginListener(layoutParams2, verticalSlidingTabLayout, this, margin));
                }
            }
        }
    }

    /**
     * Parses the id as a long and looks it up in hotCategoryIds. Null returns false, and an id
     * that does not parse prints its stack trace and is looked up as -1. Example: "42" is true
     * only if 42 is in the list.
     */
    public final boolean isCategorySelected(String str) {
        if (str == null) {
            return false;
        }
        long j = -1L;
        try {
            j = Long.parseLong(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return this.hotCategoryIds.contains(j);
    }

    /**
     * Searches filterList from the start by value and returns the first match, or 0 when nothing
     * matches, including when the list is empty.
     */
    public final int findFilterIndex(String str) {
        Iterator<RuleValuePair> iterator = this.filterList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(str, iterator.next().value)) {
                return index;
            }
            index++;
        }

        return 0;
    }

    /**
     * Applies a filter posted by any instance with the same tab id; events for other tabs, or with
     * a null value, are ignored. A value equal to the current one changes nothing; otherwise the
     * value, its index (0 if unknown) and the label are updated. Unlike the popup, this neither
     * writes FilterCache nor reports.
     */
    @Subscriber public final void onFilterChange(FilterChangeEvent event) {
        CategoryData data = this.categoryData;
        TextView textView = null;
        if (!Intrinsics.areEqual(data != null ? Integer.valueOf(data.tabId) : null, event.tabId)) {
            return;
        }
        AppLogger.i("MainCateFrag",
                FieldUtils.newBuilder("onFilterChange,MainCategoryDetailFragment dimeId:").append(this.dimId)
                        .append(",newFilter:").append(event.filterValue).append(",currentFilter:")
                        .append(this.mCurrentFilterValue).toString());
        String newFilter = event.filterValue;
        if (newFilter == null) {
            return;
        }
        if (!Intrinsics.areEqual(newFilter, this.mCurrentFilterValue)) {
            this.mCurrentFilterValue = event.filterValue;
            int filterIndex = findFilterIndex(this.mCurrentFilterValue);
            this.mCurrentFilterIndex = filterIndex;
            FragmentMainCategoryDetailBinding fragmentMainCategoryDetailBinding = this.mBinding;
            if (fragmentMainCategoryDetailBinding != null) {
                textView = fragmentMainCategoryDetailBinding.filterText;
            }
            if (textView != null) {
                textView.setText(this.filterList.get(filterIndex).name);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Without a CategoryData argument the fragment keeps its defaults: empty lists, NOVEL
        // genre, no filter and index 0.
        Bundle arguments = getArguments();

        Serializable serializable;
        if (arguments != null) {
            serializable = arguments.getSerializable("category_data");
        } else {
            serializable = null;
        }

        CategoryData parentData = serializable instanceof CategoryData ? (CategoryData) serializable : null;
        this.categoryData = parentData;
        this.parentId = parentData != null ? parentData.parentId : null;
        this.dimId = parentData != null ? parentData.dimId : null;
        if (parentData != null) {
            I18nNovelGenre i18nNovelGenre = parentData.genre;
            // genre and requestId keep their current values when the argument's field is null.
            if (i18nNovelGenre != null) {
                this.genre = i18nNovelGenre;
            }
        }
        if (parentData != null) {
            String parentRequestId = parentData.requestId;
            if (parentRequestId != null) {
                this.requestId = parentRequestId;
            }
        }
        if (parentData != null) {
            this.entryId = parentData.entryId;
        }
        if (parentData != null) {
            this.channelId = parentData.channelId;
        }
        this.extraInfo = parentData != null ? parentData.extraInfo : null;
        ArrayList<CategoryItem> list;
        // categoryList and hotCategoryIds take the argument's own list objects when present, so
        // both sides share any later changes.
        if (parentData == null || (list = parentData.categoryList) == null) {
            list = new ArrayList<>();
        }
        this.categoryList = list;
        ArrayList<Long> ids;
        if (parentData == null || (ids = parentData.hotCategoryIds) == null) {
            ids = new ArrayList<>();
        }
        this.hotCategoryIds = ids;
        CategoryFilterRule categoryFilterRule = parentData != null ? parentData.filterRule : null;
        this.filterRule = categoryFilterRule;
        if (categoryFilterRule != null) {
            // filterList is filled before updateCurrentFilter runs, because findFilterIndex
            // searches it.
            this.filterList.addAll(categoryFilterRule.ruleValues);
            if (!ViewUtils.isEmpty(categoryFilterRule.ruleValues)) {
                updateCurrentFilter();
            }
        }

        // defaultIndex seeds both the pager's starting tab and currentIndex.
        int mainCategoryPosition = parentData != null ? parentData.defaultIndex : 0;
        this.mDefaultIndex = mainCategoryPosition;
        this.currentIndex = mainCategoryPosition;

        ViewUtils.getReportParams(getActivity());
        // Registration lets onFilterChange receive FilterChangeEvent; onDestroy unregisters.
        BusProvider.register(this);

        AppLogger.i("MainCateFrag", "MainCategoryDetailFragment onCreate dimId:" + this.dimId + ", mDefaultIndex:" + this.mDefaultIndex);
    }

    /**
     * Updates the title switcher for tab i and does nothing when i is out of range. The same index
     * sets the text with no animation. A higher index uses the forward pair of animations and a
     * lower one the backward pair, then setText animates. Example: 2 to 5 goes forward, 5 to 2
     * goes backward. currentIndex changes only after the text is set.
     */
    public final void switchTab(int i) {
        if (i >= this.categoryList.size()) {
            return;
        }

        String str = this.categoryList.get(i).name;
        int previousIndex = this.currentIndex;
        if (previousIndex == i) {
            FragmentMainCategoryDetailBinding fragmentMainCategoryDetailBinding = this.mBinding;
            if (fragmentMainCategoryDetailBinding != null) {
                TextSwitcher textSwitcher = fragmentMainCategoryDetailBinding.titleSwitcher;
                if (textSwitcher != null) {
                    textSwitcher.setCurrentText(str);
                }
            }
            return;
        }

        // The animations are set on the switcher before setText, because setText plays whichever
        // in and out animations are set at that moment.
        if (previousIndex < i) {
            if (this.forwardInAnimation == null) {
                this.forwardInAnimation = AnimationUtils.loadAnimation(getContext(), 2130772053);
            }
            if (this.forwardOutAnimation == null) {
                this.forwardOutAnimation = AnimationUtils.loadAnimation(getContext(), 2130772056);
            }

            FragmentMainCategoryDetailBinding binding = this.mBinding;
            TextSwitcher inSwitcher = binding != null ? binding.titleSwitcher : null;
            if (inSwitcher != null) {
                inSwitcher.setInAnimation(this.forwardInAnimation);
            }

            FragmentMainCategoryDetailBinding binding2 = this.mBinding;
            TextSwitcher outSwitcher = binding2 != null ? binding2.titleSwitcher : null;
            if (outSwitcher != null) {
                outSwitcher.setOutAnimation(this.forwardOutAnimation);
            }
        } else {
            if (this.backwardInAnimation == null) {
                this.backwardInAnimation = AnimationUtils.loadAnimation(getContext(), 2130772054);
            }
            if (this.backwardOutAnimation == null) {
                this.backwardOutAnimation = AnimationUtils.loadAnimation(getContext(), 2130772057);
            }

            FragmentMainCategoryDetailBinding binding5 = this.mBinding;
            TextSwitcher inSwitcher = binding5 != null ? binding5.titleSwitcher : null;
            if (inSwitcher != null) {
                inSwitcher.setInAnimation(this.backwardInAnimation);
            }

            FragmentMainCategoryDetailBinding binding6 = this.mBinding;
            TextSwitcher outSwitcher = binding6 != null ? binding6.titleSwitcher : null;
            if (outSwitcher != null) {
                outSwitcher.setOutAnimation(this.backwardOutAnimation);
            }
        }
        FragmentMainCategoryDetailBinding binding7 = this.mBinding;
        if (binding7 != null) {
            TextSwitcher textSwitcher2 = binding7.titleSwitcher;
            if (textSwitcher2 != null) {
                textSwitcher2.setText(str);
            }
        }
        this.currentIndex = i;
    }

    /**
     * z picks the event name: true after a new filter row is chosen, false when the popup opens or
     * more is clicked. The current category is read with getOrNull, so a currentIndex out of range
     * reports no category name.
     */
    public final void reportCategoryClick(boolean z, String str, String str2) {
        EventParams params = new EventParams();
        params.putOpt("tab_name", "category");
        params.putOpt("clicked_content", str);
        params.putOpt("before_clicked_content", str2);
        CategoryData data = this.categoryData;
        params.putOpt("source", data != null ? data.source : null);
        CategoryData data2 = this.categoryData;
        params.putOpt("category_dimension", data2 != null ? data2.categoryDimension : null);
        CategoryItem currentItem = CollectionsKt.getOrNull(this.categoryList, this.currentIndex);
        params.putOpt("detail_category_name", currentItem != null ? currentItem.starlingKey : null);
        EventReporter.report(z ? "click_completed_filter" : "click_completed_filter_before", params);
    }

    /**
     * Sends show_detail_category at most once per key. The key is built from dimId, '-' and the
     * item id, and is stored per tab id (0 when null) in CategoryReporter.shownCategoryKeys. A
     * second call with the same dimId, item and tab id therefore sends nothing until that set is
     * cleared elsewhere.
     */
    public final void reportCategoryShow(int position, CategoryItem item, Integer dimensionId, boolean isClick) {
        int tabKey = dimensionId != null ? dimensionId : 0;
        ReportParams pageParams = ViewUtils.getReportParams(getActivity());
        String parentDimId = this.dimId;
        CategoryData data = this.categoryData;
        String dimension = data != null ? data.categoryDimension : null;
        // rank is 1-based: position 0 reports rank 1.
        int rank = position + 1;
        String filter = this.mCurrentFilterValue;
        // hot is sent as 1 or 0 next to the filter value.
        int hot = isCategorySelected(item != null ? item.id : null) ? 1 : 0;
        CategoryData data2 = this.categoryData;
        String source = data2 != null ? data2.source : null;
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        pairs[0] = new kotlin.Pair<>("channel_id", String.valueOf(this.channelId));
        pairs[1] = new kotlin.Pair<>("request_id", this.requestId);
        Map extras = MapsKt.mapOf(pairs);

        String cacheKey = FieldUtils.newBuilderWithChar(parentDimId, '-').append(item != null ? item.id : null).toString();
        Map<Integer, Set<String>> shownKeys = CategoryReporter.shownCategoryKeys;
        Set<String> set = shownKeys.get(tabKey);
        // Each category is reported once per tab.
        if (set == null || !set.contains(cacheKey)) {
            // Creates the set the first time a tab is seen, then reads it back so the key goes
            // into the set the map holds.
            if (set == null) {
                shownKeys.put(tabKey, new LinkedHashSet<>());
            }
            Set<String> exposeKeys = shownKeys.get(tabKey);
            if (exposeKeys != null) {
                exposeKeys.add(cacheKey);
            }
            EventParams event = new EventParams();
            event.putAll(CategoryReporter.ensureParams(pageParams).params);
            event.put("category_dimension", dimension);
            FieldUtils.putValueWithRank(event, "detail_category_name", item != null ? item.starlingKey : null, rank, "detail_category_rank");
            FieldUtils.putValueWithRank(event, "category_book_status", filter, hot, "label_hot");
            event.put("source", source);
            event.putOpt("category_id", item != null ? item.id : null);
            event.putOpt("category_group_id", item != null ? item.categoryGroupId : null);
            event.put("recommend_info", extras);
            // The action depends on the source and on whether this came from a click; queued
            // reports sent by onVisible pass false.
            event.put("action", CategoryReporter.getAction(source, isClick));
            EventReporter.report("show_detail_category", event);
        }
    }

    /**
     * Serves both ViewPager2 and the vertical tab strip from one category list. It keeps each page
     * fragment it creates by position, so the more button can reach a page's list and target cell.
     */
    public final class CategoryPagerAdapter extends FragmentStateAdapter implements VerticalTabAdapter {
        public final List<CategoryItem> categoryList;
        public final Map<Integer, CategoryBookListFragment> bookListFragments = new LinkedHashMap<>();

        @Override
        public int getItemCount() {
            return this.categoryList.size();
        }

        @Override
        public int getCategoryCount() {
            return this.categoryList.size();
        }

        @Override
        public boolean isCategorySelected(int position) {
            return MainCategoryDetailFragment.this.isCategorySelected(this.categoryList.get(position).id);
        }

        @Override
        public TabConfig createTabConfig(int i) {
            TabConfig.Builder builder = new TabConfig.Builder();
            String str = this.categoryList.get(i).name;
            builder.text = str;
            builder.selectedStyle = com.bytedance.baselib.R.style.TextStyle_OP_Bold_10;
            builder.normalStyle = com.bytedance.baselib.R.style.TextStyle_OP_Regular_10;
            builder.selectedColor = 2131100773;
            builder.normalColor = com.bytedance.baselib.R.color.texticon_T2;
            return new TabConfig(builder, null);
        }

        @Override
        public Fragment createFragment(int i) {
            // A page already created is returned again instead of being rebuilt; bookListFragments
            // holds every page created so far, keyed by position.
            CategoryBookListFragment cached = this.bookListFragments.get(i);
            if (cached != null) {
                return cached;
            }

            // Each page gets its own CategoryData: shared fields from this fragment's arguments
            // plus the id, sub ids, names and group of category i, its position and whether it is
            // hot.
            CategoryData item = new CategoryData();
            MainCategoryDetailFragment fragment = MainCategoryDetailFragment.this;
            item.parentId = fragment.parentId;
            item.dimId = fragment.dimId;
            item.genre = fragment.genre;
            item.entryId = fragment.entryId;
            item.channelId = fragment.channelId;
            item.extraInfo = fragment.extraInfo;
            item.requestId = fragment.requestId;
            item.categoryId = this.categoryList.get(i).id;
            item.subCategoryIds = this.categoryList.get(i).subCategoryIds;
            CategoryData parentData = fragment.categoryData;
            item.cellViewData = parentData != null ? parentData.cellViewData : null;
            item.categoryGroupId = this.categoryList.get(i).categoryGroupId;
            item.categoryName = this.categoryList.get(i).name;
            item.starlingKey = this.categoryList.get(i).starlingKey;
            CategoryData parentData2 = fragment.categoryData;
            item.categoryDimension = parentData2 != null ? parentData2.categoryDimension : null;
            item.position = i;
            item.isHot = fragment.isCategorySelected(this.categoryList.get(i).id);
            CategoryData parentData3 = fragment.categoryData;
            String str;
            // source defaults to an empty string and tabId to 0 when there are no arguments.
            if (parentData3 == null || (str = parentData3.source) == null) {
                str = "";
            }
            item.source = str;
            CategoryData parentData4 = fragment.categoryData;
            item.tabId = parentData4 != null ? parentData4.tabId : 0;
            CategoryCellTarget target;
            String targetCategoryId;
            if (parentData4 != null && (target = parentData4.targetCell) != null) {
                targetCategoryId = target.categoryId;
            } else {
                targetCategoryId = null;
            }
            // The target cell goes only to the page whose category id equals the target's; the
            // other pages get none.
            if (Intrinsics.areEqual(targetCategoryId, item.categoryId)) {
                CategoryData parentData5 = fragment.categoryData;
                item.targetCell = parentData5 != null ? parentData5.targetCell : null;
            }
            CategoryBookListFragment bookListFragment = new CategoryBookListFragment();
            Bundle extras = new Bundle();
            extras.putSerializable("category_data", item);
            bookListFragment.setArguments(extras);
            this.bookListFragments.put(i, bookListFragment);
            return bookListFragment;
        }

        public CategoryPagerAdapter(List<CategoryItem> list) {
            super(MainCategoryDetailFragment.this);
            this.categoryList = list;
        }
    }

    /**
     * Holds a tab click's position, item and tab id until onVisible can report it.
     */
    public final class PendingTabSelect {
        public final int position;
        public final CategoryItem item;
        public final Integer dimensionId;

        public PendingTabSelect(int position, CategoryItem item, Integer dimensionId) {
            this.position = position;
            this.item = item;
            this.dimensionId = dimensionId;
        }
    }
}
