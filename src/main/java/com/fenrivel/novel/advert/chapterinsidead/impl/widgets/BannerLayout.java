/*
 * Frame layout that inflates a fixed banner layout resource into itself when it is constructed. It
 * keeps one inflated child as darkMask. Every constructor chains to the three-argument one, so the
 * inflation happens whichever constructor is used.
 */
package com.fenrivel.novel.advert.chapterinsidead.impl.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class BannerLayout extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    public final View darkMask;

    public BannerLayout(Context context) {
        this(context, null, 0);
    }

    public BannerLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BannerLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // inflate the banner content into this layout
        FrameLayout.inflate(context, 2131558937, this);
        // The lookup runs once, right after inflation, so darkMask never changes afterwards;
        // findViewById gives null if the inflated layout has no view with that id.
        View findViewById = findViewById(2131362767); // R.id.dark_mask
        this.darkMask = findViewById;
    }
}
