/*
 * Builds an episode page in code. Its layers are stacked in one FrameLayout, from the cover at the
 * bottom to the lock on top, and every tap, drag and rating on the page goes to
 * SeriesPlayerController. onBind resets the layers for the new episode; the controller then shows
 * loading, failure or the lock on the current page only, and feeds that page progress and subtitle
 * lines. The holder also serves as the layer framework's LayerPage: it exposes the cover container
 * and a LayerContainer whose view is the lock while the lock shows.
 */
package com.belnevio.read.component.shortvideo.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.api.docker.widget.AbsSeriesHolder;
import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer.ShortSeriesSeekBar;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.toolbarlayer.ToolBarView;
import com.belnevio.read.component.shortvideo.impl.ui.loadfaillayer.ShortSeriesLoadFailView;
import com.belnevio.read.component.shortvideo.impl.ui.loadinglayer.ShortSeriesLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.feature.series.layer.infopanel.SeriesInfoPanel;
import com.fenrivel.novel.feature.series.layer.inspirelock.SeriesInspireMaskView;
import com.fenrivel.novel.feature.series.layer.subtitle.SeriesPlayMoreSubtitleView;

import common.player.engine.layer.core.api.host.LayerPage;
import common.player.engine.layer.core.api.page.LayerContainer;
import series.video.player.model.VideoDetailModel;

/**
 * One page of the series list: the episode's cover with its layers over it (play button, subtitles,
 * the info panel with rating and catalog bar, the seek bar, loading, load failure and the lock).
 */
public final class SeriesEpisodeHolder extends AbsSeriesHolder implements LayerPage {
    public final FrameLayout content;
    public final SimpleDraweeView cover;
    public final ToolBarView toolBar;
    public final SeriesPlayMoreSubtitleView subtitleView;
    public final SeriesInfoPanel infoPanel;
    public final ShortSeriesSeekBar seekBar;
    public final ShortSeriesLoadingView loadingView;
    public final ShortSeriesLoadFailView loadFailView;
    public final SeriesInspireMaskView lockView;
    /**
     * Points at lockView while the lock shows and is null otherwise; the layers read it through
     * getLayerContainer.
     */
    private final LayerContainer layerContainer = new LayerContainer();
    private final SeriesPlayerController controller;

    public SeriesEpisodeHolder(ViewGroup parent, SeriesPlayerController controller) {
        super(new FrameLayout(parent.getContext()));
        this.controller = controller;
        Context context = parent.getContext();
        FrameLayout root = (FrameLayout) itemView;
        // Full width and height, so each episode fills the list as one page.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.BLACK);

        // Children of root draw in the order they are added, so each later layer sits above the
        // earlier ones.
        content = new FrameLayout(context);
        cover = new SimpleDraweeView(context);
        content.addView(cover, match());
        root.addView(content, match());

        toolBar = new ToolBarView(context);
        // The shared controller answers every layer's callbacks, so the holder keeps no player
        // state of its own.
        toolBar.setCustomToolBarCallback(controller);
        root.addView(toolBar, match());

        RelativeLayout subtitleLayer = new RelativeLayout(context);
        subtitleView = new SeriesPlayMoreSubtitleView(context, false, false);
        RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        subtitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        subtitleLayer.addView(subtitleView, subtitleParams);
        subtitleView.setViewInjectDepend(controller);
        root.addView(subtitleLayer, match());

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        infoPanel = new SeriesInfoPanel(context);
        infoPanel.infoPanel.setInfoPanelCallback(controller);
        infoPanel.catalogView.setOnClickListener(v -> controller.openCatalog());
        // Rates the episode that is bound at the time of the tap, read through getVideoData; the
        // Kotlin listener must return Unit.
        infoPanel.ratingView.setOnScoreChangeListener(score -> {
            controller.onRated(getVideoData(), score);
            return kotlin.Unit.INSTANCE;
        });
        bottom.addView(infoPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        seekBar = new ShortSeriesSeekBar(context);
        seekBar.setCustomSeekBarCallback(controller);
        seekBar.setDraggable(true);
        bottom.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(bottom, bottomParams);
        // Subtitles are kept above the catalog bar of the info panel.
        subtitleAnchorView = infoPanel.catalogView;

        loadingView = new ShortSeriesLoadingView(context);
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        loadFailView = new ShortSeriesLoadFailView(context);
        loadFailView.setLoadFailCallback(new ICustomLoadFailView.LoadFailCallback() {
            @Override
            public void onCancel() {
                // the view sends a tap on its "retry" label here
                controller.retry(SeriesEpisodeHolder.this);
            }

            @Override
            public void onRetry() {
                // Retry and cancel both restart this holder, and the controller ignores the
                // request unless this is the current page.
                controller.retry(SeriesEpisodeHolder.this);
            }
        });
        root.addView(loadFailView, match());

        lockView = new SeriesInspireMaskView(context);
        // Hidden at creation; only showLock(true) reveals it.
        lockView.setVisibility(View.GONE);
        // Reports the tap, switches to the loading icon and starts its animation, then asks the
        // lock view to load the ad with its own listener.
        lockView.inspireAdButton.setOnClickListener(v -> {
            SeriesInspireMaskView.reportPopupClick(lockView, "watch_ad");
            lockView.loadAdIcon.setImageResource(com.fenrivel.novel.feature.series.R.drawable.ic_ad_button_loading);
            lockView.loadAdAnimator.start();
            lockView.loadAd(false, lockView.adLoadListener);
        });
        root.addView(lockView, match());

        // A tap on the page toggles play; togglePlay ignores the tap while the lock or the failure
        // layer shows.
        root.setOnClickListener(v -> controller.togglePlay());
    }

    private static FrameLayout.LayoutParams match() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onBind(SaasVideoData data, int position) {
        // The model can be null before setDetailModel; in that case the panel and the rating keep
        // what they showed.
        VideoDetailModel model = controller.getDetailModel();
        if (!TextUtils.isEmpty(data.cover)) {
            cover.setImageURI(data.cover);
        }
        if (model != null) {
            // the panel shows the series with this page's episode as its current one
            infoPanel.bind(model.withCurrent(data));
            // The user's own rating wins over the series score, and a score of 0 leaves the rating
            // text empty; for example, a server score of "4.5" with no own rating shows 4.5.
            float score = controller.ratingOf(data.seriesId, model.score);
            infoPanel.ratingView.setScore(score, false);
            infoPanel.ratingText.setText(score > 0 ? String.valueOf(score) : "");
        }
        // A recycled holder may still show the last episode's progress and layers, so all of them
        // are reset; the controller shows the right ones when the page becomes current.
        seekBar.setProgress2(0f);
        showLock(false);
        showLoadFail(false);
        showLoading(false);
        // Reset to visible; once playback changes state, onPlaybackStateChanged sets it to whether
        // the engine is playing.
        toolBar.setToolBarVisible(true);
    }

    @Override
    protected void onSelected() {
        subtitleView.onHolderSelected(false);
    }

    @Override
    protected void onUnselected() {
        subtitleView.onHolderUnselected();
        // Clearing the line keeps this episode's last subtitle from showing when the page is bound
        // or selected again.
        subtitleView.clearSubtitle();
        // Loading is hidden because the engine has moved on to another episode.
        showLoading(false);
    }

    /** The lock over the page: shown for a locked episode, hidden once it is unlocked. */
    public void showLock(boolean show) {
        if (show) {
            // Set before showing, so the lock can reach the controller as its layer host.
            lockView.layerHost = controller;
            // The title names the episode number, or 0 when nothing is bound yet.
            lockView.maskTitle.setText(lockView.getContext().getString(com.fenrivel.novel.feature.series.R.string.series_lock_title, getVideoData() == null ? 0 : getVideoData().episodeIndex));
            lockView.setVisibility(View.VISIBLE);
            layerContainer.view = lockView;
            lockView.reportPopupShow("watch_ad");
        } else {
            lockView.setVisibility(View.GONE);
            // Only cleared while it still holds the lock, so another view placed there is kept.
            if (layerContainer.view == lockView) {
                layerContainer.view = null;
            }
        }
    }

    public boolean isLockShown() {
        return lockView.isShowing();
    }

    public void showLoading(boolean show) {
        // the loading view starts its spinner in hideLoadingView and stops it in showLoadingView
        if (show) {
            loadingView.hideLoadingView();
        } else {
            loadingView.showLoadingView();
        }
    }

    public void showLoadFail(boolean show) {
        // the fail layer shows itself in hideLoadFail and goes away in showLoadFail
        if (show) {
            loadFailView.hideLoadFail();
        } else {
            loadFailView.showLoadFail();
        }
    }

    public boolean isLoadFailShown() {
        // The test is the view's visibility, so it follows the inverted calls in showLoadFail.
        return loadFailView.getVisibility() == View.VISIBLE;
    }

    /** The played part, in per cent of the episode. */
    public void setProgress(int positionMs, int durationMs) {
        // Clamped to 100, and 0 when the length is unknown; for example, 30000 of 120000 ms gives
        // 25. The float multiply keeps long positions from overflowing an int.
        seekBar.setProgress2(durationMs <= 0 ? 0f : Math.min(100f, positionMs * 100f / durationMs));
        // The subtitles get the raw milliseconds, not the percentage.
        subtitleView.onProgressUpdate(positionMs, durationMs);
    }

    @Override
    public FrameLayout getContentLayout() {
        // The container that holds the cover, beneath every layer.
        return content;
    }

    @Override
    public LayerContainer getLayerContainer() {
        return layerContainer;
    }
}
