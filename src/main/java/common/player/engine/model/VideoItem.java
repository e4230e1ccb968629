/*
 * A mutable record of one episode with no checks on its fields; the first episode has order 0 and
 * episodeIndex 1.
 */
package common.player.engine.model;

/**
 * One episode of a series as the player's layers see it: which series, which video, and where it
 * stands in the series (its order in the list and its episode number).
 */
public class VideoItem {
    public String seriesId;
    public String vid;
    /** Position in the series' list, from 0. */
    public long order;
    /** The episode number shown to the user, from 1. */
    public long episodeIndex;
}
