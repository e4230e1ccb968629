/*
 * Stacks three full-width rows, each as tall as its content. First comes the shared info panel,
 * built with the fromSingle flag. Next is a row of rating stars and rating text, and last the
 * catalog bar. bind passes the model to the info panel and the catalog bar; the rating views are
 * public fields that are not filled here. Ids are set on the panel and its parts so code holding a
 * parent view can find them with findViewById.
 */
package com.fenrivel.novel.feature.series.layer.infopanel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.read.component.shortvideo.impl.shortserieslayer.infolayer.ShortSeriesInfoPanel;
import com.fenrivel.novel.feature.series.R;
import com.fenrivel.novel.feature.series.detail.rating.SeriesRatingStarView;
import com.fenrivel.novel.feature.series.layer.catalog.SeriesCatalogView;

import series.video.player.model.VideoDetailModel;

/**
 * The bottom panel of an episode page: the series' name and text, its rating stars and the
 * catalog bar. The catalog bar is the top of the episodes area the subtitles keep above.
 */
public class SeriesInfoPanel extends LinearLayout {
    public final ShortSeriesInfoPanel infoPanel;
    public final SeriesRatingStarView ratingView;
    public final TextView ratingText;
    public final SeriesCatalogView catalogView;
    /** The highest visible part of the episodes area. */
    public View topVisibleView;

    public SeriesInfoPanel(Context context) {
        this(context, false);
    }

    /**
     * Protected, so only subclasses choose fromSingle; the public constructor always passes false.
     */
    protected SeriesInfoPanel(Context context, boolean fromSingle) {
        super(context);
        setId(R.id.cl_info_panel);
        setOrientation(VERTICAL);
        infoPanel = new ShortSeriesInfoPanel(context, fromSingle);
        addView(infoPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout ratingRow = new LinearLayout(context);
        ratingRow.setOrientation(HORIZONTAL);
        ratingRow.setGravity(Gravity.CENTER_VERTICAL);
        ratingView = new SeriesRatingStarView(context);
        ratingView.setId(R.id.series_rating_star_view);
        // Density is rounded to a whole number first: 2.625 becomes 3, so the stars get 360 x 84
        // px rather than 315 x 73.5.
        int density = Math.round(context.getResources().getDisplayMetrics().density);
        // the stars' strip is 224 x 40 design units; shown at 120 x 28 dp
        ratingRow.addView(ratingView, new LayoutParams(120 * density, 28 * density));
        ratingText = new TextView(context);
        ratingText.setId(R.id.series_rating_text);
        ratingText.setTextColor(0xFFFFFFFF);
        ratingRow.addView(ratingText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(ratingRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        catalogView = new SeriesCatalogView(context);
        catalogView.setId(R.id.series_catalog_bar);
        addView(catalogView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topVisibleView = catalogView;
    }

    public void bind(VideoDetailModel model) {
        infoPanel.bindVideoDetail(model);
        catalogView.bindVideoDetail(model);
    }
}
