/*
 * Page-change listener that the cold-boot detail activity registers on its view pager; all three
 * callbacks ignore their arguments and do nothing.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail;

import androidx.viewpager.widget.ViewPager;

public final class ColdBootBookDetailActivity$mPageChangeListener$1 implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
    }
}
