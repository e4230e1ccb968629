/*
 * A horizontally scrolling strip whose only child is a LinearLayout made in the constructor and
 * exposed as container for callers to fill. The fragment field is a back-reference that this class
 * does not read itself.
 */
package com.fenrivel.novel.pages.bookmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;

public final class TabListView extends HorizontalScrollView {
    public final LinearLayout container;
    public AbsBookMallFragment<?> fragment;


    public TabListView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public TabListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout layout = new LinearLayout(context);


        this.container = layout;

        // -1 is MATCH_PARENT for both width and height.
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        // HorizontalScrollView allows a single direct child, so all content goes inside container.
        this.addView(this.container);
    }
}
