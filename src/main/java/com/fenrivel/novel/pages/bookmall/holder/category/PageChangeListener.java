package com.fenrivel.novel.pages.bookmall.holder.category;

import androidx.viewpager.widget.ViewPager;

import com.fenrivel.novel.feature.coldboot.IUg;

import services.ServiceLocator;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float positionOffset, int i2) {
        // Pixel offsets of more than 5 are reported as user scrolls; smaller offsets are ignored.
        if (Math.abs(i2) > ((float) 5)) {
            ((IUg) ServiceLocator.get(IUg.class)).getInteractionMonitor().onUserScroll();
        }
    }
}
