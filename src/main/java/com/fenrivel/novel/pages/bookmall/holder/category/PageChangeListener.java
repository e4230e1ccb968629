/*
 * A ViewPager listener whose only job is to report paging drags as user scrolls to the interaction
 * monitor of the IUg service, which it looks up through ServiceLocator on each qualifying
 * callback; the scroll-state and page-selected callbacks do nothing.
 */
package com.fenrivel.novel.pages.bookmall.holder.category;

import androidx.viewpager.widget.ViewPager;

import com.fenrivel.novel.feature.coldboot.IUg;

import services.ServiceLocator;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Pixel offsets of more than 5 are reported as user scrolls; smaller offsets are ignored.
        if (Math.abs(positionOffsetPixels) > 5) {
            ((IUg) ServiceLocator.get(IUg.class)).getInteractionMonitor().onUserScroll();
        }
    }
}
