/*
 * Spaces episode items by giving each one 14dp below and 7dp on each side, so neighbours end up
 * 14dp apart in both directions.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.v2;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import settingsruntime.AppContextProvider;
import video.series.base.component.shortvideo.impl.util.DimensionUtils;

public final class ShortSeriesEpisodesDialogV2$initRecyclerView$1 extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, int i2, RecyclerView recyclerView) {
        // The position i2 is never read, so edge items get the same offsets as the rest.
        rect.bottom = DimensionUtils.dpToPx(AppContextProvider.getContext(), 14.0f);
        rect.left = DimensionUtils.dpToPx(AppContextProvider.getContext(), 7.0f);
        rect.right = DimensionUtils.dpToPx(AppContextProvider.getContext(), 7.0f);
    }
}
