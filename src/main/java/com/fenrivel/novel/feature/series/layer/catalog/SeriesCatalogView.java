/*
 * Catalog header view that inflates its layout into itself and shows the current episode index on
 * the left and the total episode count on the right, both taken from a VideoDetailModel. Text
 * views are looked up through findCachedView, which memoizes findViewById results in viewCache, so
 * repeated binds skip tree searches.
 */
package com.fenrivel.novel.feature.series.layer.catalog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView;
import com.fenrivel.novel.feature.series.R;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import kotlin.jvm.internal.Intrinsics;

import series.video.player.model.VideoDetailModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SeriesCatalogView extends ICustomCatalogView {
    public Map<Integer, View> viewCache;

    public SeriesCatalogView(Context context) {
        super(context);
        // Created before inflation so the map exists before any lookup.
        this.viewCache = new LinkedHashMap<>();

        Intrinsics.checkNotNullParameter(context, "context");
        // Attaches the inflated layout directly into this FrameLayout.
        FrameLayout.inflate(context, R.layout.series_catalog_view, this);
    }

    @SuppressLint({"SetTextI18n"})
    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView
    public void bindVideoDetail(VideoDetailModel videoDetailModel) {
        Intrinsics.checkNotNullParameter(videoDetailModel, "videoDetailModel");
        // Reads the index from currentVideo, so the model must have a current video set.
        long episodeIndex = videoDetailModel.currentVideo.episodeIndex;
        String concerningsString = getContext().getResources().getString(2131887714);
        Intrinsics.checkNotNullExpressionValue(concerningsString, "context.resources.getStr…atching_card_watching_03)");
        // The view must really be a TypefaceTextView, or the cast throws.
        TextView leftTextView = (TypefaceTextView) findCachedView(R.id.catalog_view_left_text);
        if (leftTextView != null) {
            // Label and index joined by one space, e.g. label plus " 7".
            leftTextView.setText(concerningsString + " " + episodeIndex);
        }
        // The string resource is a format taking the episode count as its single argument.
        String seriesNumsString = getContext().getResources().getString(2131887681, String.valueOf(videoDetailModel.episodeCnt));
        Intrinsics.checkNotNullExpressionValue(seriesNumsString, "context.resources.getStr…el.episodeCnt.toString())");
        TextView rightTextView = (TypefaceTextView) findCachedView(R.id.catalog_view_right_text);
        if (rightTextView != null) {
            rightTextView.setText(seriesNumsString);
        }
    }
    
    /**
     * Checks the cache first and falls back to findViewById; only non-null results are stored, so
     * a missing id is searched again on each call.
     */
    public View findCachedView(int res) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(res));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(res);
        if (foundView == null) {
            return null;
        }
        map.put(Integer.valueOf(res), foundView);
        return foundView;
    }
}
