/*
 * A PagerAdapter whose page objects are PageHolder wrappers rather than views. instantiateItem has
 * the subclass create a holder, adds the holder's view and records the holder in displayPages by
 * position. It then binds the holder to the book id at that position. destroyItem undoes each step
 * and releases the view, and setPrimaryItem tracks the shown holder for getCurrentPage. Subclasses
 * supply holder creation and the position-based bindPage, which the bookId overload calls after
 * storing the id and before telling adapterListener.
 */
package com.fenrivel.novel.pages.base.bookdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.SparseArray;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import shared.novel.app.common.detail.page.view.DetailPageView;

/**
 * The pages of a detail pager, one a book id. A page is created for a position when the pager
 * needs it, kept in displayPages while it is shown and released when the pager drops it.
 */
public abstract class RecyclerBookDetailPageBaseAdapter<T extends DetailPageView> extends PagerAdapter {
    /**
     * getCount reads this list's size and instantiateItem indexes it by position, so a position
     * past its end throws.
     */
    public final List<String> bookIds = new ArrayList<>();
    /**
     * Keyed by pager position, it holds only the holders that are currently instantiated;
     * destroyItem removes their entries.
     */
    public final SparseArray<PageHolder<T>> displayPages = new SparseArray<>();
    public DetailPageView.PageListener pageListener;
    public Object parentPage;
    public AdapterListener adapterListener;
    private PageHolder<T> currentHolder;

    public abstract PageHolder<T> createPageHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void bindPage(PageHolder<T> holder, int position);

    /** Binds the holder's page to the book. */
    public void bindPage(PageHolder<T> holder, String bookId) {
        holder.bookId = bookId;
        // instantiateItem sets holder.position before this runs, so the subclass binds the same
        // slot the id was taken from.
        bindPage(holder, holder.position);
        if (adapterListener != null) {
            adapterListener.onPageBound(holder.position, bookId);
        }
    }

    /** The page the pager shows now, or null before the first layout. */
    public T getCurrentPage() {
        return currentHolder != null ? currentHolder.page : null;
    }

    @Override
    public int getCount() {
        return bookIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // viewType is always 0 here, so a subclass gets one kind of holder for every position.
        PageHolder<T> holder = createPageHolder(LayoutInflater.from(container.getContext()), container, 0);
        holder.position = position;
        container.addView(holder.pageView);
        // The holder is stored before binding, so the subclass and the listener can already find
        // it by position during bindPage.
        displayPages.put(position, holder);
        bindPage(holder, bookIds.get(position));
        // The holder, not its view, is the pager's key object; isViewFromObject matches it back
        // through pageView.
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PageHolder<?> holder = (PageHolder<?>) object;
        container.removeView(holder.pageView);
        displayPages.remove(position);
        holder.pageView.release();
        // Cleared so that getCurrentPage never returns a page that has just been released.
        if (currentHolder == holder) {
            currentHolder = null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentHolder = (PageHolder<T>) object;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((PageHolder<?>) object).pageView;
    }

    /** A page and where it stands. */
    public static class PageHolder<T extends DetailPageView> {
        public final T page;
        public final DetailPageView pageView;
        public int position;
        public String bookId;

        public PageHolder(T page) {
            this.page = page;
            // pageView is the same object as page, seen through the base type, so the adapter can
            // add and release it without knowing T.
            this.pageView = page;
        }
    }

    /** Hears that a page was bound to a book. */
    public interface AdapterListener {
        void onPageBound(int position, String bookId);
    }
}
