/*
 * Declares a ViewPager2 FragmentStateAdapter for book mall tabs with a protected no-argument
 * constructor.
 */
package com.fenrivel.novel.pages.bookmall.tab;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class BookMallTabAdapter extends FragmentStateAdapter {
    @Override
    public Fragment createFragment(int i) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    protected BookMallTabAdapter() {
        // The cast picks the Fragment-taking superclass constructor among its overloads.
        super((Fragment) null);
    }
}
