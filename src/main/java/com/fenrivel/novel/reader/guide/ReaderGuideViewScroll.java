/*
 * Concrete reader guide overlay that only names the single layout resource, leaving inflation and
 * step handling to the base class.
 */
package com.fenrivel.novel.reader.guide;

import android.content.Context;
import android.util.AttributeSet;

public final class ReaderGuideViewScroll extends ReaderGuideViewBase {

    public ReaderGuideViewScroll(Context context) {
        // Both mask bits are set, so attrs become null and defStyleAttr becomes 0.
        this(context, null, 0, 6);
    }

    public ReaderGuideViewScroll(Context context, AttributeSet attrs) {
        // Bit 4 alone resets defStyleAttr to 0 and passes the given attrs through.
        this(context, attrs, 0, 4);
    }

    public ReaderGuideViewScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Bits 2 and 4 of defaultsMask replace attrs and defStyleAttr with their defaults.
    public ReaderGuideViewScroll(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public int getGuideViewLayoutRes() {
        // The base constructor reads this before this class's fields exist, so it returns a fixed
        // id.
        return R.layout.layout_reser_guide_reader_single_lollipop;
    }
}
