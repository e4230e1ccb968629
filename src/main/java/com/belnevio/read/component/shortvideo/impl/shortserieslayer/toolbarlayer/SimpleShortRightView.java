/*
 * Implements the right-view callback with no behavior. Every callback method is empty, and both
 * getters return null, so it can be installed where a right view is required but nothing should be
 * shown or tracked. All constructors reach the three-argument one, which only calls the
 * LinearLayout constructor.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.toolbarlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import shortplay.sdk.video.data.VideoData;
import shortplay.sdk.video.player.engine.state.PlayerState;
import shortplay.sdk.video.series.layer.api.controller.SeriesController;
import shortplay.sdk.video.series.layer.api.rightview.RightViewCallback;
import shortplay.sdk.video.series.layer.api.rightview.RightViewListener;
import shortplay.sdk.video.series.layer.api.rightview.VideoFollowGuidance;
import shortplay.sdk.video.series.layer.model.SeriesModel;

public final class SimpleShortRightView extends LinearLayout implements RightViewCallback {
    public SimpleShortRightView(Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set is null and the style is 0.
        this(context, null, 0, 6);
    }

    @Override
    public void updateState(boolean state) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void bindData(SeriesModel seriesModel, VideoData videoData, PlayerState playerState) {
    }

    @Override
    public VideoFollowGuidance getVideoFollowGuidance() {
        // Callers receive null, so they must handle the absence of follow guidance.
        return null;
    }

    @Override
    public void setCallback(RightViewListener listener) {
    }

    @Override
    public void show(boolean animated) {
    }

    // Bits 2 and 4 of the mask select the default attribute set and style
    public SimpleShortRightView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void setSeriesController(SeriesController seriesController) {
    }

    @Override
    public void release() {
    }

    public SeriesController getSeriesController() {
        // Always null; setSeriesController does not store its argument.
        return null;
    }

    public SimpleShortRightView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attribute set and forces style 0.
        this(context, attributeSet, 0, 4);
    }

    public SimpleShortRightView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
