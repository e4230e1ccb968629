/*
 * Same fade as the ViewPager2 version, for the older ViewPager: pages are fully opaque at position
 * 0, fade linearly to transparent at -1 and 1, and stay transparent outside that range.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class SlidingPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        Intrinsics.checkNotNullParameter(view, "view");
        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0.0F);
        } else if (position <= 0) { // [-1,0]
            float scale = 1F + position;
            view.setAlpha(scale);
        } else if (position <= 1) { // (0,1]
            // Position 0.4 gives alpha 0.6.
            float scale = 1F - position;
            view.setAlpha(scale);
        } else { // (1,+Infinity]
            view.setAlpha(0.0F);
        }
    }
}
