/*
 * Pages through book descriptions, one page for each book id the provider's loader held at
 * construction. getItem builds a BookDescriptionFragment wired with the loader, reporter and
 * listeners, and passes it the book id, the position and whether it is the current page. It then
 * caches the fragment by position so onBannerSelected can switch which one is showing. Listeners
 * set on the adapter reach only fragments created after they are set, because getItem copies them
 * at creation. Page creation and removal are forwarded to the optional PageListener.
 */
package com.fenrivel.novel.pages.detail.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrivel.novel.pages.detail.contract.BookDetailHost;
import com.fenrivel.novel.pages.detail.widget.BookDescriptionFragment;

import lib.app.feature.pages.detail.provider.BookDetailView;

import java.util.List;

public final class BookDescriptionPagerAdapter extends FragmentPagerAdapter {
    /**
     * Keyed by position. destroyItem does not remove entries; a later getItem for the same
     * position replaces one.
     */
    public final SparseArray<BookDescriptionFragment> fragments;
    public List<String> bookIds;
    /**
     * Defaults to 0, so the first page is created as showing until onBannerSelected is called.
     */
    public int currentPosition;
    public BookDescriptionFragment.PositionListener listener;
    public final BookDetailView bookDetailProvider;
    public BookDetailHost transListener;
    public PageListener pageChangeListener;

    public BookDescriptionPagerAdapter(FragmentManager fm, BookDetailView bookDetailProvider) {
        super(fm);
        this.bookDetailProvider = bookDetailProvider;
        fragments = new SparseArray<>();
        bookIds = this.bookDetailProvider.getBookLoader().getBookIds();
    }

    @Override
    public int getCount() {
        return bookIds.size();
    }

    /** The page's own listener of how its books load; it takes the place of the provider's. */
    public void setOnTransListener(BookDetailHost listener) {
        this.transListener = listener;
    }

    /** Each page the pager makes or drops is told to the listener. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageCreated(position);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        if (pageChangeListener != null) {
            pageChangeListener.onPageDestroyed(position);
        }
    }

    /** The book at the position is now the one shown; only its fragment counts as showing. */
    public void onBannerSelected(int position) {
        currentPosition = position;
        for (int i = 0; i < fragments.size(); i++) {
            fragments.valueAt(i).setShowing(fragments.keyAt(i) == position);
        }
    }

    @Override
    public Fragment getItem(int position) {
        BookDescriptionFragment target = new BookDescriptionFragment();
        BookDetailView provider = bookDetailProvider;
        // tagList is read fresh from the loader, while the bookId argument comes from the list
        // captured in the constructor.
        target.tagList = provider.getBookLoader().getBookIds();
        target.reporter = provider.getReporter();
        target.stateListener = transListener != null ? transListener : provider.getStateListener();
        target.bookLoader = provider.getBookLoader();
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookIds.get(position));
        bundle.putInt("position", position);
        // With currentPosition 2, the page at position 2 gets true and every other page gets
        // false.
        bundle.putBoolean("is_showing", position == currentPosition);
        target.setArguments(bundle);
        BookDescriptionFragment.PositionListener listener = this.listener;
        // When no listener is set, the fragment's positionListener is left as it is.
        if (listener != null) {
            target.positionListener = listener;
        }
        fragments.put(position, target);
        return target;
    }

    /**
     * Receives the positions of pages as the pager creates and removes them.
     */
    public interface PageListener {
        void onPageCreated(int position);

        void onPageDestroyed(int position);
    }
}
