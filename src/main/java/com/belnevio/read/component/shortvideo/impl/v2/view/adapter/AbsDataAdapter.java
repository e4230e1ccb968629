/*
 * Abstract base for the series list adapter. Besides binding pages, a subclass must expose the
 * single TTVideoEngine that all pages share, the current subtitle state and the holder on screen,
 * so callers reach these through the adapter.
 */
package com.belnevio.read.component.shortvideo.impl.v2.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsSeriesHolder;
import com.ss.ttvideoengine.TTVideoEngine;

/** The adapter of the series list: its pages, the player they share and its subtitle track. */
public abstract class AbsDataAdapter extends RecyclerView.Adapter<AbsSeriesHolder> {

    /** The subtitle track the player shows. */
    public interface SubtitleState {
        /** The id of the track; null or 0 when subtitles are off. */
        Integer getSubId();
    }

    public abstract TTVideoEngine getVideoEngine();

    public abstract SubtitleState getSubtitleState();

    /** The page on screen, or null before the first layout. */
    public abstract AbsSeriesHolder getCurrentHolder();
}
