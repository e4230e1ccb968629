/*
 * Holds one series for the player: its facts, its episodes as VideoItem entries, and the episode
 * now playing. withCurrent makes a shallow copy pointing at another episode, so the copy and the
 * original share one episode list. getEpisodes casts each entry to VideoData, so every entry must
 * be one.
 */
package series.video.player.model;

import com.belnevio.read.rpc.model.SeriesStatus;
import com.belnevio.read.rpc.model.VideoContentType;

import java.util.ArrayList;
import java.util.List;

import common.player.engine.model.VideoItem;
import shared.video.player.model.VideoData;

/**
 * A series as the player shows it: its facts, its episodes and the one being watched.
 */
public class VideoDetailModel implements Cloneable {
    public String seriesId;
    public String seriesName;
    /** Shown in the info panel's name line. */
    public String userName;
    public String seriesCover;
    public VideoContentType contentType;
    /** Length of all episodes, in seconds. */
    public long duration;
    public SeriesStatus seriesStatus;
    public int episodeCount;
    public long episodeCnt;
    /** Set when the series gets a new episode every day. */
    public String dailyUpdateTag;
    public String recommendInfo;
    public String score;
    /** The episode number from which episodes need an unlock; 0: none. */
    public long lockThresholdOrder;
    /** How many episodes one unlock opens. */
    public long onceUnlockNum = 1;
    /**
     * The reference is final but the list is mutable and shared with every withCurrent copy, so
     * adding to it changes them all.
     */
    public final List<VideoItem> videoList = new ArrayList<>();
    public VideoData currentVideo;

    public VideoData getVideoData() {
        return currentVideo;
    }

    /** The same series (a shallow copy) with another episode as its current one. */
    public VideoDetailModel withCurrent(VideoData current) {
        try {
            VideoDetailModel copy = (VideoDetailModel) clone();
            copy.currentVideo = current;
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable; the catch only satisfies
            // the checked exception.
            throw new AssertionError(e);
        }
    }

    /** The episodes, in series order. */
    public List<VideoData> getEpisodes() {
        List<VideoData> episodes = new ArrayList<>();
        for (VideoItem item : videoList) {
            // An entry that is not a VideoData throws ClassCastException here.
            episodes.add((VideoData) item);
        }
        return episodes;
    }

    /** "Updated to episode N" for a series still running, "N episodes" for a finished one. */
    public String getUpdateProgress() {
        // For example, with episodeCount 12, an updating series gives "Updated to EP 12". Any
        // other status, including null, gives "12 episodes".
        if (seriesStatus == SeriesStatus.SeriesUpdating) {
            return "Updated to EP " + episodeCount;
        }
        return episodeCount + " episodes";
    }
}
