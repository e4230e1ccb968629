/*
 * Feeds a ViewPager with one book description page per id in bookIds, building each page's view
 * once and reusing it as the user swipes. instantiateItem first looks in the cache pool for a page
 * whose position and book id both still match. Failing that it refits one from the recycle pool,
 * and only then builds a new one; it binds the result and records it in mDisplayPages, while
 * destroyItem moves detached pages back into the pools. Per-book expanded and preloaded flags live
 * in bookStates, are filled by the pages through the BookStateListener callbacks, and are read
 * back on every bind. Selection changes, reloads and pause or resume calls reach pages only
 * through mDisplayPages.
 */
package com.fenrivel.novel.pages.detail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import lib.novel.base.event.EventParams;
import lib.novel.base.log.Logger;
import common.module.business.detail.book.listener.BookStateListener;
import common.module.business.detail.book.listener.PageActionListener;
import common.module.business.detail.book.model.BookState;
import common.module.business.detail.book.provider.BookDetailProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

public final class BookDesPagerAdapter extends PagerAdapter implements BookStateListener {

    static {
        new Companion();
    }

    public static final String TAG = "BookDesPagerAdapter";
    /**
     * Selected pager position; bindPage marks the page at this position as showing, and the
     * current-page methods look it up in mDisplayPages.
     */
    public int currentPosition;
    public final BookDetailProvider bookDetailProvider;

    public LayoutInflater inflater;
    /**
     * Pages attached to the pager, keyed by adapter position; filled by instantiateItem and
     * cleared per position by destroyItem.
     */
    public final SparseArray<PageItem> mDisplayPages;
    /**
     * Pages whose id and position were cleared by recycle, reusable for any position before a new
     * page is built.
     */
    public final Queue<PageItem> recyclePool;
    /**
     * Most recently detached pages, at most two, still holding their id and position, and reused
     * only for that same position and id.
     */
    public final Queue<PageItem> cachePool;
    /**
     * Book ids in pager order; its size is the page count.
     */
    public List<String> bookIds;
    /**
     * Expanded and preloaded flags keyed by book id, created on demand by getBookState and dropped
     * for ids that disappear in removeMissingBooks.
     */
    public final Map<String, PageState> bookStates;
    public PageActionListener pageListener;
    public PageListener pageChangeListener;
    /**
     * Last value given to setLoadMoreError, passed to each newly bound page as load_more_err.
     */
    public boolean loadMoreError;
    public EventParams enterFrom;

    public BookDesPagerAdapter(BookDetailProvider bookDetailProvider) {
        this.bookDetailProvider = bookDetailProvider;
        this.mDisplayPages = new SparseArray<>();
        this.recyclePool = new LinkedList<>();
        this.cachePool = new LinkedList<>();
        this.bookIds = new ArrayList<>();
        this.bookStates = new LinkedHashMap<>();
    }

    @Override
    public int getCount() {
        return this.bookIds.size();
    }

    /**
     * A page object matches a view only when that view is the item's root view, the one added to
     * the container in instantiateItem.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return Objects.equals(view, ((PageItem) object).getView());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for pages past the end of the list, otherwise POSITION_UNCHANGED
        return this.isOutOfRange(object instanceof PageItem ? (PageItem) object : null) ? -2 : -1;
    }

    /**
     * Finds old ids that have no partner in newData, forgets their saved state, and then replaces
     * bookIds with newData. When the old list is empty, it only copies the new ids.
     */
    public final void removeMissingBooks(List<String> newData) {
        if (!this.bookIds.isEmpty()) {
            Map<Integer, String> brokenData = new LinkedHashMap<>();
            List<String> spotData = new ArrayList<>(newData);
            for (int i = 0; i < this.bookIds.size(); i++) {
                boolean isHit = false;
                String data = this.bookIds.get(i);
                // Placeholder entries are never counted as missing.
                if (!Objects.equals(data, "loading_more_holder")) {
                    for (String it : spotData) {
                        if (Objects.equals(data, it)) {
                            isHit = true;
                            break;
                        }
                    }
                    if (isHit) {
                        // Removing the matched id lets each new id satisfy only one old entry.
                        // With old [A, A] and new [A], the second A counts as missing and A's
                        // saved state is dropped.
                        spotData.remove(data);
                    } else {
                        brokenData.put(i, data);
                    }
                }
            }
            if (!brokenData.isEmpty()) {
                // Cached pages may still hold ids that are gone, so the whole cache is discarded
                // as soon as anything is missing.
                this.cachePool.clear();
                for (Map.Entry<Integer, String> em : brokenData.entrySet()) {
                    int p = em.getKey().intValue();
                    String value = em.getValue();
                    this.bookStates.remove(value);
                    // Only missing entries past the end of the new list leave mDisplayPages. For
                    // old [A, B, C] and new [B], C's page at index 2 is removed, while the page at
                    // index 0 stays and updateBookList reloads it with B.
                    if (p >= newData.size()) {
                        this.mDisplayPages.remove(p);
                    }
                }
            }
        }
        // Refilled in place, so the same list object is kept.
        this.bookIds.clear();
        this.bookIds.addAll(newData);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Logger.d(TAG, "pager instantiateItem position:" + position, new Object[0]);
        PageItem pageItem = null;
        // A cached page is reused only if both its position and book id still match, so its bound
        // content is still valid.
        for (PageItem item : this.cachePool) {
            if (item.getPosition() == position && Objects.equals(item.getBookId(), this.bookIds.get(position))) {
                pageItem = item;
                break;
            }
        }
        if (pageItem != null) {
            // Taken out of the cache so the same item cannot be handed out again while attached.
            this.cachePool.remove(pageItem);
        }

        if (pageItem == null && !this.recyclePool.isEmpty()) {
            // A recycled page gets this position's id before bindPage reads it.
            pageItem = this.recyclePool.poll();
            pageItem.setPosition(position);
            pageItem.setBookId(this.getBookId(position));
        }

        if (pageItem == null) {
            pageItem = this.createPageItem(container, position);
        }

        // The -1 values are MATCH_PARENT for width and height.
        container.addView(pageItem.getView(), -1, -1);
        // Binding runs whichever pool the item came from, so even a cached page gets fresh
        // selection, load-more and entry flags.
        this.bindPage(pageItem, position);
        this.mDisplayPages.put(position, pageItem);
        PageListener pageListener = this.pageChangeListener;
        if (pageListener != null) {
            pageListener.onPageCreated(position);
        }
        return pageItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.d(TAG, "pager destroyItem position:" + position, new Object[0]);
        PageItem pageItem = (PageItem) object;
        container.removeView(pageItem.getView());
        this.cachePool.offer(pageItem);
        // keep at most two detached pages cached, move older ones to the recycle pool
        if (this.cachePool.size() > 2) {
            // If pages A, B and C are destroyed in that order, A is recycled and moved to the
            // recycle pool once C joins the cache.
            PageItem recyclingItem = this.cachePool.poll();
            recyclingItem.recycle();
            this.recyclePool.offer(recyclingItem);
        }

        this.mDisplayPages.remove(position);
        BookDescriptionPage page = pageItem.getPage();
        if (page != null) {
            page.onDetached();
        }
        PageListener pageListener = this.pageChangeListener;
        if (pageListener != null) {
            pageListener.onPageDestroyed(position);
        }
    }

    /**
     * After the ids are swapped, every visible page is reloaded with the id now at its position.
     * Displayed positions that lie past the end of the new list are skipped.
     */
    public final void updateBookList(List<String> dataList) {
        this.removeMissingBooks(dataList);
        // Displayed keys past the new end that also vanished were already removed by
        // removeMissingBooks.
        if (this.mDisplayPages.size() != 0) {
            SparseArray<PageItem> pageArray = this.mDisplayPages;
            int size = pageArray.size();
            for (int i = 0; i < size; i++) {
                int position = pageArray.keyAt(i);
                PageItem page = pageArray.valueAt(i);
                if (position >= this.bookIds.size()) {
                    continue;
                }
                String bookId = this.bookIds.get(position);
                this.loadBook(page, bookId);
            }
        }
        // Makes the pager ask getItemPosition about each attached item and destroy those that
        // isOutOfRange reports.
        this.notifyDataSetChanged();
    }

    /**
     * Skips a page that is still loading. reload gets a Bundle holding only bookId when the page
     * asks for one, and null otherwise; items without a fragment are ignored.
     */
    public final void loadBook(PageItem page, String bookId) {
        BookDescriptionPage pageFragment = page.getPage();
        if (pageFragment != null) {
            if (pageFragment.isLoading()) {
                return;
            }
            Bundle arguments = null;
            if (pageFragment.needsBookId()) {
                arguments = new Bundle();
                arguments.putString("bookId", bookId);
            }
            pageFragment.reload(arguments);
        }
    }

    /**
     * True when the item's position is beyond the last index; with an empty list every position of
     * 0 or more qualifies, and a null item is never out of range.
     */
    public final boolean isOutOfRange(PageItem pageItem) {
        return pageItem != null && pageItem.getPosition() > this.bookIds.size() - 1;
    }

    /**
     * Without an activity the item is a blank View with no page; every method here that touches
     * the page checks for null, so such an item is attached but never bound or loaded.
     */
    public final PageItem createPageItem(ViewGroup container, int position) {
        AbsActivity absActivity = this.bookDetailProvider.getPageContext().getActivity();
        if (absActivity == null) {
            String bookId = this.getBookId(position);
            Context context = container.getContext();
            return new PageItem(position, bookId, new View(context), null);
        }
        BookDescriptionPage pageFragment = new BookDescriptionPage(absActivity);
        LayoutInflater inflater = this.inflater;
        if (inflater == null) {
            inflater = LayoutInflater.from(container.getContext());
        }
        // The first inflater obtained is kept for all later pages.
        if (this.inflater == null) this.inflater = inflater;
        String bookId = this.getBookId(position);
        View view = pageFragment.createView(inflater, container);
        return new PageItem(position, bookId, view, pageFragment);
    }

    /**
     * Flags for the item's id default to false when no state is saved. The page also gets the
     * provider, this adapter as its state listener, and the action listener, which is set after
     * bind and only when one exists.
     */
    public final void bindPage(PageItem page, int position) {
        BookDescriptionPage pageFragment = page.getPage();
        if (pageFragment != null) {
            String bookId = page.getBookId();
            boolean isExpanded = false;
            boolean isPreloaded = false;
            if (this.bookStates.containsKey(bookId)) {
                PageState state = this.bookStates.get(bookId);
                if (state != null) {
                    isExpanded = state.isExpanded();
                    isPreloaded = state.isPreloaded();
                }
            }
            Bundle argument = new Bundle();
            argument.putString("bookId", bookId);
            argument.putBoolean("expansion", isExpanded);
            argument.putBoolean("already_preloaded", isPreloaded);
            argument.putInt("position", position);
            argument.putBoolean("is_showing", position == this.currentPosition);
            argument.putBoolean("load_more_err", this.loadMoreError);
            argument.putSerializable("enter_from", this.enterFrom);
            pageFragment.setBookDetailProvider(this.bookDetailProvider);
            pageFragment.setBookStateListener(this);
            pageFragment.bind(argument);
            PageActionListener pageListener2 = this.pageListener;
            if (pageListener2 != null) {
                pageFragment.setPageActionListener(pageListener2);
            }
        }
    }

    /**
     * Get-or-create, so the listener callbacks can record flags for ids that were never bound
     * before.
     */
    public final PageState getBookState(String bookId) {
        PageState state = this.bookStates.get(bookId);
        if (state == null) {
            state = new PageState();
            this.bookStates.put(bookId, state);
        }
        return state;
    }

    /**
     * Only the page at the new position is told it is selected; all displayed pages get false when
     * that position is not displayed.
     */
    public final void setCurrentPosition(int position) {
        this.currentPosition = position;
        SparseArray<PageItem> pageArray = this.mDisplayPages;
        int size = pageArray.size();
        for (int i = 0; i < size; i++) {
            PageItem pageItem = pageArray.valueAt(i);
            BookDescriptionPage page = pageItem.getPage();
            if (page != null) {
                page.onSelectedChanged(position == pageArray.keyAt(i));
            }
        }
    }

    /**
     * False when no page is displayed at currentPosition or the item has no fragment.
     */
    public final boolean isCurrentPageShowing() {
        PageItem pageItem = this.mDisplayPages.get(this.currentPosition);
        if (pageItem != null) {
            BookDescriptionPage page = pageItem.getPage();
            if (page != null) {
                return page.isShowing();
            }
        }
        return false;
    }

    /**
     * False when no page is displayed at currentPosition or the item has no fragment.
     */
    public final boolean isCurrentPageLoading() {
        PageItem pageItem = this.mDisplayPages.get(this.currentPosition);
        if (pageItem != null) {
            BookDescriptionPage page = pageItem.getPage();
            if (page != null) {
                return page.isLoading();
            }
        }
        return false;
    }

    /**
     * Acts only when the new list has the same non-zero size, so every displayed position stays
     * valid; otherwise nothing changes. The displayed page at priorityLoad is reloaded first, then
     * every other displayed page. Unlike updateBookList, it leaves states and pools alone and does
     * not call notifyDataSetChanged.
     */
    public final void refreshBooks(int priorityLoad, List<String> bookList) {
        if (this.getCount() != 0 && bookList.size() == this.getCount()) {
            this.bookIds.clear();
            this.bookIds.addAll(bookList);
            if (priorityLoad > -1 && this.mDisplayPages.indexOfKey(priorityLoad) >= 0) {
                PageItem pageItem = this.mDisplayPages.get(priorityLoad);
                String bookId = this.bookIds.get(priorityLoad);
                this.loadBook(pageItem, bookId);
            }
            SparseArray<PageItem> pages = this.mDisplayPages;
            int size = pages.size();
            for (int i = 0; i < size; i++) {
                int position = pages.keyAt(i);
                PageItem value = pages.valueAt(i);
                if (position != priorityLoad) {
                    String bookId = this.bookIds.get(position);
                    this.loadBook(value, bookId);
                }
            }
        }
    }

    public final String getBookId(int position) {
        return this.bookIds.get(position);
    }

    /**
     * Called by bound pages through setBookStateListener; the flag is stored per id and handed
     * back on the next bind of that id.
     */
    @Override
    public void onExpansionChanged(String bookid, boolean isExpansion) {
        this.getBookState(bookid).setExpanded(isExpansion);
    }

    @Override
    public void onPreloaded(String bookid) {
        this.getBookState(bookid).setPreloaded(true);
    }

    /**
     * Only the selected page is paused; other displayed pages keep running.
     */
    public final void pauseCurrentPage() {
        PageItem pageItem = this.mDisplayPages.get(this.currentPosition);
        if (pageItem != null) {
            BookDescriptionPage page = pageItem.getPage();
            if (page != null) {
                page.pause();
            }
        }
    }

    public final void resumeCurrentPage() {
        PageItem pageItem = this.mDisplayPages.get(this.currentPosition);
        if (pageItem != null) {
            BookDescriptionPage page = pageItem.getPage();
            if (page != null) {
                page.resume();
            }
        }
    }

    /**
     * Stored for pages bound later and pushed at once to every displayed page.
     */
    public final void setLoadMoreError(boolean error) {
        this.loadMoreError = error;
        for (int i = 0, n = this.mDisplayPages.size(); i < n; i++) {
            PageItem pageItem = this.mDisplayPages.valueAt(i);
            BookDescriptionPage page = pageItem.getPage();
            if (page != null) {
                page.setLoadMoreError(error);
            }
        }
    }

    /**
     * Does nothing when the position has no displayed page or the item has no fragment.
     */
    public final void updateGradientBackground(int position, Drawable transparentBaseDrawable, Drawable currentGradientBg, Drawable arrowBg, long animateDuration) {
        if (this.mDisplayPages.indexOfKey(position) >= 0) {
            PageItem page = this.mDisplayPages.get(position);
            BookDescriptionPage page2 = page.getPage();
            if (page2 != null) {
                page2.updateGradientBackground(transparentBaseDrawable, currentGradientBg, arrowBg, animateDuration);
            }
        }
    }

    /**
     * Reads the provider's cache by position rather than through bookIds or mDisplayPages, so no
     * displayed page is needed.
     */
    public final ApiBookInfo getBookInfo(int position) {
        BookState bookState = this.bookDetailProvider.getBookStateCache().getBookState(position);
        return bookState != null ? bookState.bookInfo : null;
    }

    /**
     * Returns the info held by the selected page, or null when no page with a fragment is
     * displayed there.
     */
    public final ApiBookInfo getCurrentBookInfo() {
        PageItem pageItem = this.mDisplayPages.get(this.currentPosition);
        return pageItem != null && pageItem.getPage() != null ? pageItem.getPage().getBookInfo() : null;
    }

    public final void setEnterFrom(EventParams enterFrom) {
        this.enterFrom = enterFrom;
    }

    public final void setPageChangeListener(PageListener listener) {
        this.pageChangeListener = listener;
    }

    public final void setPageListener(PageActionListener listener) {
        this.pageListener = listener;
    }

    /**
     * Pairs a pager root view with its optional description page and the position and id it was
     * last bound to.
     */
    public static final class PageItem {

        public int position;
        public String bookId;
        public final View itemView;
        public final BookDescriptionPage page;

        public PageItem(int position, String bookid, View itemView, BookDescriptionPage page) {
            this.position = position;
            this.bookId = bookid;
            this.itemView = itemView;
            this.page = page;
        }

        public final String getBookId() {
            return bookId;
        }

        public final void setBookId(String str) {
            bookId = str;
        }

        public final View getView() {
            return itemView;
        }

        public final BookDescriptionPage getPage() {
            return page;
        }

        public final int getPosition() {
            return position;
        }

        public final void setPosition(int position) {
            this.position = position;
        }

        /**
         * Clears the id and sets position to -1 before the item waits in the recycle pool;
         * instantiateItem sets both again when it reuses the item.
         */
        public final void recycle() {
            this.bookId = "";
            this.position = -1;
            BookDescriptionPage page = this.page;
            if (page != null) {
                page.recycle();
            }
        }
    }

    /**
     * Per-book UI flags that outlive page views, so a rebuilt or reused page can restore them.
     */
    public static final class PageState {

        public boolean preloaded;
        public boolean expanded;

        public final boolean isPreloaded() {
            return preloaded;
        }

        public final void setPreloaded(boolean val) {
            preloaded = val;
        }

        public final boolean isExpanded() {
            return expanded;
        }

        public final void setExpanded(boolean val) {
            expanded = val;
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Notified after a page is added in instantiateItem and after one is removed in destroyItem.
     */
    public interface PageListener {
        void onPageCreated(int position);

        void onPageDestroyed(int position);
    }

}
