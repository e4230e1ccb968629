/*
 * Fades tab fragments' content while the pager is swiped: the current page dims toward 0.3 alpha
 * and the neighbour it slides toward brightens toward 1. Subclasses report pager state through the
 * abstract getters. The listener caches the slide direction and the fragments involved for one
 * swipe, then clears them and restores full alpha when scrolling goes idle. While isPageLocked()
 * is true, no fading happens.
 */
package com.fenrivel.novel.pages.bookmall.widget;

import androidx.viewpager.widget.ViewPager;

import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;

import lib.novel.base.util.AppLogger;
public abstract class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public abstract boolean isPageLocked();

    public abstract AbsBookMallTabFragment getCurrentFragment();

    public abstract int getCurrentItem();

    public abstract AbsBookMallTabFragment getNextFragment();

    public abstract AbsBookMallTabFragment getPreviousFragment();

    /** Whether the running switch came from a tap on the tab list. */
    public boolean isSwitchByClick() {
        return false;
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    /** The pager came to rest after a switch. */
    public void onSwitchEnd() {
    }

    /**
     * -1 means no offset has been seen yet in this swipe; reset puts it back.
     */
    public float lastOffset = -1.0F;
    /**
     * Null until the direction is set from the second positive offset, after which it stays fixed
     * for the rest of the swipe.
     */
    public Boolean leftSlide;
    public AbsBookMallTabFragment currentFragment;
    public AbsBookMallTabFragment nextFragment;
    public AbsBookMallTabFragment previousFragment;

    public void reset() {
        this.lastOffset = -1.0F;
        leftSlide = null;
        currentFragment = null;
        nextFragment = null;
        previousFragment = null;
        final AbsBookMallTabFragment fragment = this.getCurrentFragment();
        if (fragment != null) {
            fragment.setContentAlpha(1.0F);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is SCROLL_STATE_IDLE: the swipe has settled, so the cache is cleared before
        // subclasses hear of the end.
        if (state == 0) {
            reset();
            onSwitchEnd();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        if (this.isPageLocked()) {
            return;
        }

        float lastOffset = this.lastOffset;
        // An offset of 0 means the pager rests exactly on a page, so there is nothing to blend.
        if (positionOffset <= 0) {
            return;
        }

        // A jump of more than 0.8 between callbacks, such as 0.95 to 0.05 as position advances, is
        // read as landing on a page, not as motion. Current content is restored to full alpha and
        // lastOffset is left unchanged.
        if (lastOffset >= 0 && Math.abs(lastOffset - positionOffset) > 0.8) {
            final AbsBookMallTabFragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.setContentAlpha(1.0f);
            }
            return;
        }
        this.lastOffset = positionOffset;


        // The first positive offset only records a baseline; fading starts on the next callback,
        // once a direction can be computed.
        if (lastOffset <= 0) {
            return;
        }

        boolean leftSlide;
        Boolean cachedLeftSlide = this.leftSlide;
        if (cachedLeftSlide != null) {
            leftSlide = cachedLeftSlide;
        } else {
            // A rising offset, for example 0.2 then 0.3, counts as a left slide toward the next
            // page.
            leftSlide = positionOffset - lastOffset > 0;
        }
        this.leftSlide = leftSlide;

        AppLogger.log("TabPageChangeListener", "onPageScrolled:leftSlide = " + leftSlide + ", position = " + position + ",currentItem = " + getCurrentItem() + ", positionOffset = " + positionOffset);

        AbsBookMallTabFragment curFragment = this.currentFragment;
        if (curFragment == null) {
            curFragment = getCurrentFragment();
        }

        if (curFragment != null) {
            currentFragment = curFragment;
        }
        if (leftSlide) {
            AbsBookMallTabFragment nextFragment = this.nextFragment;
            if (nextFragment == null) {
                nextFragment = getNextFragment();
            }
            if (nextFragment != null) {
                this.nextFragment = nextFragment;
            }
            if (curFragment != null) {
                // Alpha maps the offset linearly onto 0.3..1. At offset 0.25 the current page gets
                // 0.3+0.7*0.75=0.825 and the next page gets 0.475.
                curFragment.setContentAlpha(0.3f + 0.7f * (1 - positionOffset));
            }
            if (nextFragment != null) {
                nextFragment.setContentAlpha(0.3f + 0.7f * (positionOffset));
            }
        } else {
            // On a right slide the offset falls toward 0, so the current page dims and the
            // previous page brightens as it shrinks.
            AbsBookMallTabFragment preFragment = this.previousFragment;
            if (preFragment == null) {
                preFragment = getPreviousFragment();
            }
            if (preFragment != null) {
                this.previousFragment = preFragment;
            }
            if (curFragment != null) {
                curFragment.setContentAlpha(0.3f + 0.7f * (positionOffset));
            }
            if (preFragment != null) {
                preFragment.setContentAlpha(0.3f + 0.7f * (1 - positionOffset));
            }

        }
    }

    @Override
    public void onPageSelected(int position) {
        // A locked pager skipped all fading in onPageScrolled, so this only makes sure the current
        // content is fully opaque.
        if (isPageLocked()) {
            final AbsBookMallTabFragment fragment = this.getCurrentFragment();
            if (fragment != null) {
                fragment.setContentAlpha(1.0F);
            }
        }
    }


}
