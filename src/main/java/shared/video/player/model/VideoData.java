package shared.video.player.model;

import com.belnevio.read.rpc.model.VideoContentType;

import common.player.engine.model.VideoItem;

/**
 * An episode of the series player: what the catalog, the info panel and the layers show of it,
 * and its state in this page (current, playing, locked).
 */
public class VideoData extends VideoItem {
    /** Play status: not started, playing, paused. */
    public static final int PLAY_STATUS_IDLE = 0;
    public static final int PLAY_STATUS_PLAYING = 1;
    public static final int PLAY_STATUS_PAUSED = 2;

    public String title;
    public String cover;
    public String description;
    /** Length in seconds. */
    public long duration;
    public VideoContentType contentType;
    /** The server says it can't be played. */
    public boolean isDisabled;
    /** It needs an unlock (a rewarded ad) before it plays. */
    public boolean needUnlock;
    public boolean isCurrentItem;
    /** The current item has just been chosen, so its indicator animates in once. */
    public boolean animateOnBind;
    public int playStatus = PLAY_STATUS_IDLE;
    public String recommendInfo;

    public String getSeriesId() {
        return seriesId;
    }

    public String getVid() {
        return vid;
    }

    public String getVideoId() {
        return vid;
    }

    public long getVidIndex() {
        return episodeIndex;
    }

    public boolean isCurrent() {
        return isCurrentItem;
    }

    public boolean isPlaying() {
        return playStatus == PLAY_STATUS_PLAYING;
    }

    /** True once after the item became current; the next bind does not animate again. */
    public boolean shouldAnimate() {
        boolean animate = animateOnBind;
        animateOnBind = false;
        return animate;
    }

    public boolean isLocked() {
        return needUnlock;
    }
}
