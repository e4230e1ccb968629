/*
 * Builds a bare container in code, puts one BookDetailFragment in it carrying the intent's extras,
 * and routes back presses to that fragment.
 */
package com.fenrivel.novel.pages.detail;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.fenrivel.baselib.base.AbsActivity;

/**
 * The book detail page that the book mall opens by name: it shows BookDetailFragment with the
 * opening intent's extras ("bookId", the ids of the list in "book_list", "enter_from").
 */
public class BookDetailActivity extends AbsActivity {
    private BookDetailFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(e.books.reading.apps.R.id.book_detail_container);
        setContentView(container);
        // After recreation the fragment manager restores the fragment itself, so it is only looked
        // up; adding it again would stack a second one.
        if (savedInstanceState == null) {
            fragment = new BookDetailFragment();
            // Missing extras become an empty Bundle, so the fragment always has arguments.
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            // commitNow runs synchronously, so the fragment is attached before onCreate returns.
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        } else {
            fragment = (BookDetailFragment) getSupportFragmentManager().findFragmentById(container.getId());
        }
    }

    /** Back closes the page's open panel first. */
    @Override
    public boolean handleBackPress() {
        // Returns false when there is no fragment, and otherwise whatever dismissFeedback reports.
        return fragment != null && fragment.dismissFeedback();
    }
}
