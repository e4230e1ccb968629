/*
 * Splits a flat book list into pages of spanCount books and shows each page as a non-scrolling
 * vertical list inside a ViewPager whose pages take about 71% of its width, so the next page peeks
 * in. The constructor attaches itself as the pager's adapter and page-change listener, so it must
 * be built with the ViewPager it drives. setBooks fills the inherited items list, createView
 * builds one page's RecyclerView with a VerticalListAdapter, and bindView copies a page's books
 * and index into that adapter. onPageScrollStateChanged and onPageScrolled share dragging,
 * forwardScrolling and lastOffset to call the listener's onRefresh once when a drag moves forward
 * past half a page.
 */
package com.fenrivel.novel.pages.bookmall.holder.rank;

import e.books.reading.apps.R;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.baselib.widget.viewpager.AbsPagerAdapter;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import shared.core.biz.mall.model.book.BookInfo;
import shared.core.biz.mall.ui.pager.adapter.ViewPagerDelegate;
import shared.extra.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewPagerAdapterV2 extends AbsPagerAdapter implements ViewPagerDelegate, ViewPager.OnPageChangeListener {

    public final Context context;
    /**
     * True from the start of a user drag until the pager goes idle or onRefresh fires.
     */
    public boolean dragging;
    /**
     * Direction of the current drag, fixed on its first usable offset: null while unknown, TRUE
     * for forward, FALSE otherwise, and null again once the pager is idle.
     */
    public Boolean forwardScrolling;
    /**
     * Offset from the previous onPageScrolled call, or -1 when none has been seen; a negative
     * value skips both the jump check and direction detection.
     */
    public float lastOffset;
    public final VerticalListAdapter.ItemActionListener listener;
    public final int spanCount;
    public final ViewPager viewPager;

    /**
     * Used only as a tag on each page view, so bindView can tell views built by createView from
     * any others.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    @Override // com.fenrivel.baselib.widget.viewpager.AbsPagerAdapter
    public float getPageWidth(int position) {
        // Each page fills 0.712 of the pager width, leaving the rest for the neighbouring page.
        return 0.712f;
    }

    @Override
    public void clearData() {
        // Adding an empty list adds nothing, so the pages are simply cleared before the pager is
        // told to refresh.
        List books = EmptyList.INSTANCE;
        this.items.clear();
        if (!ViewUtils.isNullOrEmpty(books)) {
            this.items.addAll(books);
        }
        notifyDataSetChanged();
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        // ViewPager state 1 is SCROLL_STATE_DRAGGING and state 0 is SCROLL_STATE_IDLE.
        if (state == 1) {
            this.dragging = true;
        }
        // On idle, all gesture state is reset so the next drag detects its direction afresh.
        if (state == 0) {
            this.forwardScrolling = null;
            this.dragging = false;
            this.lastOffset = -1.0f;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
    }

    @Override
    public void setBooks(List<BookInfo> bookList, boolean scrollToFirst) {
        Intrinsics.checkNotNullParameter(bookList, "bookList");
        // Group the books into pages of spanCount items; a shorter last page is kept too.
        ArrayList pages = new ArrayList();
        ArrayList page = new ArrayList();
        Iterator<BookInfo> it = bookList.iterator();
        while (it.hasNext()) {
            page.add(it.next());
            if (page.size() == this.spanCount) {
                pages.add(page);
                page = new ArrayList();
            }
        }
        int count = this.spanCount;
        int size = page.size();
        // Example: 7 books with spanCount 3 give pages of 3, 3 and 1, because the leftover page of
        // 1 passes 1 <= size < 3; with 6 books the leftover page is empty and is dropped.
        if (1 <= size && size < count) {
            pages.add(page);
        }
        List<? extends List<BookInfo>> books = pages;
        this.items.clear();
        if (!ViewUtils.isNullOrEmpty(books)) {
            this.items.addAll(books);
        }
        // The pager is notified first, so it knows the new page count when it jumps to page 0
        // without animation.
        notifyDataSetChanged();
        if (scrollToFirst) {
            this.viewPager.setCurrentItem(0, false);
        }
    }

    @Override // com.fenrivel.baselib.widget.viewpager.AbsPagerAdapter
    public View createView(Context context, Object data) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The page layout is inflated without a parent; its vertical_list view holds the books.
        View view = View.inflate(context, 2131558793, null);
        View viewFindViewById = view.findViewById(R.id.vertical_list);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.vertical_list)");
        RecyclerView recyclerView = (RecyclerView) viewFindViewById;
        // Both scroll directions are disabled, so the list lays out every row and the pager alone
        // handles swipes.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false) {
            @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Dividers are drawn only between rows, never above the first row or below the last.
        DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(this.context, 1);
        dividerItemDecorationFixed.divider = ContextCompat.getDrawable(this.context, 2131233185);
        dividerItemDecorationFixed.showLastDivider = false;
        dividerItemDecorationFixed.showFirstDivider = false;
        recyclerView.addItemDecoration(dividerItemDecorationFixed);
        recyclerView.setNestedScrollingEnabled(false);
        // Each page gets its own adapter sized by spanCount, and bindView later replaces its
        // books.
        recyclerView.setAdapter(new VerticalListAdapter(context, this.spanCount, this.listener));
        Intrinsics.checkNotNullExpressionValue(view, "view");
        view.setTag(R.id.holder, new ViewHolder(view));
        return view;
    }

    @Override // com.fenrivel.baselib.widget.viewpager.AbsPagerAdapter
    public void bindView(View view, Object data, int position) {
        VerticalListAdapter verticalListAdapter;
        // Returns without changes for null input, for views without the ViewHolder tag, and for
        // lists whose adapter is not a VerticalListAdapter.
        if (view == null || data == null) {
            return;
        }
        ViewHolder viewHolder = view.getTag(R.id.holder) instanceof ViewHolder ? (ViewHolder) view.getTag(R.id.holder) : null;
        if (viewHolder == null) {
            return;
        }
        List<BookInfo> list = (List) data;
        Intrinsics.checkNotNullParameter(list, "data");
        View viewFindViewById = viewHolder.itemView.findViewById(R.id.vertical_list);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "itemView.findViewById(R.id.vertical_list)");
        RecyclerView.Adapter adapter = ((RecyclerView) viewFindViewById).getAdapter();
        if (adapter instanceof VerticalListAdapter) {
            verticalListAdapter = (VerticalListAdapter) adapter;
        } else {
            verticalListAdapter = null;
        }
        if (verticalListAdapter == null) {
            return;
        }
        // The page adapter's books are replaced in place and the page index is recorded before it
        // redraws.
        verticalListAdapter.books.clear();
        verticalListAdapter.books.addAll(list);
        verticalListAdapter.page = position;
        verticalListAdapter.notifyDataSetChanged();
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Boolean bool = Boolean.TRUE;
        float lastValue = this.lastOffset;
        // Ignore jumps between pages, where the offset wraps around.
        if (lastValue >= 0.0f && Math.abs(lastValue - positionOffset) > 0.8d) {
            return;
        }
        // While dragging forward past half a page, notify the listener once.
        if (this.dragging && !Intrinsics.areEqual(this.forwardScrolling, Boolean.FALSE)) {
            float previousOffset = this.lastOffset;
            // The first call of a drag only stores lastOffset, since previousOffset is still -1;
            // the next call sets the direction, and a FALSE result keeps the outer branch closed
            // for the rest of the drag.
            if (previousOffset >= 0.0f && positionOffset > previousOffset && this.forwardScrolling == null) {
                this.forwardScrolling = bool;
            } else if (previousOffset >= 0.0f && this.forwardScrolling == null) {
                this.forwardScrolling = Boolean.FALSE;
            }
            // Example: offsets 0.3 then 0.52 on a forward drag fire onRefresh, and clearing
            // dragging stops further calls until a new drag begins.
            if (positionOffset > previousOffset && Intrinsics.areEqual(this.forwardScrolling, bool) && positionOffset >= 0.5f) {
                this.listener.onRefresh();
                this.dragging = false;
            }
            // lastOffset only changes inside the drag branch, so after onRefresh or a backward
            // drag it keeps its last value until idle resets it.
            this.lastOffset = positionOffset;
        }
    }

    public ViewPagerAdapterV2(Context context, ViewPager viewPager, VerticalListAdapter.ItemActionListener listener, int spanCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.viewPager = viewPager;
        this.listener = listener;
        this.spanCount = spanCount;
        // Keeps two pages on each side alive, so the peeking neighbours are already built when
        // they come into view.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
        // -1 marks that no scroll offset has been seen yet.
        this.lastOffset = -1.0f;
    }
}
