/*
 * Base holder for one episode page. bind keeps the episode and then calls the subclass's onBind,
 * and getVideoData hands it out as the page's play item. setSelected turns changes of selection
 * into onSelected or onUnselected.
 */
package com.belnevio.read.component.shortvideo.api.docker.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData;

import inject.PlayItem;

/**
 * A page of the series list: shows one episode and its layers; selected while it is the page on
 * screen.
 */
public abstract class AbsSeriesHolder extends RecyclerView.ViewHolder implements PlayItem {
    /** The view the subtitles sit above. */
    public View subtitleAnchorView;
    /** The bottom panel of a single-tab page; null on other pages. */
    public View singleTabInfoPanel;
    /**
     * Null until the first bind.
     */
    protected SaasVideoData videoData;
    private boolean selected;

    public AbsSeriesHolder(View itemView) {
        super(itemView);
    }

    public void bind(SaasVideoData data, int position) {
        // Stored before onBind, so a subclass can already call getVideoData while it binds.
        videoData = data;
        onBind(data, position);
    }

    protected abstract void onBind(SaasVideoData data, int position);

    @Override
    public SaasVideoData getVideoData() {
        return videoData;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // The same value returns early, so calling setSelected(true) twice runs onSelected only
        // once.
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
        if (selected) {
            onSelected();
        } else {
            onUnselected();
        }
    }

    protected void onSelected() {
    }

    protected void onUnselected() {
    }

    public void onRecycled() {
    }
}
