/*
 * Holds a copy of the episode list and makes one SeriesEpisodeHolder per page, all of the single
 * episode view type. The pre-binding interface is answered partly by the adapter's own cache and
 * partly by SeriesPlayerController, which supplies the engine, the subtitle state and the current
 * holder.
 */
package com.belnevio.read.component.shortvideo.impl;

import android.view.ViewGroup;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsSeriesHolder;
import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData;
import com.belnevio.read.component.shortvideo.impl.v2.view.adapter.AbsDataAdapter;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.ArrayList;
import java.util.List;

import prebind.SeriesInnerPreBindAdapter;
import prebind.SeriesInnerPreBindCache;

/** The pages of the series list, one an episode; its next pages can be bound before they show. */
public final class SeriesEpisodeAdapter extends AbsDataAdapter implements SeriesInnerPreBindAdapter {
    public static final int TYPE_EPISODE = 1;

    /**
     * A copy: setItems clears and refills it, so later changes to the caller's list do not reach
     * the adapter.
     */
    private final List<SaasVideoData> items = new ArrayList<>();
    private final SeriesPlayerController controller;
    private final SeriesInnerPreBindCache preBindCache = new SeriesInnerPreBindCache();

    public SeriesEpisodeAdapter(SeriesPlayerController controller) {
        this.controller = controller;
    }

    public void setItems(List<SaasVideoData> episodes) {
        items.clear();
        items.addAll(episodes);
        // A full refresh: every page is bound again.
        notifyDataSetChanged();
    }

    public SaasVideoData getItem(int position) {
        // Out-of-range positions, including NO_POSITION (-1), return null; the controller's
        // currentEpisode relies on this before any page is selected.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public AbsSeriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesEpisodeHolder(parent, controller);
    }

    @Override
    public void onBindViewHolder(AbsSeriesHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public void onViewRecycled(AbsSeriesHolder holder) {
        // Forwards to onRecycled, which SeriesEpisodeHolder leaves empty.
        holder.onRecycled();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_EPISODE;
    }

    @Override
    public TTVideoEngine getVideoEngine() {
        return controller.getEngine();
    }

    @Override
    public SubtitleState getSubtitleState() {
        return controller;
    }

    @Override
    public AbsSeriesHolder getCurrentHolder() {
        return controller.currentHolder();
    }

    @Override
    public SeriesInnerPreBindCache getPreBindExtension() {
        return preBindCache;
    }

    @Override
    public boolean supportsViewType(int viewType) {
        // Only episode pages are pre-bound, matching the single type that getItemViewType returns.
        return viewType == TYPE_EPISODE;
    }

    @Override
    public boolean shouldAsyncCreate(int position) {
        return false;
    }

    @Override
    public String getHolderType(int position) {
        return "episode";
    }
}
