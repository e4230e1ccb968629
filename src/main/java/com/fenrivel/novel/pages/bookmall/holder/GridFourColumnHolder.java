/*
 * Shows a card of books paged through a ViewPager, with a pull-to-end gesture on the sliding pager
 * that is linked to the more button. The constructor takes the pager from the layout's
 * HorizontalSlideViewPager when one exists, and otherwise creates a detached
 * WrapContentHeightViewPager so that viewPager and the ViewPagerAdapterV2 always have a pager. On
 * bind, the holder stores the cell and its book list and pushes the books to the pager adapter.
 * The adapter then calls back through ItemActionListener (onCoverBind, onItemBind) to bind each
 * book's cover, click, exposure and dislike listener. GridBookCellData supplies dislike handling
 * by book id and exposes the cell's first sub-cell as the book-list cell.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.novel.R;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.holder.rank.VerticalListAdapter;
import com.fenrivel.novel.pages.bookmall.holder.rank.ViewPagerAdapterV2;
import com.fenrivel.novel.pages.bookmall.widget.HorizontalSlideViewPager;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.widget.WrapContentHeightViewPager;

import kotlin.collections.CollectionsKt;

import app.core.novel.bookmall.model.cell.BookMallData;
import core.shared.main.mall.model.cell.BookCell;
import shared.core.biz.mall.model.book.BookInfo;
import shared.app.core.mall.feature.holder.SearchActionListener;
import shared.core.biz.mall.ui.pager.adapter.ViewPagerDelegate;
import core.shared.main.mall.ui.card.pull.PagerPullToEndListener;
import services.ServiceLocator;
import lib.novel.biz.feature.flag.FeatureSwitch;
import core.shared.main.settings.ABTestManager;
import core.shared.main.settings.model.DislikeConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * T is bound to GridBookCellData, so LatestCellData, RankingCellData or the base type can all be
 * shown through this holder.
 */
public class GridFourColumnHolder<T extends GridFourColumnHolder.GridBookCellData> extends AbsMallBookCardHolder<T> implements VerticalListAdapter.ItemActionListener {
    /**
     * Holds the last bound cell so onRefresh can report against it; it stays null until the first
     * bind.
     */
    public BookMallData cellData2;

    @Override
    public boolean canDislike() {
        return true;
    }

    @Override
    public boolean isDislikeDisabled() {
        return true;
    }

    @Override
    public String getModuleType() {
        return "ranking_list";
    }

    public static final class LatestCellData extends GridBookCellData {
        public LatestCellData(CellViewData cell) {
            super(cell);
        }
    }

    public static final class RankingCellData extends GridBookCellData {
        public RankingCellData(CellViewData cell) {
            super(cell);
        }
    }

    public static class GridBookCellData extends BookCell {
        public GridBookCellData(CellViewData cell) {
            super(cell);
        }

        /**
         * Marks every book whose bookId equals the given id as disliked, not only the first match;
         * it returns true if at least one matched. For example, with ids [a, b, a] and "a", both
         * entries are flagged and true is returned.
         */
        @Override
        public boolean onBookDislikeRealHandle$app_fizzoOfficialRelease(String bookId) {
            Iterator<BookInfo> iterator = getBookList().iterator();
            boolean isContainsBook = false;
            while (iterator.hasNext()) {
                BookInfo next = iterator.next();
                // Objects.equals lets a null bookId match a null argument without throwing.
                if (java.util.Objects.equals(next.bookId, bookId)) {
                    next.setDisliked(true);
                    isContainsBook = true;
                }
            }
            return isContainsBook;
        }

        /**
         * Returns the first sub-cell, or null when the cell, its subCells list or the list's first
         * entry is missing.
         */
        @Override
        public CellViewData getBookListCell() {
            List<CellViewData> subCells;
            CellViewData cell = getCell();
            if (cell == null || (subCells = cell.subCells) == null) {
                return null;
            }
            return CollectionsKt.getOrNull(subCells, 0);
        }
    }

    public final ViewPager viewPager;

    public final ViewPagerDelegate pagerAdapter;

    public final HorizontalSlideViewPager slidePager;

    public List<BookInfo> bookList = new ArrayList();

    /**
     * The int argument is passed only to ViewPagerAdapterV2.
     */
    public GridFourColumnHolder(ViewGroup parent, int i) {
        super(R.layout.item_4_book_cover_list, parent);
        HorizontalSlideViewPager horizontalSlideViewPager = (HorizontalSlideViewPager) this.itemView.findViewById(R.id.pull_view_pager);
        // The pull-to-end listener is attached only when the layout contains the sliding pager;
        // otherwise slidePager stays null and no pull gesture is wired.
        if (horizontalSlideViewPager != null) {
            Context context = horizontalSlideViewPager.getContext();
            View view = getMoreButton();
            horizontalSlideViewPager.setPullToEndListener(new PagerPullToEndListener(context, parent, view, this));
        } else {
            horizontalSlideViewPager = null;
        }
        this.slidePager = horizontalSlideViewPager;

        ViewPager mViewPager;
        // Falls back to a new WrapContentHeightViewPager when the sliding pager is absent or has
        // no inner pager, so viewPager is never null.
        if (this.slidePager == null || (mViewPager = this.slidePager.getMViewPager()) == null) {
            Context context = getContext();
            mViewPager = new WrapContentHeightViewPager(context, null);
        }
        this.viewPager = mViewPager;
        Context context = getContext();
        this.pagerAdapter = new ViewPagerAdapterV2(context, this.viewPager, this, i);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Pixel offsets of more than 5 are reported as user scrolls; smaller offsets are
                // ignored.
                if (Math.abs(positionOffsetPixels) > 5.0f) {
                    ServiceLocator.INSTANCE.getService(IUg.class).getScrollTracker().onUserScroll();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Reports a "right_slide" event only after a cell has been bound; before that, a refresh
        // does nothing.
        BookMallData cellData = this.cellData2;
        if(cellData != null) {
            BookMallHolder.reportModuleClick$default(this, cellData, "right_slide", null, null, null, null, null, null, null, null, null, 0, 4092, null);
        }
    }

    @Override
    public void bindData(T data, int position) {
        super.bindData(data, position);
        List<BookInfo> bookList = data.getBookList();
        this.cellData2 = data;
        // The list is kept so onItemBind can pass the full list to every item's click handler.
        this.bookList = bookList;
        // The second argument is true only for a cell not yet shown, which tells the adapter the
        // books are being shown for the first time.
        this.pagerAdapter.setBooks(bookList, !data.isShown());
        HorizontalSlideViewPager pullViewPager = this.slidePager;
        if (pullViewPager != null) {
            // Clears any drag left over from the previous cell; this is skipped when there is no
            // sliding pager.
            pullViewPager.resetDrag();
        }
    }

    @Override
    public float getTopPadding() {
        return 24.0f;
    }

    @Override
    public void onCoverBind(BookCoverView bookCoverView, BookInfo data, boolean isCoverBind) {
        // Cover binding is delegated to the shared bindCover helper, with isCoverBind passed
        // through unchanged.
        BookMallHolder.bindCover$default(this, bookCoverView, data, isCoverBind, false, null, 24, null);
    }

    @Override
    public void onItemBind(RecyclerView.ViewHolder viewHolder, BookInfo data, int position, SearchActionListener listener) {
        boolean enable = FeatureSwitch.DISLIKE_FUNCTION.isEnable();
        boolean dislikeEnabled = false;
        if (enable) {
            // Dislike is enabled only when the feature switch is on and the
            // "book_dislike_explore_v355" config reports enabled; a default DislikeConfig is
            // passed with the lookup.
            DislikeConfig config = (DislikeConfig) ABTestManager.getConfig("book_dislike_explore_v355", new DislikeConfig(false, false, 3));
            if (config.isEnabled()) {
                dislikeEnabled = true;
            }
        }
        // Listeners are held weakly so they can receive dislike callbacks
        if (dislikeEnabled) {
            AbsMallBookCardHolder.Companion.addListener(listener, false);
        }
        View itemView = viewHolder.itemView;
        BookMallData bookMallData = (BookMallData) this.boundData;
        // The click handler receives the position and the whole book list from the last bind, so
        // the handler can see the book in the context of the full list.
        BookMallHolder.setCellClickListener$default(this, itemView, data, bookMallData, position, this.bookList, null, null, null, null, 480, null);
        BookMallData bookMallData2 = (BookMallData) this.boundData;
        BookMallHolder.addPreDrawExposure$default(this, viewHolder, data, bookMallData2, position, null, 16, null);
    }
}
