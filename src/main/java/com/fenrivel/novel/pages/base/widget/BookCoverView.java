/*
 * A FrameLayout holding a centre-cropped image that shows the placeholder set in the constructor,
 * or nothing after releaseResources. Every bind and load call ends up storing addresses and flags
 * in public fields (coverUrl, customCover, tagText, statusShown, statusExtra, reportArgs) for
 * other code to read. The static loadCover is the common sink, and it writes coverUrl when the
 * view is non-null. Corner rounding and the border share coverRadii. resetCover and
 * releaseResources clear the stored state when a view is reused.
 */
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
        this(context, attrs, 0);
    }

    public BookCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The image is added before any subclass layout is inflated, so that layout draws above
        // it.
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setImageResource(R.drawable.bookshelf_cover_placeholder);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // getLayoutId is called from the constructor, so a subclass override runs before that
        // subclass's own fields are initialised and must not depend on them.
        if (getLayoutId() != 0) {
            android.view.LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    /** The extra layout a kind of cover lays over the image; none here. */
    public int getLayoutId() {
        return 0;
    }

    /** Whether the cover's info line (status, extra) is shown. */
    public boolean shouldShowInfo() {
        return true;
    }

    /** The book's name under the cover, when there is a title view. */
    public void bindTitle(shared.core.biz.mall.model.book.BookInfo data, boolean show, android.widget.TextView textView) {
        if (textView != null) {
            textView.setText(data != null ? data.bookName : null);
            // show only toggles visibility. The text is set even when the view is hidden, and a
            // null book clears it.
            textView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /** Rounds the cover's corners: top left, top right, bottom left, bottom right. */
    public void setCoverRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // GradientDrawable takes eight values, an x and a y radius per corner going clockwise from
        // top left, so bottom right comes before bottom left here.
        coverRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        android.graphics.drawable.GradientDrawable clip = new android.graphics.drawable.GradientDrawable();
        clip.setCornerRadii(coverRadii);
        setBackground(clip);
        // Clipping to the outline, which comes from the background drawable, keeps the image
        // inside the rounded corners.
        setClipToOutline(true);
    }

    /** Rounds all four corners alike. */
    public void setCornersRadius(float radius) {
        setCoverRadii(radius, radius, radius, radius);
    }

    /** A frame of the width and colour drawn over the cover's edge; width 0 removes it. */
    public void setBorder(float width, int color) {
        android.graphics.drawable.GradientDrawable frame = null;
        if (width > 0f) {
            frame = new android.graphics.drawable.GradientDrawable();
            // The frame copies the corners last set through setCoverRadii, so call this after
            // rounding for the two to match.
            frame.setCornerRadii(coverRadii);
            // The stroke width is rounded to whole pixels: 1.5 becomes 2.
            frame.setStroke(Math.round(width), color);
        }
        // A null foreground removes an earlier frame.
        setForeground(frame);
    }

    public float[] coverRadii;
    /** The status label (e.g. finished) and its extra text, shown when shouldShowInfo(). */
    public boolean statusShown;
    public String statusExtra;
    public String customCover;

    /** How a mall page binds a cover: its page name, extra params and whether the extra shows. */
    public static final class CoverConfig {
        public final String page;
        public final Object params;
        public boolean showExtra;
        /** Whether the cover shows its badge (e.g. exclusive). */
        public boolean showBadge;

        /** The trailing int is the compiled call's default-argument mask (2: no params). */
        public CoverConfig(String page, Object params, int defaultsMask) {
            this.page = page;
            // When bit 2 of defaultsMask is set, params is dropped: a mask of 2 or 6 gives null,
            // while 0 or 1 keeps it.
            this.params = (defaultsMask & 2) != 0 ? null : params;
        }
    }

    /** Shows a mall book's cover and tells the listener it is shown. */
    public void bind(shared.core.biz.mall.model.book.BookInfo book, CoverConfig config, boolean showTag, app.image.load.request.ImageRequestListener listener) {
        // Any custom cover is cleared first, so coverUrl ends up holding the book's own address.
        customCover = null;
        loadCover(this, book != null ? book.coverUrl : null, null, false, 6, null);
        if (listener != null) {
            // The listener is told right after the address is stored, whether or not the book had
            // a cover.
            listener.onLoaded();
        }
    }

    /** bind under the name the search rows call. */
    public void bindBook(shared.core.biz.mall.model.book.BookInfo book, CoverConfig config, boolean showTag, app.image.load.request.ImageRequestListener listener) {
        bind(book, config, showTag, listener);
    }

    /** The text of the cover's corner tag; tagType 0 shows none. */
    public String tagText;

    public void showTag(int tagType, boolean animate, String text) {
        // Type 0 clears the tag whatever text is passed.
        tagText = tagType == 0 ? null : text;
    }

    /** Shows the cover at this address (flag: the cover's kind, kept by the loader). */
    public void loadCover(String url, boolean blur, int flag) {
        loadCover(this, url, null, blur, 6, null);
    }

    /** Shows the cover at this address, with the text of its corner. */
    public void setCover(String url, boolean animate, String extra) {
        // The address is stored directly and customCover is left as it was.
        coverUrl = url;
        statusExtra = extra;
    }

    /** Shows a custom cover address in place of the book's own. */
    public void showCustomCover(String url) {
        customCover = url;
        // coverUrl is set too, so the custom address replaces whatever a bind stored; a later bind
        // clears customCover again.
        coverUrl = url;
    }

    /** Shows or hides the status label with its extra text. */
    public void bindStatus(boolean hasStatus, boolean animate, String extra) {
        // When a subclass's shouldShowInfo returns false, the label stays hidden whatever
        // hasStatus says; extra is stored either way.
        statusShown = hasStatus && shouldShowInfo();
        statusExtra = extra;
    }

    /**
     * Shows the cover at this address (loadCover with its defaults: the trailing placeholder,
     * flag, default mask and marker arguments are the compiled call's own).
     */
    public static void loadCover(BookCoverView view, String url, Object placeholder, boolean blur, int defaultsMask, Object marker) {
        // A null view is ignored; otherwise only coverUrl is written, and every load and bind path
        // ends here.
        if (view != null) {
            view.coverUrl = url;
        }
    }

    /** The same with the flag left at its default (mask bit 2 set by the compiled call). */
    public static void loadCover(BookCoverView view, String url, Object placeholder, int defaultsMask) {
        // Always passes blur false and no marker.
        loadCover(view, url, placeholder, false, defaultsMask, null);
    }

    /** What a series cover reports: the page it is shown on. */
    public static final class ReportArgs {
        public final String page;

        public ReportArgs(String page) {
            this.page = page;
        }
    }

    /** What the bound series cover reports; null when nothing is bound. */
    public ReportArgs reportArgs;

    /** Drops what the last bound cover showed. */
    public void resetCover() {
        // reportArgs and the image are left alone; releaseResources clears those.
        coverUrl = null;
        customCover = null;
        tagText = null;
        statusShown = false;
        statusExtra = null;
    }

    /** Lets go of the cover picture and the report fields, for a recycled view. */
    public void releaseResources() {
        reportArgs = null;
        // This also drops the placeholder, which only the constructor sets.
        coverImage.setImageDrawable(null);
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
        // The address comes from the list model's coverUrl, a different BookInfo type from the one
        // bind takes; a null book stores null.
        loadCover(view, book != null ? book.coverUrl : null, null, false, 6, null);
    }

    /** How a series list binds a cover: the page it is shown on. */
    public static final class Config {
        public final String page;

        public Config(String page) {
            this.page = page;
        }
    }

    /** The cover's corner radius and its shadow size, in pixels. */
    public void setCoverSizes(int radius, int shadow) {
        // setElevation takes pixels, and the shadow follows the outline that setCoverRadii sets up
        // through the background.
        setCoverRadii(radius, radius, radius, radius);
        setElevation(shadow);
    }

    /** Shows a series' cover (the compact style drops the status line). */
    public void bind(model.Drama drama, Config config, boolean compact) {
        customCover = null;
        // Unlike bindStatus, this ignores shouldShowInfo: any bind that is not compact marks the
        // status as shown.
        statusShown = !compact;
        loadCover(this, drama != null ? drama.cover : null, null, false, 6, null);
    }
}
