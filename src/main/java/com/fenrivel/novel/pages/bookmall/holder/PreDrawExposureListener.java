/*
 * Registered by BookMallHolder.addPreDrawExposure, which keeps it in a view tag. On each pre-draw
 * pass it checks whether the item is on screen, and the first time it is, it sends the show event
 * through reportShowEvent$default with mask 16, which keeps the category module and starts with
 * new args. It then marks the data reported and unregisters itself.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.core.novel.bookmall.feed.data.module.CategoryDataModule;
import app.core.novel.bookmall.model.book.BookBase;
import app.core.novel.bookmall.model.cell.BookMallData;

/**
 * itemView 首次可见时上报一次曝光，随后移除自身。
 */
public final class PreDrawExposureListener implements ViewTreeObserver.OnPreDrawListener {
    public final BookBase data;
    public final RecyclerView.ViewHolder viewHolder;
    public final BookMallHolder holder;
    public final BookMallData cell;
    public final int index;
    public final CategoryDataModule categoryModule;

    @Override
    public boolean onPreDraw() {
        if (!this.data.reported) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false while no part of the view is visible, so an item
            // that is off screen keeps waiting.
            boolean globalVisibleRect = this.viewHolder.itemView.getGlobalVisibleRect(rect);
            int[] iArr = new int[2];
            this.viewHolder.itemView.getLocationOnScreen(iArr);
            // 位于屏幕原点时视为尚未真正显示
            boolean atScreenOrigin = iArr[0] == 0 && iArr[1] == 0;
            if (globalVisibleRect && !atScreenOrigin) {
                BookMallHolder.reportShowEvent$default(this.holder, this.cell, this.data, this.index, this.categoryModule, null, 16, null);
                this.data.reported = true;
                this.viewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            // Data already marked reported, for example by an earlier listener for the same item,
            // only unregisters this one.
            this.viewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets every draw go ahead; the listener only watches.
        return true;
    }

    public PreDrawExposureListener(BookBase bookBase, RecyclerView.ViewHolder viewHolder2, BookMallHolder bookMallHolder, BookMallData bookMallData, int i, CategoryDataModule categoryDataModule) {
        this.data = bookBase;
        this.viewHolder = viewHolder2;
        this.holder = bookMallHolder;
        this.cell = bookMallData;
        this.index = i;
        this.categoryModule = categoryDataModule;
    }
}
