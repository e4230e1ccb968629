/*
 * Data binding for the cold-boot book detail screen layout. A static table gives each child view
 * id a slot from 1 to 19, and mapBindings fills a slot array from the inflated view. The private
 * constructor casts each slot to its view type and passes it to the base binding. There are no
 * variables or observed fields, so the dirty flag only records whether the rebind requested at
 * construction has run yet.
 */
package com.fenrivel.novel.feature.coldboot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ClodBootBookDetailScrollView;
import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ClodBootDetailSlideBannerView;
import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;
import com.fenrivel.novel.pages.detail.widget.SlidingViewPager;

import e.books.reading.apps.coldboot.R;

public class ActivityColdbootBookDetailBindingImpl extends ActivityColdbootBookDetailBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings is true before the first pass; invalidateAll sets it to 1
     * and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 is kept for the root view. Each index here must match the bindings[] index the
        // constructor casts; for example, slot 16 is bottom_bg, passed as a plain View.
        viewIdMap.put(R.id.nestedScrollView, 1);
        viewIdMap.put(R.id.scroll_content, 2);
        viewIdMap.put(R.id.slidingBookLayout, 3);
        viewIdMap.put(R.id.ivHeaderBg, 4);
        viewIdMap.put(R.id.ivHeaderFg, 5);
        viewIdMap.put(R.id.slidingBook, 6);
        viewIdMap.put(R.id.slidingPageDot, 7);
        viewIdMap.put(R.id.slidingViewPager, 8);
        viewIdMap.put(R.id.layoutHeader, 9);
        viewIdMap.put(R.id.iv_close, 10);
        viewIdMap.put(R.id.tv_config_title, 11);
        viewIdMap.put(R.id.tv_book_name, 12);
        viewIdMap.put(R.id.iv_search_and_tts_btn, 13);
        viewIdMap.put(R.id.iv_bookshelf_btn, 14);
        viewIdMap.put(R.id.layout_btn, 15);
        viewIdMap.put(R.id.bottom_bg, 16);
        viewIdMap.put(R.id.tvReadBtn, 17);
        viewIdMap.put(R.id.layout_back_to_top, 18);
        viewIdMap.put(R.id.iv_back_to_top, 19);
    }

    public ActivityColdbootBookDetailBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The size 20 covers the root at index 0 plus the 19 mapped ids; the null argument means
        // there are no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, null, viewIdMap));
    }

    private ActivityColdbootBookDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order, and the
        // 0 is the count of observed fields.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (View) bindings[16], (ImageView) bindings[19], (ImageView) bindings[14], (ImageView) bindings[10], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[13], (FrameLayout) bindings[18], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[9], (ClodBootBookDetailScrollView) bindings[1], (RelativeLayout) bindings[2], (ClodBootDetailSlideBannerView) bindings[6], (ConstraintLayout) bindings[3], (SlidingPageDot) bindings[7], (SlidingViewPager) bindings[8], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[17]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released; the base class later runs
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any variable id is reported as accepted, though nothing is stored.
        return true;
    }
}
