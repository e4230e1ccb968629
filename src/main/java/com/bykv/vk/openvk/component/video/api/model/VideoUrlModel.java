/*
 * Holds everything needed to play one video: an H.264 VideoInfo and an optional H.265 VideoInfo,
 * plus player type, encode type, timeouts, view size, play state and free-form extras. Each
 * media-dependent getter (url, preload size, file hash, cache-all flag, speed ratio, size, current
 * info) first asks isH265() which VideoInfo to read. If H.265 is not selected, the getter falls
 * back to the H.264 info. If that is null too, it returns a fixed default. Calling setPlayerType,
 * setVideoEncodeType, setVideoH264 or setVideoH265 therefore changes what all those getters
 * return.
 */
package com.bykv.vk.openvk.component.video.api.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class VideoUrlModel implements Serializable {

    /**
     * Java serialization compares this id when reading a stored instance, so changing it makes
     * earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 4566748102483196885L;
    /**
     * 200 * 1024 = 204800.
     */
    private static final int DEFAULT_PRELOAD_SIZE = 200 * 1024;

    public static final int SOURCE_TYPE_NET = 0;
    public static final int SOURCE_TYPE_LOCAL = 1;

    public static final int SCENE_NATIVE_VIDEO = 0;
    public static final int SCENE_REWARD_AND_FULL_VIDEO = 1;

    public static final String KEY_EXTRA_AD_SLOT = "ad_slot";
    public static final String KEY_EXTRA_MATERIAL_META = "material_meta";

    private int preloadSize = DEFAULT_PRELOAD_SIZE;

    public static final int PLAYER_TYPE_MEDIA = 0;
    public static final int PLAYER_TYPE_TTVIDEO = 1;

    public static final int PLAYER_TYPE_CUSTOMER = -1;
    public static final int PLAYER_TYPE_LIVE = -2;

    /**
     * The default 0 equals PLAYER_TYPE_MEDIA, and the constructor always overwrites it.
     */
    private int playerType = 0;
    private VideoInfo videoH264 = null;
    private VideoInfo videoH265 = null;

    private int width;
    private int height;
    private long current;
    private int videoSkipResult;
    private boolean isQuiet;

    public static final int VIDEO_ENCODE_TYPE_H264 = 0;
    public static final int VIDEO_ENCODE_TYPE_H265 = 1;
    public static final int VIDEO_ENCODE_H264 = VIDEO_ENCODE_TYPE_H264;
    public static final int VIDEO_ENCODE_H265 = VIDEO_ENCODE_TYPE_H265;
    private int videoEncodeType = VIDEO_ENCODE_H264;
    private String cacheParentDir;

    public String codeId;
    public int playTime;
    /**
     * Keys such as KEY_EXTRA_AD_SLOT and KEY_EXTRA_MATERIAL_META go here; getExtra and putExtra
     * lock on this instance while they access the map.
     */
    public final HashMap<String, Object> extraMap = new HashMap<>();
    public int scene;

    private boolean isAudio;
    private String aid;
    private String logExtra;

    /**
     * Each of the three timeouts defaults to 1000 * 10 = 10000 until its setter is called.
     */
    private int connectTimeOutMills = 1000 * 10;
    private int readTimeOutMills = 1000 * 10;
    private int writeTimeOutMills = 1000 * 10;

    private int sourceType = SOURCE_TYPE_NET;
    private List<String> playTrackUrls;

    /**
     * Either VideoInfo may be null: the getters check the H.264 info before using it, and isH265()
     * checks the H.265 info.
     */
    public VideoUrlModel(String cacheParentDir, VideoInfo h264Video, VideoInfo h265Video, int playerType, int videoEncodeType) {
        this.cacheParentDir = cacheParentDir;
        this.videoH264 = h264Video;
        this.videoH265 = h265Video;
        this.playerType = playerType;
        this.videoEncodeType = videoEncodeType;
    }

    // 获取视频播放的url
    public String getUrl() {
        // The H.265 info is chosen only when isH265() holds. For example, playerType 1 with encode
        // type 1 and a non-null H.265 info returns the H.265 url, but playerType 0 with the same
        // values falls through to the H.264 url.
        if (isH265()) {
            return videoH265.getVideo_url();
        }
        if (videoH264 != null) {
            return videoH264.getVideo_url();
        }

        // Reached when H.265 is not selected and there is no H.264 info.
        return null;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getCacheParentDir() {
        return cacheParentDir;
    }

    public void setCacheParentDir(String cacheParentDir) {
        this.cacheParentDir = cacheParentDir;
    }

    // 获取缓存的视频大小
    public int getPreloadSize() {

        if (isH265()) {
            return videoH265.getVideoPreloadSize();
        }
        if (videoH264 != null) {
            return videoH264.getVideoPreloadSize();
        }

        // With no usable VideoInfo the preload size is 0; the preloadSize field is not consulted.
        return 0;
    }

    // 获取视频文件的hash
    public String getFileNameKey() {
        if (isH265()) {
            return videoH265.getFileHash();
        }
        if (videoH264 != null) {
            return videoH264.getFileHash();
        }
        return null;
    }

    // 获取播放器的类型
    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public int getVideoEncodeType() {
        return videoEncodeType;
    }

    public void setVideoEncodeType(int videoEncodeType) {
        this.videoEncodeType = videoEncodeType;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public boolean isQuiet() {
        return isQuiet;
    }

    public void setQuiet(boolean quiet) {
        isQuiet = quiet;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isPreloadAll(){

        if (isH265()) {
            return videoH265.isCacheAllVideo();
        }
        if (videoH264 != null) {
            return videoH264.isCacheAllVideo();
        }

        // With no VideoInfo this reports true, so callers treat the whole video as to be cached.
        return true;
    }

    // 获取播放倍率
    public float getPlaySpeedRatio() {
        if (isH265()) {
            return videoH265.getPlay_speed_ratio();
        }
        if (videoH264 != null) {
            return videoH264.getPlay_speed_ratio();
        }

        // -1.0f is the value returned when there is no VideoInfo to read a ratio from.
        return -1.0f;
    }

    // 获取视频大小
    public long getVideoSize() {
        if (isH265()) {
            return videoH265.getSize();
        }
        if (videoH264 != null) {
            return videoH264.getSize();
        }
        // 0 when no VideoInfo is available.
        return 0;
    }

    public int getVideoSkipResult() {
        return videoSkipResult;
    }

    public void setVideoSkipResult(int videoSkipResult) {
        this.videoSkipResult = videoSkipResult;
    }

    /**
     * All three conditions must hold; a null H.265 info makes this false even for the TT player
     * with H.265 encoding, so the getters then use H.264.
     */
    public boolean isH265() {
        return playerType == PLAYER_TYPE_TTVIDEO && videoEncodeType == VIDEO_ENCODE_TYPE_H265 && videoH265 != null;
    }

    /**
     * Uses the same selection as the other getters and returns null when neither info applies.
     */
    public VideoInfo getCurrentVideoInfo() {
        if (isH265()) {
            return videoH265;
        }
        if (videoH264 != null) {
            return videoH264;
        }
        return null;
    }

    public VideoInfo getVideoH264() {
        return videoH264;
    }

    public void setVideoH264(VideoInfo videoH264) {
        this.videoH264 = videoH264;
    }

    public VideoInfo getVideoH265() {
        return videoH265;
    }

    public void setVideoH265(VideoInfo videoH265) {
        this.videoH265 = videoH265;
    }

    public void setLogExtra(String logExtra) {
        this.logExtra = logExtra;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public synchronized Object getExtra(String key) {
        return this.extraMap.get(key);
    }

    public synchronized void putExtra(String key, Object value) {
        this.extraMap.put(key, value);
    }

    public Object removeExtra(String key) {
        return extraMap.remove(key);
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public int getConnectTimeOutMills() {
        return connectTimeOutMills;
    }

    public void setConnectTimeOutMills(int connectTimeOutMills) {
        this.connectTimeOutMills = connectTimeOutMills;
    }

    public int getReadTimeOutMills() {
        return readTimeOutMills;
    }

    public void setReadTimeOutMills(int readTimeOutMills) {
        this.readTimeOutMills = readTimeOutMills;
    }

    public int getWriteTimeOutMills() {
        return writeTimeOutMills;
    }

    public void setWriteTimeOutMills(int writeTimeOutMills) {
        this.writeTimeOutMills = writeTimeOutMills;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    public List<String> getPlayTrackUrls() {
        return playTrackUrls;
    }

    public void setPlayTrackUrls(List<String> playTrackUrls) {
        this.playTrackUrls = playTrackUrls;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

}
