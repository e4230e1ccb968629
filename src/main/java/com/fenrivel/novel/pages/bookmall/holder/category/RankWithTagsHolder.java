/*
 * A category card that shows the selected tab's books in a horizontally paged list inside a
 * CommonLayout state container. The constructor builds the pager in code, attaches its adapter,
 * wraps it in the CommonLayout, whose retry reloads the selected tab, and adds it to
 * fl_pager_container. The base class handles the tab logic, and this class maps its hooks onto
 * adapter data and CommonLayout states. RankWithTagsData is the card model and applies dislikes
 * across every cached tab. The row callbacks attach click handling, exposure tracking and cover
 * binding to each book.
 */
package com.fenrivel.novel.pages.bookmall.holder.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.R;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.pages.bookmall.holder.rank.VerticalListAdapter;
import com.fenrivel.novel.pages.bookmall.holder.rank.ViewPagerAdapterV2;
import com.fenrivel.novel.pages.bookmall.widget.HorizontalSlideViewPager;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.TagData;
import com.fenrivel.novel.widget.category.view.CategoryHorizontalScrollView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import shared.core.biz.mall.model.book.BookInfo;
import app.core.novel.bookmall.model.cell.BookMallData;
import shared.app.core.mall.feature.holder.SearchActionListener;
import novel.core.biz.bookmall.page.holder.pull.PullToEndListener;
import novel.core.biz.bookmall.page.holder.pager.CategoryPagerAdapter;
import novel.core.biz.bookmall.page.model.cell.CategoryData;
import novel.core.biz.bookmall.page.model.category.CategoryModel;
import novel.core.biz.settings.config.DislikeConfig;
import lib.novel.biz.config.ABTestManager;
import lib.novel.biz.feature.flag.FeatureSwitch;
import novel.ui.kit.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public final class RankWithTagsHolder extends AbsMallCategoryCardHolder<RankWithTagsHolder.RankWithTagsData> implements VerticalListAdapter.ItemActionListener {
    public final CategoryHorizontalScrollView categoryHorizontalScrollView;
    public CommonLayout commonLayout;
    public final FrameLayout layoutContainer;
    /**
     * Declared as CategoryPagerAdapter but built as a ViewPagerAdapterV2 over the pager's inner
     * ViewPager.
     */
    public final CategoryPagerAdapter pagerAdapter;
    public final HorizontalSlideViewPager pager;

    public static final class RankWithTagsData extends CategoryData {
        @Override
        public boolean onBookDislikeRealHandle$app_fizzoOfficialRelease(String bookId) {
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            boolean behaviorMightChange = false;
            for (Map.Entry<CategoryModel, CategoryData> bookCellEntry : this.bookCellMap.entrySet()) {
                // Each cached cell's book list is dereferenced directly, so each cell must hold a
                // non-null list.
                for (BookInfo book : bookCellEntry.getValue().getBookList()) {
                    if (Intrinsics.areEqual(book.bookId, bookId)) {
                        book.markDisliked(true);
                        if (Intrinsics.areEqual(bookCellEntry.getKey(), this.selectedCategory)) {
                            behaviorMightChange = true;
                        }
                    }
                }
            }
            return behaviorMightChange;
        }

        @Override
        public boolean supportDislike() {
            return true;
        }

        @Override
        public NovelShowType getShowType() {
            return NovelShowType.WD_RANKLIST_WTIH_TAG;
        }

        public RankWithTagsData(List<? extends TagData> show, CellViewData cell, boolean markVisible) {
            Intrinsics.checkNotNullParameter(cell, "cell");
            super(show, cell, markVisible);
        }

        @Override
        public CellViewData getBookListCell() {
            List<CellViewData> subCells;
            CellViewData cell = getCell();
            if (cell == null || (subCells = cell.subCells) == null) {
                return null;
            }
            return (CellViewData) CollectionsKt.getOrNull(subCells, 0);
        }
    }

    @Override
    public boolean canDislike() {
        return true;
    }

    @Override
    public boolean isDislikeDisabled() {
        return true;
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.category.AbsMallCategoryCardHolder
    public CategoryHorizontalScrollView getCategoryScrollView() {
        CategoryHorizontalScrollView categoryHorizontalScrollView2 = this.categoryHorizontalScrollView;
        // Throws if the layout had no category_scroll_view.
        Intrinsics.checkNotNullExpressionValue(categoryHorizontalScrollView2, "categoryHorizontalScrollView");
        return categoryHorizontalScrollView2;
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.category.AbsMallCategoryCardHolder
    public void showTabEmpty() {
        // Clearing the adapter keeps the previous tab's books from showing under the new state.
        this.pagerAdapter.clearData();
        this.commonLayout.setState(1);
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.category.AbsMallCategoryCardHolder
    public void showCategoryLoading(CategoryModel categoryDataModel) {
        Intrinsics.checkNotNullParameter(categoryDataModel, "categoryDataModel");
        // The category argument does not change the result; only the layout state is set.
        this.commonLayout.setState(3);
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.category.AbsMallCategoryCardHolder
    public void showCategoryBooks(CategoryModel categoryDataModel, List bookList) {
        Intrinsics.checkNotNullParameter(categoryDataModel, "categoryDataModel");
        Intrinsics.checkNotNullParameter(bookList, "bookList");
        // The base call runs first so that bookList and the more link match the books about to be
        // shown.
        super.showCategoryBooks(categoryDataModel, bookList);
        this.pagerAdapter.setBooks(bookList, true);
        this.pager.resetPosition();
        this.commonLayout.setState(2);
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.category.AbsMallCategoryCardHolder
    public void bindTabContent(RankWithTagsData data, int position, List bookList) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A null list, meaning the tab is not cached, leaves the current views as they are.
        if (bookList == null) {
            return;
        }
        if (!bookList.isEmpty()) {
            this.pagerAdapter.setBooks(bookList, !data.isShown());
            this.commonLayout.setState(2);
            return;
        }
        CategoryData categoryData = (CategoryData) this.cellData;
        // For an empty list the state depends on whether the selected tab is loading: if it is,
        // this is the state showTabEmpty sets; if it is not, or no card is bound, it is the state
        // showCategoryLoading sets.
        if (categoryData == null || !CollectionsKt.contains(categoryData.loadingCategories, categoryData.selectedCategory)) {
            this.commonLayout.setState(3);
        } else {
            this.commonLayout.setState(1);
        }
    }

    @Override
    public void onItemBind(RecyclerView.ViewHolder holder, BookInfo data, int position, SearchActionListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(listener, "listener");
        boolean dislikeEnable = false;
        if (FeatureSwitch.DISLIKE_FUNCTION.isEnable()) {
            // The default DislikeConfig is returned when the experiment gives no value.
            Object dislikeConfig = ABTestManager.getValue("book_dislike_explore_v355", new DislikeConfig(false, false, 3));
            Intrinsics.checkNotNullExpressionValue(dislikeConfig, "{\n                SsConf\u2026tDefault())\n            }");
            if (((DislikeConfig) dislikeConfig).isEnabled()) {
                dislikeEnable = true;
            }
        }
        if (dislikeEnable) {
            AbsMallBookCardHolder.observers.add(new WeakReference<>(listener));
        }
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Object boundItem = this.boundData;
        // The holder must already be bound; the check throws if boundData is null.
        Intrinsics.checkNotNullExpressionValue(boundItem, "boundData");
        BookMallData bookMallData = (BookMallData) boundItem;
        List<BookInfo> list = this.bookList;
        RankWithTagsData rankWithTagsData = (RankWithTagsData) this.cellData;
        // The click handler gets the current tab's bookList together with the tapped row's
        // position.
        BookMallHolder.setCellClickListener$default(this, view, data, bookMallData, position, list, rankWithTagsData != null ? rankWithTagsData.selectedCategory : null, null, null, null, 448, null);
        Object boundItem2 = this.boundData;
        Intrinsics.checkNotNullExpressionValue(boundItem2, "boundData");
        BookMallData bookMallData2 = (BookMallData) boundItem2;
        RankWithTagsData rankWithTagsData2 = (RankWithTagsData) this.cellData;
        addPreDrawExposure(holder, data, bookMallData2, position, rankWithTagsData2 != null ? rankWithTagsData2.selectedCategory : null);
    }

    @Override
    public void onRefresh() {
        RankWithTagsData rankWithTagsData = (RankWithTagsData) this.cellData;
        if (rankWithTagsData != null) {
            BookMallHolder.reportModuleClick$default(this, rankWithTagsData, "right_slide", null, null, null, null, null, null, null, null, null, 0, 4092, null);
        }
    }

    @Override
    public void onCoverBind(BookCoverView bookCoverView, BookInfo data, boolean isShowPlay) {
        Intrinsics.checkNotNullParameter(bookCoverView, "bookCoverView");
        Intrinsics.checkNotNullParameter(data, "data");
        BookMallHolder.bindCoverView$default(this, bookCoverView, data, isShowPlay, false, null, 24, null);
    }

    /**
     * Order matters: super inflates item_mall_rank_with_tags before itemView is searched, and the
     * pager and adapter exist before CommonLayout wraps the pager.
     */
    public RankWithTagsHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        super(R.layout.item_mall_rank_with_tags, parent);
        View itemView = this.itemView;
        this.categoryHorizontalScrollView = (CategoryHorizontalScrollView) itemView.findViewById(R.id.category_scroll_view);
        View itemView2 = this.itemView;
        this.layoutContainer = (FrameLayout) itemView2.findViewById(R.id.fl_pager_container);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        HorizontalSlideViewPager slideViewPager = new HorizontalSlideViewPager(context, null, 0, 6);
        // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height constants of
        // ViewGroup.LayoutParams.
        slideViewPager.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        Context context2 = slideViewPager.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // The pull-to-end listener gets the host parent, the more button and this holder.
        slideViewPager.setPullToEndListener(new PullToEndListener(context2, parent, getMoreButton(), this));
        this.pager = slideViewPager;
        ViewPager mViewPager = slideViewPager.getMViewPager();
        Context context3 = mViewPager.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        this.pagerAdapter = new ViewPagerAdapterV2(context3, mViewPager, this, 3);
        CommonLayout createInstance = CommonLayout.createInstance(slideViewPager, () -> reloadSelectedCategory(this));
        Intrinsics.checkNotNullExpressionValue(createInstance, "createInstance(horizonta\u2026          }\n            }");
        this.commonLayout = createInstance;
        // With retry shown, the lambda passed to createInstance can be triggered to reload the
        // tab.
        createInstance.showRetry = true;
        this.layoutContainer.addView(this.commonLayout);
        CommonLayout commonLayout2 = this.commonLayout;
        Context context4 = mViewPager.getContext();
        commonLayout2.setMinimumHeight(ViewUtils.dp2px(context4, (float) 287));
        ViewGroup.LayoutParams layoutParams = this.commonLayout.getLayoutParams();
        // The gravity is changed only when the container produced FrameLayout params; any other
        // params are left alone.
        FrameLayout.LayoutParams layoutParams2 = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
        if (layoutParams2 != null) {
            layoutParams2.gravity = 16;
            this.commonLayout.setLayoutParams(layoutParams2);
        }
        // Drags on the inner ViewPager are reported as user scrolls through PageChangeListener.
        mViewPager.addOnPageChangeListener(new PageChangeListener());
    }

    // Retry from the state layout reloads the books of the selected tab.
    private static void reloadSelectedCategory(RankWithTagsHolder holder) {
        CategoryModel category;
        RankWithTagsData rankWithTagsData = (RankWithTagsData) holder.cellData;
        // Does nothing when no card is bound or no tab is selected; otherwise it goes through the
        // same loading-mark and callback path as a tab tap.
        if (rankWithTagsData != null && (category = rankWithTagsData.selectedCategory) != null) {
            holder.loadCategoryBooks(category);
        }
    }
}
