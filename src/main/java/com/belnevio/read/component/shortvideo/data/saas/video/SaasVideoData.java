/*
 * Extends the player's episode with what the page loads later.
 * SeriesDetailRepository.applyPlayModel writes the URL, size, length and subtitles, and
 * SeriesPlayerController.play hands them to the video engine.
 */
package com.belnevio.read.component.shortvideo.data.saas.video;

import java.util.ArrayList;
import java.util.List;

import inject.PlayItem;
import shared.video.player.model.VideoData;

/**
 * An episode as the series page loads it: the episode of the player plus what only the page
 * needs (its play URL once known, its subtitles).
 */
public class SaasVideoData extends VideoData implements PlayItem {
    /** The subtitle lines of the episode's first track, in time order. */
    public final List<Subtitle> subtitles = new ArrayList<>();
    /** The id of the subtitle track; 0 when it has none. */
    public int subtitleId;
    /** Where its video is read from, once its play model is loaded. */
    public String playUrl;
    /** The size of its video file in bytes. */
    public long videoSize;

    /** As the page's play item, the episode is its own video data. */
    @Override
    public SaasVideoData getVideoData() {
        // Returning itself lets code that holds a PlayItem reach the episode directly.
        return this;
    }

    /** One subtitle line: from pts for duration milliseconds. */
    public static final class Subtitle {
        /**
         * play casts pts to int before passing it on, while duration goes on as a long.
         */
        public final long pts;
        public final long duration;
        public final String text;

        public Subtitle(long pts, long duration, String text) {
            this.pts = pts;
            this.duration = duration;
            this.text = text;
        }
    }
}
