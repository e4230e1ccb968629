package com.fenrivel.novel.pages.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.novel.main.pages.bookmall.model.BookInfo;
import e.books.reading.apps.R;

/**
 * A book's cover. Covers are not fetched here: the view shows the placeholder cover and keeps the
 * cover address it was given.
 */
public class BookCoverView extends FrameLayout {
    public final ImageView coverImage;
    public String coverUrl;

    public BookCoverView(Context context) {
        this(context, null);
    }

    public BookCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setImageResource(R.drawable.bookshelf_cover_placeholder);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the cover at this address (loadCover with its defaults: the trailing placeholder,
     * flag, default mask and marker arguments are the compiled call's own).
     */
    public static void loadCover(BookCoverView view, String url, Object placeholder, boolean blur, int defaultsMask, Object marker) {
        if (view != null) {
            view.coverUrl = url;
        }
    }

    /** What a cover tap reports: the page, extra params, and a kind. */
    public static final class Action {
        public final String page;
        public final Object params;
        public final int kind;

        public Action(String page, Object params, int kind) {
            this.page = page;
            this.params = params;
            this.kind = kind;
        }
    }

    /**
     * Shows a list book's cover (bindData with its defaults: the flag, extra, default mask and
     * marker arguments are the compiled call's own).
     */
    public static void bindData(BookCoverView view, BookInfo book, Action action, boolean showTag, Object extra, int defaultsMask, Object marker) {
        loadCover(view, book != null ? book.coverUrl : null, null, false, 6, null);
    }
}
