package com.fenrivel.baselib.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** A page's top bar: a back button at the left and the title in the middle. */
public class TitleBar extends FrameLayout {
    private final ImageView leftView;
    private final TextView titleView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = new ImageView(context);
        leftView.setImageResource(android.R.drawable.ic_media_previous);
        leftView.setContentDescription("back");
        // Converted to pixels from density: at a density of 3 the icon is 132px square.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        addView(leftView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setSingleLine(true);
        // Centered across the full bar, independent of the icon, so the title sits in the true
        // middle of the page width.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
