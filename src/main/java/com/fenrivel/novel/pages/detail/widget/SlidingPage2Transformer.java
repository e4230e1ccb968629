/*
 * Fades ViewPager2 pages by their offset from the centre: opacity is 1 at position 0, falls
 * linearly to 0 one page width to either side, and stays 0 beyond that.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class SlidingPage2Transformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        Intrinsics.checkNotNullParameter(view, "view");
        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0.0F);
        } else if (position <= 0) { // [-1,0]
            // Position -0.25 gives alpha 0.75.
            float scale = 1F + position;
            view.setAlpha(scale);
        } else if (position <= 1) { // (0,1]
            float scale = 1F - position;
            view.setAlpha(scale);
        } else { // (1,+Infinity]
            view.setAlpha(0.0F);
        }
    }
}
