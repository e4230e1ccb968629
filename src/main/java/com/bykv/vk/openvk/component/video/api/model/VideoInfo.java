/*
 * A Serializable bean of plain fields, each written and read through its own accessor with no
 * checks or conversion. Several accessor names use snake_case while the fields are camelCase.
 */
package com.bykv.vk.openvk.component.video.api.model;

import java.io.Serializable;

/**
 * One encoding of a video: where it is, how big it is and how much of it to load ahead.
 */
public class VideoInfo implements Serializable {
    /**
     * Fixed, so instances serialized earlier still read back while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private int coverHeight;
    private int coverWidth;
    private String coverUrl;
    private String resolution;
    private long size;
    private double videoDuration;
    private String videoUrl;
    private String fileHash;
    private int videoPreloadSize;
    private boolean cacheAllVideo;
    /**
     * Starts at 1.0 and has no setter in this class.
     */
    private float playSpeedRatio = 1.0f;

    /**
     * Cover height and width are stored as given; nothing here checks for zero or negative values.
     */
    public int getCover_height() {
        return coverHeight;
    }

    public void setCover_height(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public int getCover_width() {
        return coverWidth;
    }

    public void setCover_width(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public String getCover_url() {
        return coverUrl;
    }

    public void setCover_url(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * 0 until set, as for every numeric field here.
     */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setVideo_duration(double videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideo_url() {
        return videoUrl;
    }

    public void setVideo_url(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    /**
     * Returned as stored; 0 when never set.
     */
    public int getVideoPreloadSize() {
        return videoPreloadSize;
    }

    public void setVideoPreloadSize(int videoPreloadSize) {
        this.videoPreloadSize = videoPreloadSize;
    }

    public boolean isCacheAllVideo() {
        return cacheAllVideo;
    }

    public float getPlay_speed_ratio() {
        return playSpeedRatio;
    }
}
